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

        owner.selectedEntry = (CashEntry) parent.getItemAtPosition(position);
        if (!owner.selectedEntry.name.equals("No Name"))
            owner.binding.nameInput.setText(owner.selectedEntry.name);
        // Unlike the name, the number is copied unconditionally, replacing whatever number was
        // typed.
        owner.binding.numberInput.setText(owner.selectedEntry.number);
    }
}
