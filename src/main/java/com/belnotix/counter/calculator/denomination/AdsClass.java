/*
 * Starts the ad library with the app's event listener when the process starts. It then makes one
 * app-open ad manager and keeps it for the whole process in a public field.
 */
package com.belnotix.counter.calculator.denomination;

import android.app.Application;

import app.calculator.AdsEventListener;

import com.belnotix.counter.calculator.denomination.database.AppOpenManager;

import g2.AdsInitializer;

/**
 * The application: starts the ads and the app-open ad manager.
 */
public class AdsClass extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AdsInitializer.initialize(this, AdsEventListener.INSTANCE);
        appOpenManager = new AppOpenManager(this);
    }
}
