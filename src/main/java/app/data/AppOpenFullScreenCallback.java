/*
 * Keeps AppOpenManager's static isShowingAd flag in step with one ad's show and dismiss events. On
 * dismiss it also clears the manager's appOpenAd before calling loadAd for a replacement.
 */
package app.data;

import com.belnotix.counter.calculator.denomination.database.AppOpenManager;

import g2.FullScreenCallback;

/**
 * Follows one shown app-open ad: marks it as showing, and once it is dismissed drops it and loads
 * the next one.
 */
public final class AppOpenFullScreenCallback extends FullScreenCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShowed() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onDismissed() {
        AppOpenManager.isShowingAd = false;
        manager.appOpenAd = null;
        manager.loadAd();
    }
}
