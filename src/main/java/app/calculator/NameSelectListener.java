/*
 * Fills the payer name and number from a history entry picked in a suggestion list on
 * CounterFragment, and keeps that entry as the fragment's savedBill.
 */
package app.calculator;

import android.view.View;
import android.widget.AdapterView;

import app.data.CashEntry;

public final class NameSelectListener implements AdapterView.OnItemClickListener {
    public final CounterFragment owner;

    public NameSelectListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // The list's items must be CashEntry objects; savedBill is replaced even when both fields
        // hold placeholders.
        owner.savedBill = (CashEntry) parent.getItemAtPosition(position);
        // A stored "No Name" placeholder leaves whatever name is already typed.
        if (!owner.savedBill.name.equals("No Name"))
            owner.binding.etPayerName.setText(owner.savedBill.name);
        // As with the name, the "No Number" placeholder leaves the typed number.
        if (!owner.savedBill.number.equals("No Number"))
            owner.binding.etNumber.setText(owner.savedBill.number);
    }
}
