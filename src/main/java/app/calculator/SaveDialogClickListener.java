/*
 * Saves the five amounts typed into the dialog on the settings screen as one CashValues backup,
 * then cancels the dialog.
 */
package app.calculator;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.CashPreferences;
import app.data.CashValues;
import app.databinding.DialogBinding;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

public final class SaveDialogClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public final DialogBinding binding;

    public final AlertDialog dialog;

    public SaveDialogClickListener(SettingsActivity activity, DialogBinding binding, AlertDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        DialogBinding binding = this.binding;
        Dialog dialog = this.dialog;


        // The fields go to the constructor first through fifth, so swapping two arguments would
        // store each amount in the other's slot.
        CashValues cashValues = new CashValues(
                CalculatorFragment.readEditValue(binding.firstEdit),
                CalculatorFragment.readEditValue(binding.secondEdit),
                CalculatorFragment.readEditValue(binding.thirdEdit),
                CalculatorFragment.readEditValue(binding.fourthEdit),
                CalculatorFragment.readEditValue(binding.fifthEdit)
        );
        // The save uses the same saveBackUpGst call as the calculator's dialog, but nothing here
        // refreshes the screen afterward.
        CashPreferences.saveBackUpGst(activity, cashValues);
        dialog.cancel();
    }
}
