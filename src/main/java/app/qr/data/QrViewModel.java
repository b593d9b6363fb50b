/*
 * Exposes QR history to the UI by building or reusing one process-wide Room database, then
 * creating a repository over its DAO and republishing that repository's history LiveData.
 */
package app.qr.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rahulgaur.qrscanner.database.QRDatabase;

import java.util.List;

import app.model.QRHistoryModel;

public final class QrViewModel extends AndroidViewModel {
    public final QrRepository repository;
    public final LiveData<List<QRHistoryModel>> history;

    public QrViewModel(Application application) {
        super(application);
        k.j.b.d.e(application, "application");
        k.j.b.d.e(application, "context");
        // lazily create the shared database instance
        QRDatabase database = QRDatabase.instance;
        if (database == null) {
            // Checking instance again under the lock stops two view models created at once from
            // each building a database.
            synchronized (QRDatabase.lock) {
                database = QRDatabase.instance;
                if (database == null) {
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // schema version changes with no migration given, so stored history is lost in
                    // that case.
                    RoomDatabase built = Room.databaseBuilder(application, QRDatabase.class, "QRDatabase").fallbackToDestructiveMigration().build();
                    k.j.b.d.d(built, "Room.databaseBuilder(\n  \u2026uctiveMigration().build()");
                    database = (QRDatabase) built;
                    QRDatabase.instance = database;
                }
            }
        }
        QrDao dao = database.qrDao();
        this.repository = new QrRepository(dao);
        this.history = this.repository.history;
    }
}
