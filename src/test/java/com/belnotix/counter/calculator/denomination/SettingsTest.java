/*
 * Robolectric tests of the settings screen and of how its stored choices reach the main activity.
 * These cover the switches for note rows, the payer row and saving, and the GST rates dialog that
 * relabels the calculator. Main is paused while settings is open and resumed by backToMain(). The
 * checks made after that resume expect the fragments to already reflect the changed preferences.
 */
package com.belnotix.counter.calculator.denomination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.data.CashPreferences;
import app.databinding.FragmentCounterBinding;

import com.belnotix.counter.calculator.denomination.database.CashDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTestBase {
    private SettingsActivity openSettings() {
        startMain();
        click(main.binding.settingsEntry);
        Intent intent = nextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Main is paused as if covered by settings, so the later resume is what has to pick up the
        // changes.
        controller.pause();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return settings;
    }

    private void backToMain() {
        controller.resume();
        idle();
    }

    @Test
    public void switchesStoreRecolourAndHideCounterRows() {
        SettingsActivity settings = openSettings();
        // By default the 2000 row is on and the 5 row off, and an off switch greys its label with
        // the toggle_off colour.
        assertTrue(settings.binding.cash2000.isChecked());
        assertFalse(settings.binding.cash5.isChecked());
        assertEquals(ContextCompat.getColor(settings, R.color.toggle_off), settings.binding.cash5Text.getCurrentTextColor());

        // Each click flips a switch and stores it at once, and the 2000 label turns to toggle_off.
        click(settings.binding.cash2000);
        click(settings.binding.cashCoin);
        click(settings.binding.cashPayer);
        click(settings.binding.cashSave);
        assertFalse(CashPreferences.isCash2000Enabled(settings));
        assertEquals(ContextCompat.getColor(settings, R.color.toggle_off), settings.binding.cash2000Label.getCurrentTextColor());

        backToMain();
        // Off switches hide the matching rows and the 2000 divider; the 5 row stays hidden from
        // its default while the 500 row stays shown.
        FragmentCounterBinding rows = counter().binding;
        assertEquals(View.GONE, rows.lt2000.getVisibility());
        assertEquals(View.GONE, rows.div2000.getVisibility());
        assertEquals(View.GONE, rows.ltCoin.getVisibility());
        assertEquals(View.GONE, rows.payerLt.getVisibility());
        assertEquals(View.GONE, rows.lt5.getVisibility());
        assertEquals(View.VISIBLE, rows.lt500.getVisibility());
        // With the save switch flipped, sharing a count no longer stores a row.
        rows.et500.setText("3");
        click(rows.shareBtn);
        assertEquals(0, CashDatabase.getInstance(main).cashDao().getAll().size());

        // The same binding is checked after the next resume, so the existing views must show the
        // 2000 row and divider again once it is switched back on.
        controller.pause();
        click(settings.binding.cash2000);
        assertEquals(ContextCompat.getColor(settings, R.color.toggle_on), settings.binding.cash2000Label.getCurrentTextColor());
        backToMain();
        assertEquals(View.VISIBLE, rows.lt2000.getVisibility());
        assertEquals(View.VISIBLE, rows.div2000.getVisibility());
    }

    @Test
    public void gstRatesSavedHereRelabelTheCalculatorAndCancelKeepsThem() {
        SettingsActivity settings = openSettings();
        click(settings.binding.gstRates);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The third rate shows a default hint of 12; a saved rate is shown as a decimal, 4
        // becoming "4.0".
        assertEquals("12", ((EditText) dialog.findViewById(R.id.third_edit)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.first_edit)).setText("4");
        click(dialog.findViewById(R.id.save_button));
        assertFalse(dialog.isShowing());

        click(settings.binding.gstRates);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("4.0", ((EditText) dialog.findViewById(R.id.first_edit)).getHint().toString());
        ((EditText) dialog.findViewById(R.id.first_edit)).setText("9");
        // Cancel closes the dialog without storing the 9, so the calculator keeps 4.0 in both its
        // add and subtract labels.
        click(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());

        backToMain();
        assertEquals("GST+4.0%", calculator().binding.gst3.getText().toString());
        assertEquals("GST-4.0%", calculator().binding.gst3m.getText().toString());
    }
}
