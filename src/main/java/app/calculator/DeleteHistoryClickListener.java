/*
 * Handles the confirm button of a delete prompt for one history entry. It dismisses the dialog,
 * deletes the record by id from the database, removes it from the shown list and announces the
 * deletion in a snackbar.
 */
package app.calculator;

import android.content.DialogInterface;
import android.view.View;

import app.data.AppUtils;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;

public final class DeleteHistoryClickListener implements DialogInterface.OnClickListener {

    public final CashHistoryActivity activity;

    public final long id;

    public final int position;

    public final View view;

    public DeleteHistoryClickListener(CashHistoryActivity activity, long id, int position, View view) {
        this.activity = activity;
        this.id = id;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CashHistoryActivity activity = this.activity;
        long id = this.id;
        int position = this.position;
        View view = this.view;
        dialog.dismiss();
        activity.database.deleteHistory(id);
        // position is fixed at construction and must still index the entry with this id, or
        // another row is removed.
        activity.historyList.remove(position);
        activity.adapter.notifyDataSetChanged();
        AppUtils.showSnackbar(
                activity,
                view,
                "History Delete!",
                true
        );
    }
}
