package app.calculator;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;

/**
 * Asks before deleting one history entry; only YES runs DeleteHistoryClickListener, with the entry id,
 * the position and the clicked view.
 */
public final class DeleteItemListener implements View.OnClickListener {
    public final CashHistoryAdapter.ItemViewHolder holder;
    public final CashEntry item;

    public DeleteItemListener(CashHistoryAdapter.ItemViewHolder holder, CashEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        CashHistoryActivity activity = (CashHistoryActivity) holder.adapter.host;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete");
        builder.setMessage("Are you sure delete this item");
        DeleteHistoryClickListener confirmListener = new DeleteHistoryClickListener(activity, item.id, position, view);
        builder.setPositiveButton("YES", confirmListener);
        // NO uses one shared DismissListener for every dialog, so it must hold no per-item state.
        builder.setNegativeButton("NO", DismissListener.INSTANCE);
        builder.create().show();
    }
}
