/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Initializes the ads stand-in and calls the listener back on the main looper. */
public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void initialize(Context context, l2.c_2 listener) {
        // The context is ignored and nothing is set up, unlike the ads SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new l2.b_2()));
    }
}
