/*
 * View model that exposes cash records from CashDao as observable data and runs database reads and
 * writes away from the caller. The constructor builds a stream from a grouped name/mobile query
 * over cash_database. It also derives two more streams that recompute whenever refreshTrigger gets
 * a value. loadCashById fetches one row, either directly or by suspending. upsertCash saves a note
 * in a background coroutine, and showAd shows the current ad, calling onComplete at once when no
 * ad provider is set.
 */
package com.belnotix.counter.calculator.denomination.databse;

import prefs.AppPreferences;

import data.AdShowCallback;
import data.CashDao;
import data.CashLiveDataMapper;
import data.CashNote;
import data.CashQueryCallable;
import data.UpsertCashTask;

import android.os.CancellationSignal;
import android.os.RemoteException;

import androidx.lifecycle.M_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.i;
import androidx.lifecycle.j0_2;

import c3.b_2;

import com.google.android.gms.internal.ads.ma;

import k1.L_2;
import k1.s_2;

import n.Y0_2;

import o0.B_2;
import o0.e_2;
import o0.g_2;
import o0.h_2;
import o0.w_2;

import o1.j;

import p1.a_2;

import r3.K_2;
import r3.q_2;
import r3.t_2;

public final class CashViewModel extends j0_2 {

    public final N_2 pendingEvents = new N_2();
    public a_2 adProvider;
    public final CashDao dao;
    public final AppPreferences preferences;
    public final N_2 refreshTrigger = new N_2();
    public final i cashSummaries;
    public final M_2 refreshedSummaries;
    public final M_2 refreshedDetails;

    public final N_2 adState = new N_2();
    public final N_2 errorMessage = new N_2();
    public final N_2 loadingState = new N_2();
    public final N_2 cashListData = new N_2();

    public CashViewModel(CashDao dao, AppPreferences preferences) {
        this.dao = dao;
        this.preferences = preferences;
        // Returns each distinct name/mobile pair once, and HAVING drops any pair where either
        // column is null.
        w_2 query = w_2.a("\n        SELECT name, mobileNo \n        FROM cash_database\n        GROUP BY name, mobileNo\n        HAVING name IS NOT NULL AND mobileNo IS NOT NULL\n    ",
                0);
        String[] tables = {"cash_database"};
        CashQueryCallable callable = new CashQueryCallable(dao, query, 0);
        CashDatabase_Impl database = (CashDatabase_Impl) dao.database;
        e_2 flow = new e_2(database, tables, callable, null);
        this.cashSummaries = a0_2.a(new Y0_2(flow));
        // Both mappers observe the same refreshTrigger, so one value posted to it recomputes both
        // mode 0 and mode 1 outputs.
        this.refreshedSummaries = a0_2.j(refreshTrigger, new CashLiveDataMapper(this, 0));
        this.refreshedDetails = a0_2.j(refreshTrigger, new CashLiveDataMapper(this, 1));
    }

    public Object loadCashById(long cashId, b_2 continuation) {
        w_2 query = w_2.a("SELECT * FROM cash_database WHERE id=?", 1);
        // Binds cashId to the single placeholder, and placeholder indices start at 1.
        query.c(1, cashId);
        CancellationSignal signal = new CancellationSignal();
        CashQueryCallable callable = new CashQueryCallable(dao, query, 2);
        CashDatabase_Impl database = (CashDatabase_Impl) dao.database;
        Object result;
        // Runs the query directly, or suspends and runs it on the database's dispatcher
        if (database.l() && database.g().l().m()) {
            result = callable.call();
        } else {
            if (continuation.getContext().k(B_2.i) != null) {
                throw new ClassCastException();
            }
            q_2 dispatcher = h_2.c(database);
            r3.f cancellable = new r3.f(z2.b_2.s(continuation), 1);
            cancellable.q();
            r3.w_2 job = t_2.k(K_2.i, dispatcher, new g_2(callable, cancellable, null), 2);
            cancellable.s(new g0.b_2(1, signal, job));
            result = cancellable.p();
        }
        return result;
    }

    public void upsertCash(CashNote future) {
        // Launches UpsertCashTask on a coroutine scope taken from this view model and returns
        // without waiting for the save to finish.
        t_2.k(a0_2.h(this), null, new UpsertCashTask(this, future, null), 3);
    }

    public void showAd(h.g_2 activity, i3.a_2 onComplete) {
        a_2 provider = adProvider;
        // With no ad loaded, the completion callback runs immediately so the caller's flow still
        // continues.
        if (provider == null) {
            onComplete.b();
            return;
        }
        AdShowCallback callback = new AdShowCallback(this, onComplete);
        ma ad = (ma) provider;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            L_2 adCallback = ad.c;
            // AdShowCallback is attached only when the ad has a callback target, and the ad is
            // shown either way.
            if (adCallback != null) {
                adCallback.W2(new s_2(callback));
            }
        } catch (RemoteException e) {
            j.k("#007 Could not call remote method.", e);
        }
        // Reached even if attaching the callback threw, because the RemoteException is only logged
        // above.
        provider.b(activity);
    }
}
