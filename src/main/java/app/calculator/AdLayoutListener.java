/*
 * Sizes and loads the banner ad for MainActivity once, on the first global layout pass. It works
 * out the available width in dp from the ad container, the window or the display, and reads the
 * screen height in dp. It then picks a banner height from width tiers clamped to the screen, sets
 * that size, issues an AdRequest and attaches an AdStateListener. The activity's adLoaded flag is
 * state shared with the activity, and it stops later layout passes from repeating this work.
 */
package app.calculator;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;

import com.belnotix.counter.calculator.denomination.MainActivity;

import g2.AdRequest;
import g2.AdSize;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;

    public AdLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // adLoaded is set before any other step, so every later layout callback returns here at
        // once, even if a step below throws.
        if (activity.adLoaded) {
            return;
        }
        activity.adLoaded = true;

        activity.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        float density = activity.getResources().getDisplayMetrics().density;
        int adWidth;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();

            // The width is read in pixels and is 0 until the container has been measured, which is
            // why the window bounds serve as the fallback.
            float adWidthPixels = activity.binding.adContainer.getWidth();

            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }

            // Converts pixels to dp: for example, 1080 px at density 3.0 gives 360, and the cast
            // drops any fraction.
            adWidth = (int) (adWidthPixels / density);
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            // Below API 30 the full display width is used, not the container's width.
            adWidth = (int) (outMetrics.widthPixels / density);
        }

        // Screen height in dp, or -1 when it cannot be read
        Resources resources = (activity.getApplicationContext() != null
                ? activity.getApplicationContext() : activity).getResources();
        DisplayMetrics displayMetrics;
        int screenHeight;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeight = -1;
        }

        // Banner height scaled from the width, capped at 15% of the screen height and at least 50
        AdSize size;
        if (screenHeight == -1) {
            size = AdSize.q;
        } else {
            // Worked case: a screen 360 dp wide and 640 dp tall gives maxHeight min(90, 96) = 90.
            // The last tier gives round(360 / 320 * 50) = 56, so the banner is 360 x 56.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // Tiers run from widest down: widths 633 to 655 get a fixed 81, widths 433 to 526 get
            // a fixed 68, and the bands in between scale from their ratio.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The floor of 50 is applied last, so it beats the 15% cap: a screen 300 dp tall caps
            // at 45 but still gets 50.
            size = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }
        size.d_4 = true;
        activity.adView.setAdSize(size);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        activity.adView.loadAd(adRequest);

        // The AdStateListener is attached only after loadAd has been called on the view.
        activity.adView.setAdListener(new AdStateListener(activity));
    }
}
