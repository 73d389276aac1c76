/*
 * A single shared, stateless instance that dismisses whichever dialog delivered the click,
 * whatever button was pressed.
 */
package app.calculator;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
