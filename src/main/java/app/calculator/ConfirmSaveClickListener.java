/*
 * Saves the five amounts typed into the dialog as one CashValues backup, closes the dialog and
 * reruns the calculator fragment's resume step. The fields are read first through fifth in that
 * order, so their place in the constructor call fixes which value each field becomes.
 */
package app.calculator;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.CashPreferences;
import app.data.CashValues;
import app.databinding.DialogBinding;

public final class ConfirmSaveClickListener implements View.OnClickListener {

    public final CalculatorFragment fragment;

    public final DialogBinding binding;

    public final AlertDialog dialog;

    public ConfirmSaveClickListener(CalculatorFragment fragment, DialogBinding binding, AlertDialog dialog) {
        this.fragment = fragment;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CalculatorFragment fragment = this.fragment;
        DialogBinding binding = this.binding;
        Dialog dialog = this.dialog;
        CashValues cashValues = new CashValues(
                CalculatorFragment.readEditValue(binding.firstEdit),
                CalculatorFragment.readEditValue(binding.secondEdit),
                CalculatorFragment.readEditValue(binding.thirdEdit),
                CalculatorFragment.readEditValue(binding.fourthEdit),
                CalculatorFragment.readEditValue(binding.fifthEdit)
        );
        // Saving before onResume means the resume step runs only after the new values are stored.
        CashPreferences.saveBackUpGst(fragment.requireActivity(), cashValues);
        dialog.cancel();
        fragment.onResume();
    }
}
