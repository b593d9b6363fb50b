/*
 * Supplies Room with the open helper, invalidation tracker and DAO for the qrHistory table. The
 * helper's callback creates the table on first open, drops and recreates it on a version change,
 * and on each open hands the connection to Room's invalidation tracking. clearAllTables empties
 * the table without dropping it.
 */
package com.rahulgaur.qrscanner.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.qr.data.QrDao;
import app.qr.data.QrDaoImpl;

import java.util.HashMap;

/**
 * The implementation Room's builder instantiates by name: one table, qrHistory, with the columns
 * QrDaoImpl binds and reads.
 */
public final class QRDatabase_Impl extends QRDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; a database stored with a lower version goes through onUpgrade.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // id autoincrements, so ordering by id gives insertion order; type, time and
                // isCreated must be non-null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `qrHistory` (`title` TEXT, `type` INTEGER NOT NULL, `data` TEXT, `qrData` TEXT, `time` INTEGER NOT NULL, `isCreated` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
            }

            // The builder falls back to destructive migration.
            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every saved row is lost when this runs.
                db.execSQL("DROP TABLE IF EXISTS `qrHistory`");
                onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is initialized, since the tracker works on this
                // connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; qrHistory is the only observed table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "qrHistory");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `qrHistory`");
    }

    @Override
    public QrDao qrDao() {
        // A new DAO is built on every call; callers that need one instance must keep it.
        return new QrDaoImpl(this);
    }
}
