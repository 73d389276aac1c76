/*
 * Shows the entry's note in the fragment's oldData view and hides that view entirely when the note
 * is empty, so no blank line takes up space.
 */
package app.calculator;

import android.view.View;

import app.data.CashEntry;

public final class SetTextRunnable implements Runnable {

    public final CounterFragment fragment;

    public final CashEntry item;

    public SetTextRunnable(CounterFragment fragment, CashEntry item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void run() {
        fragment.binding.oldData.setText(item.note);
        fragment.binding.oldData.setVisibility(item.note.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
