package app.qr.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.rahulgaur.qrscanner.database.QRDatabase;

import g.u.j_2;

import java.util.List;

import app.model.QRHistoryModel;

public final class QrViewModel extends g.p.a {
    public final QrRepository repository;
    public final LiveData<List<QRHistoryModel>> history;

    public QrViewModel(Application application) {
        super(application);
        k.j.b.d.e(application, "application");
        k.j.b.d.e(application, "context");
        // lazily create the shared database instance
        QRDatabase database = QRDatabase.instance;
        // The unlocked read skips the lock once the instance exists. The second read inside the
        // lock stops two callers from each building a database.
        if (database == null) {
            synchronized (QRDatabase.lock) {
                database = QRDatabase.instance;
                if (database == null) {
                    j_2.a builder = g.i.b.d.m(application, QRDatabase.class, "QRDatabase");
                    builder.h_4 = false;
                    builder.i = true;
                    j_2 built = builder.b();
                    k.j.b.d.d(built, "Room.databaseBuilder(\n  \u2026uctiveMigration().build()");
                    database = (QRDatabase) built;
                    QRDatabase.instance = database;
                }
            }
        }
        // Each view model gets its own repository, but all of them share the one database
        // instance.
        QrDao dao = database.qrDao();
        this.repository = new QrRepository(dao);
        this.history = this.repository.history;
    }
}
