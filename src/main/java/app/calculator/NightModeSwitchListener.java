/*
 * Switches the app between forced night and forced day themes, stores the choice under isNight,
 * and restarts MainActivity so the new theme shows at once.
 */
package app.calculator;

import android.widget.CompoundButton;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.MainActivity;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public NightModeSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // setDefaultNightMode applies app-wide, while the stored flag keeps a record of the
            // choice in preferences.
            CashPreferences.getPreferences(activity).edit().putBoolean("isNight", true).apply();
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            CashPreferences.getPreferences(activity).edit().putBoolean("isNight", false).apply();
        }

        // Restarts by finishing and relaunching with the same intent; the zero transitions around
        // each step suppress the exit and entry animations.
        activity.finish();
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
