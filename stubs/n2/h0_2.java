/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package n2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/** Loads one app-open ad: the load succeeds on the main looper. */
public class h0_2 {
    public m3.om listener;

    public void J2(w3_2 orientation) throws RemoteException {
    }

    public void X0(m3.om listener) throws RemoteException {
        this.listener = listener;
    }

    public void W3(d2_2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> listener.callback.l(new i2.a_2()));
    }
}
