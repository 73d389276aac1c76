/*
 * Opens MainActivity's start-side navigation drawer when it is closed and closes it when it is
 * open, so one button toggles it.
 */
package app.calculator;

import android.view.Gravity;
import android.view.View;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class DrawerToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Gravity.START follows the layout direction, so in right-to-left locales this is the
        // right-hand drawer.
        if (activity.binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.binding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            activity.binding.drawerLayout.openDrawer(Gravity.START);
        }
    }
}
