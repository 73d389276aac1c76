package app.calculator;

import com.belnotix.counter.calculator.denomination.MainActivity;
import com.google.android.play.core.install.InstallState;

public final class InstallStateListener implements j5.a_2 {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object state) {
        InstallState installState = (InstallState) state;
        // State 11 hands off to onUpdateDownloaded. State 4 passes the activity's
        // installStateListener to e, guarded because appUpdateManager may be null.
        if (installState.c() == 11) {
            activity.onUpdateDownloaded();
        } else if (installState.c() == 4) {
            if (activity.appUpdateManager != null) {
                activity.appUpdateManager.e(activity.installStateListener);
            }
        }
    }
}
