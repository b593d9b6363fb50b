/*
 * Implements the QR history DAO over Room: a prepared INSERT OR REPLACE adapter writes records, a
 * shared DELETE statement clears the table, and a query wrapped in LiveData reads it back. Each
 * write runs its one statement in its own transaction and refuses the main thread, while the
 * LiveData query reruns whenever those writes invalidate the qrHistory table. Column names and
 * order in the insert, delete and select must stay in step with the qrHistory table definition.
 */
package app.qr.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.QRHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class QrDaoImpl implements QrDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<QRHistoryModel> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public QrDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object item) {
                QRHistoryModel value = (QRHistoryModel) item;
                if (value.title == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.title);
                }
                stmt.bindLong(2, (long) value.type);
                if (value.data == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.data);
                }
                if (value.qrData == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.qrData);
                }
                stmt.bindLong(5, value.time);
                stmt.bindLong(6, value.isCreated ? 1 : 0);
                stmt.bindLong(7, (long) value.id);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a record built with id 0 is inserted
                // without an explicit key, while a nonzero id that conflicts with an existing key
                // replaces that row. Example: id 0 binds as NULL; id 7 with row 7 present
                // overwrites row 7.
                return "INSERT OR REPLACE INTO `qrHistory` (`title`,`type`,`data`,`qrData`,`time`,`isCreated`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM qrHistory";
            }
        };
    }

    @Override
    public final LiveData<List<QRHistoryModel>> getHistory() {
        // Newest records come first; the pooled statement goes back to Room in the callable's
        // finalize.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM qrHistory ORDER BY time DESC", 0);
        Callable<List<QRHistoryModel>> callable = new Callable<List<QRHistoryModel>>() {
            @Override
            public List<QRHistoryModel> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);

                List<QRHistoryModel> result;
                try {
                    // Indices looked up by name keep reads correct if column order changes; a
                    // missing column throws IllegalArgumentException.
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int qrDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrData");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int isCreatedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCreated");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<QRHistoryModel> list = new ArrayList<QRHistoryModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final QRHistoryModel item;
                        final String title;
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        final int type;
                        type = cursor.getInt(typeIndex);
                        final String data;
                        if (cursor.isNull(dataIndex)) {
                            data = null;
                        } else {
                            data = cursor.getString(dataIndex);
                        }
                        final String qrData;
                        if (cursor.isNull(qrDataIndex)) {
                            qrData = null;
                        } else {
                            qrData = cursor.getString(qrDataIndex);
                        }
                        final long time;
                        time = cursor.getLong(timeIndex);
                        final boolean isCreated;
                        final int isCreatedValue;
                        isCreatedValue = cursor.getInt(isCreatedIndex);
                        // Any nonzero stored value reads back as true, matching the 1 or 0 written
                        // by bind.
                        isCreated = isCreatedValue != 0;
                        final int id;
                        id = cursor.getInt(idIndex);
                        item = new QRHistoryModel(title, type, data, qrData, time, isCreated, id);
                        list.add(item);
                    }
                    result = list;
                } finally {
                    // Closing here frees the cursor even when a lookup or read above throws.
                    cursor.close();
                }

                return result;
            }

            @Override
            public void finalize() {
                statement.release();
            }
        };
        String[] tables = {"qrHistory"};
        // An unknown table throws IllegalArgumentException.
        return database.getInvalidationTracker().createLiveData(tables, false, callable);
    }

    @Override
    public final void insert(QRHistoryModel qr) {
        // Room throws inside a suspending transaction, and on the main thread because the builder
        // in QrViewModel does not allow main-thread queries.
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        // endTransaction() sits in finally, so it runs after the insert whether or not it throws.
        try {
            insertionAdapter.insert(qr);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        // On error, the transaction ends and the statement is released before the rethrow.
        database.assertNotSuspendingTransaction();
        // The statement is shared across calls, so each acquire here is paired with a release on
        // both exit paths.
        SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteAllStatement.release(statement);
            throw e;
        }
        // On success the transaction commits here because it was marked successful; on the error
        // path it ends unmarked and the table stays as it was.
        database.endTransaction();
        // release the shared statement
        deleteAllStatement.release(statement);
    }
}
