/*
 * Opens a dialog for editing the five GST rates, from the calculator page or from the settings
 * screen. Each click inflates a fresh DialogBinding, wraps its root in an AlertDialog, shows
 * CashPreferences' saved rates as hints and shows the dialog. Only then does it hand the save and
 * cancel buttons to listeners that get the binding and the dialog. The type field alone decides
 * what target is cast to.
 */
package app.calculator;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.CashPreferences;
import app.data.CashValues;
import app.databinding.DialogBinding;

import com.belnotix.counter.calculator.denomination.SettingsActivity;

public final class GstRatesClickListener implements View.OnClickListener {

    /**
     * The host the dialog is opened for, cast to CalculatorFragment or SettingsActivity on each
     * click according to type.
     */
    public final Object target;
    public final int type;

    /**
     * type 0 means target is a CalculatorFragment; any other value means a SettingsActivity, and a
     * mismatched target fails the cast.
     */
    public GstRatesClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is tested; every other value, negative ones included, takes the default branch.
        switch (this.type) {

            // Both branches build the same dialog and differ only in context source and in the
            // save and cancel listeners.
            case 0: {

                // A target of the wrong class throws ClassCastException here, when the click
                // arrives rather than at construction.
                CalculatorFragment fragment = (CalculatorFragment) this.target;

                LayoutInflater inflater = fragment.getLayoutInflater();
                DialogBinding binding1 = DialogBinding.inflate(inflater);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setView(binding1.root);
                AlertDialog dialog = builder.create();
                // Saved values are shown as hints only; the fields start empty, so nothing is
                // prefilled as editable text.
                CashValues backUpGst = CashPreferences.getBackUpGst(fragment.requireActivity());
                // Fields first to fifth take the rates in CashValues order: 3, 5, 12, 18 and 28.
                binding1.firstEdit.setHint(backUpGst.gst3);
                binding1.secondEdit.setHint(backUpGst.gst5);
                binding1.thirdEdit.setHint(backUpGst.gst12);
                binding1.fourthEdit.setHint(backUpGst.gst18);
                binding1.fifthEdit.setHint(backUpGst.gst28);
                // A transparent window background lets the dialog layout's own background show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Outside touches do not close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                // Unlike the settings branch, this save listener also reruns the fragment's
                // onResume after storing the values.
                binding1.saveButton.setOnClickListener(new ConfirmSaveClickListener(fragment, binding1, dialog));

                binding1.cancelButton.setOnClickListener(new DismissClickListener(dialog));
                break;

            }

            default: {

                SettingsActivity activity = (SettingsActivity) this.target;

                DialogBinding binding = DialogBinding.inflate(activity.getLayoutInflater());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(binding.root);
                AlertDialog dialog = builder.create();
                CashValues backUpGst = CashPreferences.getBackUpGst(activity);
                binding.firstEdit.setHint(backUpGst.gst3);
                binding.secondEdit.setHint(backUpGst.gst5);
                binding.thirdEdit.setHint(backUpGst.gst12);
                binding.fourthEdit.setHint(backUpGst.gst18);
                binding.fifthEdit.setHint(backUpGst.gst28);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                binding.saveButton.setOnClickListener(new SaveDialogClickListener(activity, binding, dialog));

                // This branch cancels through DialogClickListener with argument 1, not through the
                // DismissClickListener of the fragment branch.
                binding.cancelButton.setOnClickListener(new DialogClickListener(dialog, 1));
                break;

            }

        }
    }


}
