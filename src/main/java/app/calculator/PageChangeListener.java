/*
 * Keeps the tab layout in step with swipes by selecting the tab whose index equals the pager page
 * just selected, so tabs and pages must share one order.
 */
package app.calculator;

import androidx.viewpager2.widget.ViewPager2;

import com.belnotix.counter.calculator.denomination.MainActivity;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(position), true);
    }
}
