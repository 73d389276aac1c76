/*
 * Holds at most one loaded ad and shows it when the app as a whole returns to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep the activity in front
 * in currentActivity, and as a process lifecycle observer whose onStart either shows the stored ad
 * over that activity or starts a new load. loadAd fills appOpenAd and loadTime through its
 * callback, and isAdAvailable reads both to decide whether the stored ad is still usable.
 */
package com.belnotix.counter.calculator.denomination.database;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.data.AppOpenFullScreenCallback;

import com.belnotix.counter.calculator.denomination.AdsClass;

import e3.m_2;

import g2.AdRequest;
import g2.j_2;

import i2.a_2;
import i2.b_2;

import java.util.Date;
import java.util.Objects;

import m3.b10;
import m3.cr;
import m3.h90;
import m3.ir;
import m3.o90;
import m3.om;
import m3.ss;

import n2.d2_2;
import n2.f_2;
import n2.h0_2;
import n2.k_2;
import n2.n;
import n2.p3_2;
import n2.q3_2;
import n2.w3_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Stays null until the load callback stores a result; a non-null value alone is not enough,
     * because isAdAvailable also checks its age.
     */
    public a_2 appOpenAd = null;
    /**
     * Static, so it is shared by every instance; while true, onStart takes its else branch, where
     * loadAd returns at once if a fresh ad is held.
     */
    public static boolean isShowingAd = false;
    /**
     * Milliseconds since the epoch at the last successful load, 0 before any load.
     */
    public long loadTime = 0;
    public final AdsClass application;
    public Activity currentActivity;

    public AppOpenManager(AdsClass myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process-level ON_START reaches onStart through this observer, so the ad check runs
        // when the app comes back to the foreground, not on each switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // Returns early so a fresh stored ad is not replaced by a second load.
        if (isAdAvailable()) {
            return;
        }
        // On success, l stores the ad and stamps loadTime; on failure, j only logs, so the
        // previous state is kept and the next onStart tries again.
        a_2.a_3 loadCallback = new a_2.a_3() {
            @Override
            public void l(Object ad) {
                appOpenAd = (a_2) ad;
                loadTime = (new Date()).getTime();
                Log.d("AppOpenManager", "onAdToLoad");
            }

            @Override
            public void j(j_2 loadAdError) {
                Log.d("AppOpenManager", "onAdFailedToLoad");
            }
        };

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = new AdRequest(requestBuilder);
        AdsClass context = this.application;
        m_2.f(context, "Context cannot be null.");
        m_2.c("#008 Must be called on the main UI thread.");
        ir.c(context);
        // When this check and the next one both read true, a b_2 task gets the same unit id,
        // request and callback, and the method returns without taking the direct path below.
        if ((Boolean) ss.d.e()) {
            cr loadFlag = ir.T7;
            if ((Boolean) n.d.c.a(loadFlag)) {
                h90.b.execute(new b_2(context, "ca-app-pub-0000000000000000/0000000000", request, 1, loadCallback));
                return;
            }
        }
        d2_2 requestData = request.a;
        b10 adapterFactory = new b10();
        p3_2 requestMapper = p3_2.a;
        try {
            q3_2 size = q3_2.c();
            k_2 clientFactory = n2.m_2.f.b;
            Objects.requireNonNull(clientFactory);
            // The cast result can be null, and then no request is sent and neither callback method
            // runs.
            h0_2 adManager = (h0_2) new f_2(clientFactory, context, size, "ca-app-pub-0000000000000000/0000000000", adapterFactory).d(context, false);
            w3_2 orientation = new w3_2(1);
            if (adManager != null) {
                adManager.J2(orientation);
                // The om wrapper carries loadCallback and is attached before W3 sends the request
                // built from requestData.
                adManager.X0(new om(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                adManager.W3(requestMapper.a(context, requestData));
            }
        } catch (RemoteException e) {
            o90.i("#007 Could not call remote method.", e);
        }
    }

    // A loaded ad is only used within four hours of loading.
    public final boolean isAdAvailable() {
        // Example: with loadTime at 1,000 ms, the ad counts as fresh up to 14,400,999 ms and stops
        // counting from 14,401,000 ms, because 4 * 3600000 is 14,400,000.
        boolean b = this.appOpenAd != null && (new Date().getTime() - this.loadTime < 4 * 3600000);
        return b;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenFullScreenCallback fullScreenContentCallback =
                    new AppOpenFullScreenCallback(
                            this);
            // The full-screen callback is attached before b is called with currentActivity, so it
            // is in place when the ad is shown.
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(currentActivity);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity is destroyed, so it stays null until the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
