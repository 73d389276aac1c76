/*
 * Keeps the main activity so that the override e can make its ad layout visible; the other
 * overrides, c, b, f and y, are left empty and do nothing.
 */
package app.calculator;

import android.view.View;

import com.belnotix.counter.calculator.denomination.MainActivity;

public class AdStateListener extends g2.c_2 {

    public final MainActivity activity;

    public AdStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(g2.j_2 loadAdError) {
    }

    @Override
    public void b() {

    }

    @Override
    public void f() {

    }

    @Override
    public void y() {

    }

    @Override
    public void e() {
        activity.adLayout.setVisibility(View.VISIBLE);
    }
}
