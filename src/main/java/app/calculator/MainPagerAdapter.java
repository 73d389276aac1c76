/*
 * Supplies the main ViewPager2's pages. A new fragment is built each time the pager asks for a
 * position, and every position other than 0 yields the calculator. getItemCount and createFragment
 * must therefore change together.
 */
package app.calculator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Fragment pager adapter whose count is fixed.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Constant 2, independent of any data the adapter holds.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Page 0 is the note counter, page 1 the keypad calculator.
        return position == 0 ? new CounterFragment() : new CalculatorFragment();
    }
}
