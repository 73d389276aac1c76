/*
 * Shared base of the count watchers. Each subclass passes its field, its row total (or null) and
 * its note value, and overrides setCount to write its own CounterFragment field. Every edit runs
 * through afterTextChanged. There setCount comes before CounterFragment.recalculateTotals, so the
 * totals see the new count.
 */
package app.calculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.data.AppUtils;

/**
 * Reads one count field after each change (blank is 0), stores the count, shows count times the
 * note's value in the row total when the row has one, and recalculates the counter's totals.
 */
public abstract class NoteCountWatcher implements TextWatcher {
    public final CounterFragment owner;
    public final EditText field;
    public final TextView rowTotal;
    public final long noteValue;

    public NoteCountWatcher(CounterFragment owner, EditText field, TextView rowTotal, long noteValue) {
        this.owner = owner;
        this.field = field;
        this.rowTotal = rowTotal;
        this.noteValue = noteValue;
    }

    public abstract void setCount(long count);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the watched field rather than s; after trimming, a field of only spaces counts as
        // 0.
        String text = field.getText().toString().trim();
        // Text that is not a whole number, such as a lone "-", makes Long.parseLong throw.
        long count = text.isEmpty() ? 0 : Long.parseLong(text);
        setCount(count);
        if (rowTotal != null) {
            // For example, 7 typed on the 500 row shows 3500, formatted by
            // AppUtils.formatIndianLong.
            rowTotal.setText(AppUtils.formatIndianLong(count * noteValue));
        }
        CounterFragment.recalculateTotals(owner);
    }
}
