/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

import android.util.Log;

/** Logging. */
public final class o90 {
    private o90() {
    }

    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
