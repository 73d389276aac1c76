package app.calculator;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Fragment pager adapter whose count is fixed.
 */
public class HistoryPagerAdapter extends FragmentStateAdapter {
    public HistoryPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int c() {
        // Constant 2, independent of any data the adapter holds.
        return 2;
    }
}
