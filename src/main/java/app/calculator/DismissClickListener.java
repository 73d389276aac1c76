/*
 * Cancels the dialog given at construction on any click, which also fires any cancel listener set
 * on it.
 */
package app.calculator;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.cancel();
    }
}
