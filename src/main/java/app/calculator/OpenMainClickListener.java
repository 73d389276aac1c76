/*
 * Opens the main screen for one history entry by passing its id as the long extra "id". It then
 * finishes the history screen so that screen leaves the back stack.
 */
package app.calculator;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.data.CashEntry;
import app.data.HistoryCallback;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;
import com.belnotix.counter.calculator.denomination.MainActivity;

public final class OpenMainClickListener implements View.OnClickListener {

    public final CashHistoryAdapter.ItemViewHolder holder;

    public final CashEntry item;

    public OpenMainClickListener(CashHistoryAdapter.ItemViewHolder holder, CashEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CashHistoryAdapter.ItemViewHolder holder = this.holder;
        CashEntry item = this.item;
        HistoryCallback host = holder.adapter.host;
        long id = item.id;
        // The host is cast to CashHistoryActivity, so this works only when the adapter's host is
        // that activity; any other HistoryCallback throws ClassCastException.
        Activity activity = (CashHistoryActivity) host;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.finish();
    }
}
