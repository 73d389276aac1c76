/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

import android.content.Context;

/** Builds the ad manager for one app-open ad unit. */
public class f_2 {
    public f_2(k_2 clientFactory, Context context, q3_2 size, String adUnitId, m3.b10 adapterFactory) {
    }

    public Object d(Context context, boolean remote) {
        return new h0_2();
    }
}
