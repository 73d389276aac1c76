/*
 * Persists the switch for the cash_10 setting and recolors its label to match, with the color for
 * each state chosen by the activity's getToggleColor.
 */
package app.calculator;

import android.widget.CompoundButton;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

public final class Cash10ToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public Cash10ToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity activity = this.activity;
        // The key must match the one this setting is read back with.
        CashPreferences.getPreferences(activity).edit().putBoolean("cash_10", isChecked).apply();
        activity.binding.cash10Text.setTextColor(activity.getToggleColor(isChecked));
    }
}
