/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

import android.content.Context;

/** Maps a request for sending. */
public class p3_2 {
    public static final p3_2 a = new p3_2();

    public d2_2 a(Context context, d2_2 request) {
        return request;
    }
}
