package app.calculator;

import com.belnotix.counter.calculator.denomination.MainActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Drives the view pager from the tab layout; only onTabSelected acts, the other two callbacks are empty.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The pager page is picked by the tab's position, so tabs and pages must share the same order.
        activity.binding.viewPager.setCurrentItem(tab.getPosition());
    }
}
