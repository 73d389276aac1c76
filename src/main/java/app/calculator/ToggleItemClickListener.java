/*
 * The flag lives on the shared CashEntry, so the new state survives rebinding, and only the row at
 * the stored position is redrawn.
 */
package app.calculator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.CashEntry;

/**
 * Flips the expanded flag of one history entry, then notifies the adapter for that row.
 */
public final class ToggleItemClickListener implements View.OnClickListener {

    public final CashHistoryAdapter adapter;

    public final CashEntry item;

    public final int position;

    public ToggleItemClickListener(CashHistoryAdapter adapter, CashEntry item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.Adapter adapter = this.adapter;
        CashEntry item = this.item;
        // The position is fixed when the listener is built, so if rows shift before the click, the
        // flipped entry and the redrawn row can differ.
        int position = this.position;
        item.expanded = !item.expanded;
        adapter.notifyItemChanged(position);
    }
}
