/*
 * Tests the calculator page through its binding. It covers keypad evaluation with operator
 * precedence, delete and clear, percent, operator replacement and Indian digit grouping. It also
 * covers the GST add and remove keys and their display, the rate dialog's hints, save and cancel,
 * and the text sent by share. Each test opens the main screen and switches to the calculator tab,
 * and every press idles the looper.
 */
package com.belnotix.counter.calculator.denomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.calculator.CalculatorFragment;
import app.data.CashPreferences;

import binding.CalculatorBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CalculatorTest extends AppTestBase {
    private CalculatorBinding keys;

    private CalculatorFragment open() {
        startMain();
        CalculatorFragment fragment = calculator();
        // The fragment's binding is kept in keys so the helpers and tests can name buttons
        // directly.
        keys = fragment.binding;
        return fragment;
    }

    private void press(View... buttons) {
        for (View button : buttons) {
            click(button);
        }
    }

    private String expression() {
        return keys.cSolutionTv.getText().toString();
    }

    private String result() {
        return keys.cResultTv.getText().toString();
    }

    @Test
    public void keypadEvaluatesEditsAndClears() {
        open();
        press(keys.btn1, keys.btn2, keys.btnPlus, keys.btn3, keys.btnMultiplication, keys.btn4);
        // 12+3×4 gives 24 rather than 60, so multiplication binds tighter than addition, and the
        // result updates without pressing equals.
        assertEquals("= 24", result());
        press(keys.btnC);
        // Delete removes the last key, the 4, and leaves the trailing operator.
        assertEquals("12+3×", expression());
        press(keys.btn4, keys.btnEqual);
        // Equals moves the result, prefix included, into the expression field.
        assertEquals("= 24", expression());

        press(keys.btnAc);
        assertEquals("", expression());
        assertEquals("0", result());

        press(keys.btn5, keys.btn0, keys.btnModule);
        // The percent key divides by 100: 50 gives 0.5.
        assertEquals("= 0.5", result());

        press(keys.btnAc, keys.btn1, keys.btn2, keys.btnPlus, keys.btnMultiplication);
        // A second operator replaces the first instead of stacking, so + then × leaves 12×.
        assertEquals("12×", expression());

        // A delete shows the shorter expression's result, never the deleted one's.
        press(keys.btnAc, keys.btn1, keys.btn2, keys.btn0, keys.btn0, keys.btn0, keys.btn0, keys.btn0,
                keys.btnPlus, keys.btn5);
        // Results use Indian grouping, with commas every two digits above the last three.
        assertEquals("= 12,00,005", result());
        press(keys.btnC);
        assertEquals("= 12,00,000", result());
        press(keys.btnC, keys.btnC, keys.btnC, keys.btnC, keys.btnC, keys.btnC, keys.btnC, keys.btnC);
        // Once every character is deleted the result falls back to 0, and equals then copies that
        // 0 into the expression.
        assertEquals("0", result());
        press(keys.btnEqual);
        assertEquals("0", expression());
    }

    @Test
    public void gstKeysAddAndRemoveTaxFromTheResult() {
        open();
        press(keys.gst18);
        // A GST key with no amount to apply it to shows an error snackbar.
        assertEquals("Error..", snackbarText(main));

        press(keys.btnAc, keys.btn1, keys.btn0, keys.btn0, keys.btn0);
        assertEquals("= 1,000", result());
        press(keys.gst18);
        assertEquals(View.VISIBLE, keys.gstLayout.getVisibility());
        // Applying GST hides the normal result area and shows the GST panel in its place.
        assertEquals(View.GONE, keys.calculateLayout.getVisibility());
        assertEquals("+180.0", keys.gst.getText().toString());
        assertEquals("GST= 18%", keys.totalGst.getText().toString());
        assertEquals("= 1,180", keys.gstFinal.getText().toString());
        // The CGST and SGST share is half the tax: 180 / 2 = 90.
        assertEquals("CGST,SGST=90", keys.cGst.getText().toString());

        press(keys.gst18m);
        // The remove key works on the 1,180 total and takes the tax back out: 1,180 / 1.18 =
        // 1,000.
        assertEquals("= 1,000", keys.gstFinal.getText().toString());
        assertEquals("GST= -18%", keys.totalGst.getText().toString());

        // The next key continues from the GST result.
        press(keys.btnPlus, keys.btn5);
        assertEquals(View.GONE, keys.gstLayout.getVisibility());
        // After a GST result, plus and 5 carry on from 1,000, and the GST panel closes.
        assertEquals("= 1,005", result());
    }

    @Test
    public void rateDialogRelabelsKeysAndCancelKeepsRates() {
        open();
        press(keys.gstEdit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText first = dialog.findViewById(R.id.first_edit);
        // The hints show the current rates, which here are still the defaults.
        assertEquals("3", first.getHint().toString());
        assertEquals("28", ((EditText) dialog.findViewById(R.id.fifth_edit)).getHint().toString());
        first.setText("4");
        press(dialog.findViewById(R.id.save_button));
        assertFalse(dialog.isShowing());
        // Saved rates show with one decimal place on both keys of a pair, and unchanged rates are
        // relabelled in the same form.
        assertEquals("GST+4.0%", keys.gst3.getText().toString());
        assertEquals("GST-4.0%", keys.gst3m.getText().toString());
        assertEquals("+5.0%", keys.gst5.getText().toString());

        press(keys.btn5, keys.btn0, keys.gst3);
        // 50 at the saved 4% gives +2.0 of tax and a total of 52.
        assertEquals("+2.0", keys.gst.getText().toString());
        assertEquals("= 52", keys.gstFinal.getText().toString());

        press(keys.gstEdit);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.first_edit)).setText("9");
        press(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());
        // Cancel leaves the stored backup at 4.0 and ignores the typed 9.
        assertEquals("4.0", CashPreferences.getBackUpGst(main).gst3);
    }

    @Test
    public void shareSendsTheExpressionOrTheGstBreakdown() {
        open();
        press(keys.btn1, keys.btn2, keys.btnPlus, keys.btn3, keys.cShare);
        Intent chooser = nextStartedActivity();
        // Share wraps an ACTION_SEND intent in a chooser, so the test reads the inner intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Plain share sends the expression, a separator line, then the result.
        assertEquals("12+3\n==================\n= 15\n", send.getStringExtra(Intent.EXTRA_TEXT));

        press(keys.btnAc, keys.btn2, keys.btn0, keys.btn0, keys.gst5, keys.cShare);
        send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With GST shown, share sends the base, the tax with its rate, the separator, the total
        // and the CGST,SGST share.
        assertEquals(" 200\n+10.0(GST= 5%)\n==================\n= 210\n\nCGST,SGST=5\n\n",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
