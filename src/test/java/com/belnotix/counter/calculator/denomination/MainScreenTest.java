/*
 * Robolectric tests of the main activity around its two fragments. They cover tab and pager sync,
 * the drawer and its entries, and the night switch that restarts the activity. They also cover the
 * exit sheet shown on back, the flexible in-app update run through the Play Core fake, the banner
 * row, and the app-open ad manager observing the process lifecycle. Main-looper time is advanced
 * by hand throughout, since Robolectric runs posted work and animations only when a test idles the
 * looper.
 */
package com.belnotix.counter.calculator.denomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.arch.core.internal.FastSafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.calculator.CalculatorFragment;
import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.database.AppOpenManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

public class MainScreenTest extends AppTestBase {
    private static void settle() {
        // One second of looper time lets the page change and tab selection callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lets the drawer's slide run to its end: nothing draws under Robolectric to step it. */
    private void settleDrawer() {
        // 100 steps of 16 ms, about 1.6 seconds of simulated time, each followed by a scroll step.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.binding.drawerLayout.computeScroll();
        }
    }

    @Test
    public void startsOnTheCounterTabAndKeepsTabsAndPagesInStep() {
        startMain();
        assertEquals(2, main.binding.tabLayout.getTabCount());
        assertEquals("Counter", main.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Calculator", main.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertNotNull(counter().getView());

        CalculatorFragment calculator = calculator();
        // After calculator() the pager is on the second page and that fragment is resumed. Moving
        // the pager back then selects the first tab, so the pager drives the tabs.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertTrue(calculator.isResumed());

        main.binding.viewPager.setCurrentItem(0);
        settle();
        assertEquals(0, main.binding.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void drawerOpensScreensAndSwitchesNightMode() {
        startMain();
        // The menu button toggles the drawer: the first click opens it, the second closes it.
        click(main.binding.menuButton);
        settleDrawer();
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        click(main.binding.menuButton);
        settleDrawer();
        assertFalse(main.binding.drawerLayout.isDrawerOpen(Gravity.START));

        click(main.binding.settingsEntry);
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        click(main.binding.historyEntry);
        assertEquals(CashHistoryActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The switch stores the choice under "isNight", then finishes and restarts the main
        // activity. The activity built from that intent must come up in night mode with the switch
        // checked.
        click(main.binding.nightSwitch);
        assertTrue(CashPreferences.getPreferences(main).getBoolean("isNight", false));
        assertTrue(main.isFinishing());
        Intent again = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        MainActivity night = Robolectric.buildActivity(MainActivity.class, again).setup().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                night.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(night.binding.nightSwitch.isChecked());
    }

    @Test
    public void backOpensTheExitSheetWithRatingExitAndCancel() {
        startMain();
        // Back does not leave at once but opens the exit sheet; cancel closes it.
        main.onBackPressed();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.cancel_btn));
        assertFalse(sheet.isShowing());

        main.onBackPressed();
        idle();
        sheet = ShadowDialog.getLatestDialog();
        RatingBar stars = sheet.findViewById(R.id.rate_bar);
        // Five stars open the store listing and record "app_rate"; two stars open a mail chooser
        // instead; exit finishes the activity.
        stars.setRating(5);
        Intent store = nextStartedActivity();
        assertEquals("market://details?id=com.belnotix.counter.calculator.denomination", store.getDataString());
        assertTrue(CashPreferences.getPreferences(main).getBoolean("app_rate", false));

        stars.setRating(2);
        Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());

        click(sheet.findViewById(R.id.exit_btn));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aFlexibleUpdateIsStartedOfferedForRestartAndThenForgotten() {
        // A one-element array lets the anonymous subclass hand back the listener passed to
        // unregisterListener.
        final InstallStateUpdatedListener[] unregistered = new InstallStateUpdatedListener[1];
        FakeAppUpdateManager fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication()) {
            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
                unregistered[0] = listener;
                super.unregisterListener(listener);
            }
        };
        // The fake is injected after the activity object exists but before setup(). The update
        // check runs during setup, and its confirmation dialog must already be showing afterwards.
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        controller = Robolectric.buildActivity(MainActivity.class);
        main = controller.get();
        main.appUpdateManager = fake;
        controller.setup();
        idle();
        assertTrue(fake.isConfirmationDialogVisible());

        // The fake steps through accept, download start and download completion. The finished
        // download shows a snackbar whose action starts the install.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        idle();
        assertEquals("An update has just been downloaded.", snackbarText(main));
        click(main.findViewById(R.id.snackbar_action));
        assertTrue(fake.isInstallSplashScreenVisible());

        // Once the install completes, the activity must unregister the same listener it
        // registered.
        fake.installCompletes();
        idle();
        assertEquals(main.installStateListener, unregistered[0]);
    }

    @Test
    public void theBannerRowShowsOnceAnAdLoads() {
        startMain();
        // Under the test setup the banner loads during start, after which its row is visible.
        assertTrue(main.adLoaded);
        assertEquals(View.VISIBLE, main.adLayout.getVisibility());
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", main.adView.adUnitId);

        // After the ad has loaded, a later layout pass must leave the row's visibility alone, so
        // the row hidden by hand stays hidden.
        main.adLayout.setVisibility(View.GONE);
        main.binding.adContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
        assertEquals(View.GONE, main.adLayout.getVisibility());
    }

    @Test
    public void appOpenAdLoadsOnStartShowsOnTheNextAndReloadsWhenDismissed() throws Exception {
        startMain();
        AppOpenManager manager = ((AdsClass) RuntimeEnvironment.getApplication()).appOpenManager;
        // ProcessLifecycleOwner is one per test JVM: keep only this application's observer on it.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Replacing the private observer map drops observers left by earlier tests, so only the
        // manager added next receives the events.
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        observers.set(process, new FastSafeIterableMap<>());
        // Starting from CREATED makes the next ON_START a real transition. Clearing appOpenAd
        // makes that first start load an ad rather than show one.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.addObserver(manager);
        manager.appOpenAd = null;

        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        Object first = manager.appOpenAd;

        // Leaving the foreground and returning with an ad loaded shows it as a dialog and sets the
        // static isShowingAd flag.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        idle();
        assertTrue(AppOpenManager.isShowingAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());

        // Dismissing clears the flag and loads a replacement, so the manager then holds a
        // different ad object.
        ad.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
