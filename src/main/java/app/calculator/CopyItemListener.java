/*
 * Copies one history entry's text to the clipboard when its copy button is pressed, then confirms
 * with a snackbar.
 */
package app.calculator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import app.data.AppUtils;
import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;

public final class CopyItemListener implements View.OnClickListener {
    public final CashHistoryAdapter.ItemViewHolder holder;
    public final CashEntry item;

    public CopyItemListener(CashHistoryAdapter.ItemViewHolder holder, CashEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The host is cast to CashHistoryActivity; any other host type fails here with a
        // ClassCastException.
        CashHistoryActivity activity = (CashHistoryActivity) holder.adapter.host;
        // The text is built by the activity from the entry id, not read from the row's views.
        String text = activity.getEntryText(item.id);
        ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", text));
        AppUtils.showSnackbar(activity, view, "Copied!", true);
    }
}
