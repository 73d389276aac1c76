/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package e3;

import android.os.Looper;

/** Argument and thread checks. */
public final class m_2 {
    private m_2() {
    }

    public static void f(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
