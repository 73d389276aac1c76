/*
 * Watches in-app update install progress for MainActivity. A finished download hands control to
 * the activity's onUpdateDownloaded. A finished install unregisters the listener stored on the
 * activity, and every other status is ignored.
 */
package app.calculator;

import com.belnotix.counter.calculator.denomination.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // State 11 hands off to onUpdateDownloaded. State 4 passes the activity's
        // installStateListener to unregisterListener, guarded because appUpdateManager may be null.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            if (activity.appUpdateManager != null) {
                // This removes whatever listener the activity holds in installStateListener, not
                // necessarily this instance.
                activity.appUpdateManager.unregisterListener(activity.installStateListener);
            }
        }
    }
}
