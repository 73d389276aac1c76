/*
 * Persists the switch for the cash_coin setting under that key; unlike the other cash switches, it
 * changes no label color.
 */
package app.calculator;

import android.widget.CompoundButton;

import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

public final class CashCoinToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public CashCoinToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity activity = this.activity;
        // The key must match the one this setting is read back with.
        CashPreferences.getPreferences(activity).edit().putBoolean("cash_coin", isChecked).apply();
    }
}
