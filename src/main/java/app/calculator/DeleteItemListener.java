package app.calculator;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;

/**
 * Asks before deleting one history entry; only YES runs DeleteConfirmListener, with the entry id,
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
        int position = holder.e();
        CashHistoryActivity activity = (CashHistoryActivity) holder.adapter.host;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Delete";
        params.mMessage = "Are you sure delete this item";
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(activity, item.id, position, view);
        params.mPositiveButtonText = "YES";
        params.mPositiveButtonListener = confirmListener;
        params.mNegativeButtonText = "NO";
        // NO uses one shared DismissDialogListener for every dialog, so it must hold no per-item
        // state.
        params.mNegativeButtonListener = DismissDialogListener.INSTANCE;
        builder.a().show();
    }
}
