package app.calculator;

import android.view.View;

import app.data.CashEntry;

public final class SetTextRunnable implements Runnable {

    public final CounterFragment activity;

    public final CashEntry item;

    public SetTextRunnable(CounterFragment activity, CashEntry item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        CounterFragment activity = this.activity;
        CashEntry item = this.item;
        activity.binding.oldData.setText(item.note);
        // The note view is hidden when the note is empty; item.note must be non-null here.
        activity.binding.oldData.setVisibility(item.note.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
