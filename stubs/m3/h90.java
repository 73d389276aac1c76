/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs queued work on the main looper. */
public final class h90 {
    public static final Executor b = new Handler(Looper.getMainLooper())::post;

    private h90() {
    }
}
