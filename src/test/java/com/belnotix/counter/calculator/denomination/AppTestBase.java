/*
 * Gives the app tests a shared start. Before each test it resets library and app singletons and
 * night mode, and startMain then builds MainActivity through its full lifecycle and drains the
 * main looper. The helpers find the pages, read the newest snackbar, take started intents and
 * click views, idling the looper so posted work is done before a test checks state.
 */
package com.belnotix.counter.calculator.denomination;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.calculator.CalculatorFragment;
import app.calculator.CounterFragment;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.database.AppOpenManager;
import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;

/** Starts the app as the launcher does, with the app's static caches cleared between tests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void clearStatics() throws ReflectiveOperationException {
        // Snackbars queue behind the current one, and the one left from an earlier test never ends;
        // with a spoken-feedback service on they show and go without animating.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        // The material library holds this manager in a private static, so reflection sets it to
        // null and the next snackbar gets a fresh queue.
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // One enabled accessibility service is enough for the snackbar to take its no-animation
        // path.
        shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(new AccessibilityServiceInfo()));
        // Activities of earlier tests that are not yet collected would be recreated by a night-mode change.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        CashDatabase.instance = null;
        CashPreferences.preferences = null;
        AppOpenManager.isShowingAd = false;
        // Every test starts in day mode, whatever an earlier test switched on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    protected MainActivity startMain() {
        // setup runs create, start, postCreate, resume and visible, so the pager and tabs are
        // attached before any test uses them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        return main;
    }

    protected CounterFragment counter() {
        // Assumes the first fragment in the manager is the counter page.
        return (CounterFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    protected CalculatorFragment calculator() {
        // Selecting tab 1 moves the pager, and idling lets the page fragment attach before the
        // search.
        main.binding.tabLayout.getTabAt(1).select();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CalculatorFragment) {
                return (CalculatorFragment) fragment;
            }
        }
        throw new AssertionError("no calculator page");
    }

    /** The text of the newest snackbar shown over the activity, or null. */
    protected static String snackbarText(Activity activity) {
        return snackbarText(activity.getWindow().getDecorView());
    }

    private static String snackbarText(View view) {
        // This view is checked first, and any match deeper down or in a later child replaces it,
        // so the last match in drawing order wins.
        String text = view.getId() == R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = snackbarText(((ViewGroup) view).getChildAt(i));
                text = inner != null ? inner : text;
            }
        }
        return text;
    }

    protected static Intent nextStartedActivity() {
        // Each call takes the intent off the queue, so two calls return two successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        // performClick runs the click listener at once, and the idle then runs whatever the
        // listener posted.
        view.performClick();
        idle();
    }
}
