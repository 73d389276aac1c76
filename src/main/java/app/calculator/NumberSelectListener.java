/*
 * Fills only the mobile number field from a picked history entry and keeps that entry as the
 * fragment's savedBill.
 */
package app.calculator;

import android.view.View;
import android.widget.AdapterView;

import app.data.CashEntry;

public final class NumberSelectListener implements AdapterView.OnItemClickListener {
    public final CounterFragment owner;

    public NumberSelectListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Items must be CashEntry objects; a stored "No Number" placeholder leaves the field as
        // typed.
        owner.savedBill = (CashEntry) parent.getItemAtPosition(position);
        if (!owner.savedBill.number.equals("No Number"))
            owner.binding.etNumber.setText(owner.savedBill.number);
    }
}
