/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package i2;

import android.content.Context;

/** A queued app-open load. */
public class b_2 implements Runnable {
    public final a_2.a_3 callback;

    public b_2(Context context, String adUnitId, g2.AdRequest request, int orientation, a_2.a_3 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.l(new a_2());
    }
}
