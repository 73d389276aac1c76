/*
 * Shows one switch per note row, plus the coin row, the payer row and the save-on-share flag. Each
 * switch is set from stored preferences and wired to its own listener, and the GST-rates row opens
 * the rate dialog. bindSwitch keeps the order of state first and listener second, and
 * getToggleColor supplies the on and off label colours.
 */
package com.belnotix.counter.calculator.denomination;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.calculator.Cash100ToggleListener;
import app.calculator.Cash10ToggleListener;
import app.calculator.Cash1ToggleListener;
import app.calculator.Cash2000ToggleListener;
import app.calculator.Cash200ToggleListener;
import app.calculator.Cash20ToggleListener;
import app.calculator.Cash2ToggleListener;
import app.calculator.Cash500ToggleListener;
import app.calculator.Cash50ToggleListener;
import app.calculator.Cash5ToggleListener;
import app.calculator.CashCoinToggleListener;
import app.calculator.CashPayerToggleListener;
import app.calculator.CashSaveToggleListener;
import app.calculator.GstRatesClickListener;
import app.data.CashPreferences;
import app.databinding.ActivitySettingsBinding;

/**
 * Which note rows the counter shows, the payer row, saving on share, and the GST rates.
 */
public class SettingsActivity extends AppCompatActivity {
    public ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Each denomination reads its own flag from CashPreferences, and the label passed in is
        // the one recoloured along with its switch.
        bindSwitch(binding.cash2000, CashPreferences.isCash2000Enabled(this), binding.cash2000Label, new Cash2000ToggleListener(this));
        bindSwitch(binding.cash500, CashPreferences.isCash500Enabled(this), binding.cash500Text, new Cash500ToggleListener(this));
        bindSwitch(binding.cash200, CashPreferences.isCash200Enabled(this), binding.cash200Label, new Cash200ToggleListener(this));
        bindSwitch(binding.cash100, CashPreferences.isCash100Enabled(this), binding.cash100Text, new Cash100ToggleListener(this));
        bindSwitch(binding.cash50, CashPreferences.isCash50Enabled(this), binding.cash50Text, new Cash50ToggleListener(this));
        bindSwitch(binding.cash20, CashPreferences.isCash20Enabled(this), binding.cash20Label, new Cash20ToggleListener(this));
        bindSwitch(binding.cash10, CashPreferences.isCash10Enabled(this), binding.cash10Text, new Cash10ToggleListener(this));
        bindSwitch(binding.cash5, CashPreferences.isCash5Enabled(this), binding.cash5Text, new Cash5ToggleListener(this));
        bindSwitch(binding.cash2, CashPreferences.isCash2Enabled(this), binding.cash2Label, new Cash2ToggleListener(this));
        bindSwitch(binding.cash1, CashPreferences.isCash1Enabled(this), binding.cash1Text, new Cash1ToggleListener(this));
        // The coin row has no label to recolour, so it passes null.
        bindSwitch(binding.cashCoin, CashPreferences.isCashCoinEnabled(this), null, new CashCoinToggleListener(this));
        // The payer and save-on-share flags are read straight from the shared preferences, and
        // both default to on when never stored.
        bindSwitch(binding.cashPayer, CashPreferences.getPreferences(this).getBoolean("cash_payer", true),
                binding.cashPayerText, new CashPayerToggleListener(this));
        bindSwitch(binding.cashSave, CashPreferences.getPreferences(this).getBoolean("cash_save", true),
                binding.cashSaveText, new CashSaveToggleListener(this));

        binding.gstRates.setOnClickListener(new GstRatesClickListener(this, 1));
    }

    /** Sets the switch and its label's colour from the stored state before its listener is attached. */
    private void bindSwitch(CompoundButton toggle, boolean enabled, TextView label,
                            CompoundButton.OnCheckedChangeListener listener) {
        // Because the state is set first, this call cannot fire the listener and write the same
        // value back.
        toggle.setChecked(enabled);
        if (label != null) {
            label.setTextColor(getToggleColor(enabled));
        }
        toggle.setOnCheckedChangeListener(listener);
    }

    /** The colour of a label whose switch is on, or off. */
    public int getToggleColor(boolean enabled) {
        // ContextCompat resolves the colour against the current configuration, so night mode uses
        // its own colours wherever the resources define them.
        return ContextCompat.getColor(this, enabled ? R.color.toggle_on : R.color.toggle_off);
    }
}
