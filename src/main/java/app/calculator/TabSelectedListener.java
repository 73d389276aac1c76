package app.calculator;

import com.belnotix.counter.calculator.denomination.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Drives the view pager from the tab layout; only c acts, the other two callbacks are empty.
 */
public class TabSelectedListener implements TabLayout.d_2 {

    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {
        // The pager page is picked by tab.d, so tabs and pages must share the same order.
        activity.binding.viewPager.setCurrentItem(tab.d);
    }
}
