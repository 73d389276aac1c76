/* Stand-in for the ads SDK, which no registry here serves: a plain box, no network. */
package g2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A banner: a plain box whose load succeeds on the main looper. */
public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * No ad is fetched and failure is never reported, unlike the ads SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.e();
            }
        });
    }
}
