package app.gms;

import android.app.Activity;
import android.content.Intent;

/**
 * Interface used to start activities for a result and to expose the associated activity.
 */
public interface ActivityLauncher {
    /**
     * Method to start an activity with an intent and a request code.
     */
    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Method to return the associated Activity.
     */
    Activity getActivity();
}
