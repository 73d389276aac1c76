/*
 * Shares one history entry's text through the system chooser when its share button is pressed.
 */
package app.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.AppUtils;
import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.CashHistoryActivity;

public final class ShareItemListener implements View.OnClickListener {
    public final CashHistoryAdapter.ItemViewHolder holder;
    public final CashEntry item;

    public ShareItemListener(CashHistoryAdapter.ItemViewHolder holder, CashEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // As with copy, the host must be a CashHistoryActivity or this cast fails.
        CashHistoryActivity activity = (CashHistoryActivity) holder.adapter.host;
        // The snackbar appears before the chooser opens, whether or not the user goes on to share.
        AppUtils.showSnackbar(activity, view, "Shared!", true);
        String text = activity.getEntryText(item.id);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setDataAndType(Uri.parse(""), "text/plain");
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
