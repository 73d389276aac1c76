/*
 * Passes a click on to the activity's appUpdateManager to complete an update. The field is read
 * when the click happens, so a manager assigned after this listener was built still takes effect.
 */
package app.calculator;

import android.view.View;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class CompleteUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click is ignored until appUpdateManager has been set.
        if (activity.appUpdateManager != null) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
