/*
 * Builds one Room database named "Cash_database" on first use, keeps it for the process, and hands
 * out its BillDao.
 */
package com.belnotix.counter.calculator.denomination.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.BillDao;

public abstract class CashDatabase extends RoomDatabase {

    public static CashDatabase instance;

    /**
     * Synchronized, so two first callers cannot build two instances; the application context keeps
     * no activity alive.
     */
    public static synchronized CashDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<CashDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), CashDatabase.class, "Cash_database");
            // Lets queries run on the main thread, which Room otherwise rejects with an exception.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }

    public abstract BillDao cashDao();
}
