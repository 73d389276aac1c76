/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package m3;

import android.content.Context;

/** The SDK's switches. */
public final class ir {
    public static final cr T7 = new cr(false);

    private ir() {
    }

    public static void c(Context context) {
    }
}
