package app.qr.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.QRHistoryModel;

import g.u.e_2;
import g.u.h_2;
import g.u.i_2;
import g.u.j_2;
import g.u.l_2;
import g.u.m;
import g.u.o;
import g.w.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class QrDaoImpl implements QrDao {
    public final j_2 database;
    public final e_2<QRHistoryModel> insertionAdapter;
    public final o deleteAllStatement;

    public QrDaoImpl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new e_2(database) {
            @Override
            public void e(f_2 stmt, Object item) {
                QRHistoryModel value = (QRHistoryModel) item;
                // Parameter indexes 1 to 7 follow the column order in the INSERT text below. A
                // null title, data or qrData takes a separate call.
                if (value.title == null) {
                    stmt.o(1);
                } else {
                    stmt.j(1, value.title);
                }
                stmt.C(2, (long) value.type);
                if (value.data == null) {
                    stmt.o(3);
                } else {
                    stmt.j(3, value.data);
                }
                if (value.qrData == null) {
                    stmt.o(4);
                } else {
                    stmt.j(4, value.qrData);
                }
                stmt.C(5, value.time);
                // Stored as 1 or 0 and read back with any nonzero value meaning true.
                stmt.C(6, value.isCreated ? 1 : 0);
                // An id of 0 reaches the table as NULL via nullif(?, 0). A nonzero id with OR
                // REPLACE overwrites any row that conflicts with it.
                stmt.C(7, (long) value.id);
            }

            @Override
            public String c() {
                // The column order here must match the parameter indexes bound above.
                return "INSERT OR REPLACE INTO `qrHistory` (`title`,`type`,`data`,`qrData`,`time`,`isCreated`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteAllStatement = new o(database) {
            @Override
            public String c() {
                return "DELETE FROM qrHistory";
            }
        };
    }

    @Override
    public final LiveData<List<QRHistoryModel>> getHistory() {
        // Newest entries come first. The query takes no arguments.
        l_2 statement = l_2.h("SELECT * FROM qrHistory ORDER BY time DESC", 0);
        i_2 invalidationTracker = this.database.e;
        Callable<List<QRHistoryModel>> callable = new Callable<List<QRHistoryModel>>() {
            @Override
            public List<QRHistoryModel> call() throws Exception {
                Cursor cursor = g.u.r.b.c(database, statement, false, null);

                List<QRHistoryModel> result;
                // The finally closes the cursor even when reading a row throws.
                try {
                    int titleIndex = g.i.b.d.o(cursor, "title");
                    int typeIndex = g.i.b.d.o(cursor, "type");
                    int dataIndex = g.i.b.d.o(cursor, "data");
                    int qrDataIndex = g.i.b.d.o(cursor, "qrData");
                    int timeIndex = g.i.b.d.o(cursor, "time");
                    int isCreatedIndex = g.i.b.d.o(cursor, "isCreated");
                    int idIndex = g.i.b.d.o(cursor, "id");
                    // Sized to the row count up front. An empty table yields an empty list, not
                    // null.
                    List<QRHistoryModel> list = new ArrayList<QRHistoryModel>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final QRHistoryModel item;
                        final String title;
                        // title, data and qrData may be NULL and come back as null. The remaining
                        // columns are read directly as numbers.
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
                        isCreated = isCreatedValue != 0;
                        final int id;
                        id = cursor.getInt(idIndex);
                        item = new QRHistoryModel(title, type, data, qrData, time, isCreated, id);
                        list.add(item);
                    }
                    result = list;
                } finally {
                    cursor.close();
                }

                return result;
            }

            @Override
            public void finalize() {
                statement.p();
            }
        };
        String[] tables = {"qrHistory"};
        h_2 observer = invalidationTracker.i;
        tables = invalidationTracker.d(tables);
        for (String tableName : tables) {
            // Names are lowercased with Locale.US so the check does not depend on the device
            // locale. An unknown table throws IllegalArgumentException.
            if (!invalidationTracker.a_4.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        Objects.requireNonNull(observer);
        return new m<List<QRHistoryModel>>(
                observer.b,
                observer,
                false,
                callable,
                tables
        );
    }

    @Override
    public final void insert(QRHistoryModel qr) {
        database.b();
        database.a();
        database.g();
        // h() sits in finally, so it runs after the insert whether or not the insert throws.
        try {
            insertionAdapter.f(qr);
            database.l();
        } finally {
            database.h();
        }
    }

    @Override
    public final void deleteAll() {
        // On error, h() and then d(statement) run before the rethrow. On success, h() runs and
        // flag a is cleared only when statement is the one held in c.
        database.b();
        f_2 statement = deleteAllStatement.a();
        database.a();
        database.g();
        try {
            statement.k();
            database.l();
        } catch (Throwable e) {
            database.h();
            deleteAllStatement.d(statement);
            throw e;
        }
        database.h();
        // release the shared statement
        if (statement == deleteAllStatement.c) {
            deleteAllStatement.a.set(false);
        }
    }
}
