package com.belnotix.counter.calculator.denomination.database;

import a1.k_2;
import a1.l_2;

import android.content.Context;

import app.data.BillDao;

public abstract class CashDatabase extends l_2 {

    public static CashDatabase instance;

    /**
     * Built on the first call and reused after that. The application context is used so that no
     * activity is kept reachable.
     */
    public static CashDatabase getInstance(Context context) {
        if (instance == null) {
            l_2.a_2 builder = k_2.a(context.getApplicationContext(), CashDatabase.class, "Cash_database");
            builder.h = true;
            instance = (CashDatabase) builder.b();
        }
        return instance;
    }

    public abstract BillDao cashDao();
}
