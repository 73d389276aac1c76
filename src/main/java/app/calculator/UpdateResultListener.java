/*
 * Handles the result of MainActivity's update-info query. An update that is available and allowed
 * as a flexible update starts the update flow. Otherwise a download that has already finished is
 * handed to onUpdateDownloaded, and any other state does nothing.
 */
package app.calculator;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class UpdateResultListener implements OnSuccessListener<Object> {
    public final MainActivity activity;

    public UpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The listener is typed on Object, so this cast is the only check that the task result is
        // an AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Starts the update flow only when an update is available and a flexible update is allowed. Request code
        // 123 tags the result, and a send failure is only logged.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 123);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.onUpdateDownloaded();
        }
    }
}
