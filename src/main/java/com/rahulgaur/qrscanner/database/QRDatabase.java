package com.rahulgaur.qrscanner.database;

import androidx.room.RoomDatabase;

import app.qr.data.QrDao;

/**
 * The app's Room database of saved QR codes. One instance is shared, built under lock by
 * QrViewModel; Room's builder loads QRDatabase_Impl.
 */
public abstract class QRDatabase extends RoomDatabase {
    public static volatile QRDatabase instance;

    public static final Object lock = new Object();

    public abstract QrDao qrDao();
}
