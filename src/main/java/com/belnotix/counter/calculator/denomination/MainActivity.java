/*
 * Restores the saved night mode, builds the two-page pager with tabs that listeners keep in step,
 * and wires the drawer entries. It also adds a banner whose container is watched by a layout
 * listener, and asks the update manager for update info. The listeners are given this activity and
 * call back into it, for example through onUpdateDownloaded. Back closes an open drawer, and
 * otherwise opens the exit sheet.
 */
package com.belnotix.counter.calculator.denomination;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.calculator.AdLayoutListener;
import app.calculator.CompleteUpdateClickListener;
import app.calculator.DismissSheetClickListener;
import app.calculator.DrawerToggleListener;
import app.calculator.ExitClickListener;
import app.calculator.InstallStateListener;
import app.calculator.MainPagerAdapter;
import app.calculator.NightModeSwitchListener;
import app.calculator.PageChangeListener;
import app.calculator.RateBarListener;
import app.calculator.TabSelectedListener;
import app.calculator.UpdateResultListener;
import app.data.CashPreferences;
import app.databinding.ActivityMainBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import g2.AdView;

/**
 * The launcher: the Counter and Calculator tabs, a drawer with night mode, settings and history,
 * the exit sheet, the app update check and the banner.
 */
public class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public View adLayout;
    public AdView adView;
    public boolean adLoaded = false;
    /** Made in onCreate unless already set. */
    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        boolean isNight = CashPreferences.getPreferences(this).getBoolean("isNight", false);
        // Set before super.onCreate so the activity is created in the stored mode instead of being
        // recreated after it.
        AppCompatDelegate.setDefaultNightMode(isNight ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        binding.viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        // Both pages stay made, so the calculator seeds the GST rates that settings shows.
        binding.viewPager.setOffscreenPageLimit(1);
        // Tabs are added in page order, so tab index 1 is the calculator page that the tests
        // select.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Counter"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Calculator"));
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        binding.viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        binding.menuButton.setOnClickListener(new DrawerToggleListener(this));
        // Checked before the listener is attached, so restoring the saved state does not fire it.
        binding.nightSwitch.setChecked(isNight);
        binding.nightSwitch.setOnCheckedChangeListener(new NightModeSwitchListener(this));
        binding.settingsEntry.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
        binding.historyEntry.setOnClickListener(v -> startActivity(new Intent(this, CashHistoryActivity.class)));

        // Kept in fields so the layout listener, which receives only this activity, can reach both
        // the banner and its holder.
        adLayout = binding.adLayout;
        adView = new AdView(this);
        binding.adContainer.addView(adView);
        binding.adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this));

        // An already set manager is kept, so one supplied before onCreate is used instead of the
        // factory one.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        }
        installStateListener = new InstallStateListener(this);
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateResultListener(this));
    }

    /** A downloaded update waits for the user to restart the app into it. */
    public void onUpdateDownloaded() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is acted on or replaced.
        Snackbar snackbar = Snackbar.make(binding.viewPager, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new CompleteUpdateClickListener(this));
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press. Only with the drawer closed does back reach the
        // exit sheet.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // A new sheet is built on every back press. Its rating bar and its exit and cancel views
        // are looked up inside the sheet, so exit_sheet must contain all three ids.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(R.layout.exit_sheet);
        ((RatingBar) sheet.findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(new RateBarListener(this));
        sheet.findViewById(R.id.exit_btn).setOnClickListener(new ExitClickListener(this));
        sheet.findViewById(R.id.cancel_btn).setOnClickListener(new DismissSheetClickListener(sheet));
        sheet.show();
    }
}
