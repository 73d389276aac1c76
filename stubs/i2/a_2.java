/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package i2;

import android.app.Activity;
import android.app.Dialog;

/** An app-open ad: show() puts a plain full-screen dialog over the activity. */
public class a_2 {
    public g2.FullScreenCallback callback;

    public void a(g2.FullScreenCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows an empty dialog instead of ad content, unlike the ads SDK, which displays the loaded
     * ad.
     */
    public void b(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismissed();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onShowed();
        }
    }

    /** The load callback. */
    public abstract static class a_3 {
        public abstract void l(Object ad);

        public abstract void j(g2.j_2 error);
    }
}
