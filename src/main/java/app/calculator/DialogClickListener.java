/*
 * One click handler for two kinds of target, chosen by index. Index 0 saves the current counter
 * bill of a CounterFragment, and any other index cancels an AlertDialog.
 */
package app.calculator;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.AppUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DialogClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // The target must match the index, a CounterFragment for 0 and an AlertDialog otherwise,
        // or the cast fails.
        switch (index) {
            case 0:
                CounterFragment f = (CounterFragment) target;
                // A total of three characters or fewer counts as empty, and nothing is saved.
                if (f.binding.finalTotal.getText().toString().length() > 3) {
                    if (f.dirty) {
                        // Insert with id 0 adds a new bill row, and only a dirty, unsaved fragment
                        // is written.
                        f.billDao.insert(f.buildBill(0, false));
                        AppUtils.showSnackbar(f.requireActivity(), view, "Saved Successful", true);
                        f.clearAll();
                    } else {
                        AppUtils.showSnackbar(f.requireActivity(), view, "Already Saved", false);
                    }
                    // This is reset after clearAll, so the fragment ends not dirty on both the
                    // saved and the already-saved paths.
                    f.dirty = false;
                } else {
                    AppUtils.showSnackbar(f.requireActivity(), view, "Field Empty..", false);
                }
                break;
            default:
                Dialog dialog = (AlertDialog) target;
                dialog.cancel();
                break;
        }
    }
}
