/*
 * Closes the given bottom sheet through cancel, so its cancel listener runs along with the
 * dismissal.
 */
package app.calculator;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;

    public DismissSheetClickListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.cancel();
    }
}
