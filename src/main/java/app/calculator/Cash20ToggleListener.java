/*
 * Stores the cash_20 switch state in the CashPreferences store on each change, and recolors the
 * cash_20 label to match.
 */
package app.calculator;

import android.widget.CompoundButton;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

public final class Cash20ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public Cash20ToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The preference write comes first, so the label color change follows the stored value.
        CashPreferences.getPreferences(activity).edit().putBoolean("cash_20", isChecked).apply();
        activity.binding.cash20Label.setTextColor(activity.getToggleColor(isChecked));
    }
}
