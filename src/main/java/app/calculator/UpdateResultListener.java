package app.calculator;

import android.content.IntentSender;

import c5.AppUpdateInfo;
import c5.AppUpdateOptions;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class UpdateResultListener implements l5.b_2 {
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Starts the update flow only when a is 2 and the options check is non-null. Request code
        // 123 tags the result, and a send failure is only logged.
        if (appUpdateInfo.a == 2 && (appUpdateInfo.a(AppUpdateOptions.c(0)) != null)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 123);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.b == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
