/*
 * Saves the cash_2 switch state and recolors that switch's label each time it changes. It reads
 * the activity's binding and getToggleColor at every change, so the activity's binding must
 * already exist when the switch first fires.
 */
package app.calculator;

import android.widget.CompoundButton;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

/**
 * Stores the "cash_2" switch state and recolors its label to match; apply() writes the preference
 * asynchronously.
 */
public final class Cash2ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public Cash2ToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CashPreferences.getPreferences(activity).edit().putBoolean("cash_2", isChecked).apply();
        // This runs straight after the write is queued, so the label color can change before the
        // preference reaches storage.
        activity.binding.cash2Label.setTextColor(activity.getToggleColor(isChecked));
    }
}
