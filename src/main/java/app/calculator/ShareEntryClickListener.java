/*
 * Shares the current counter bill as plain text through the system chooser, saving it first if
 * needed. An empty total shows a snackbar instead.
 */
package app.calculator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.AppUtils;

public final class ShareEntryClickListener implements View.OnClickListener {
    public final CounterFragment owner;

    public ShareEntryClickListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Same emptiness rule as saving: a total of three characters or fewer counts as empty.
        if (owner.binding.finalTotal.getText().toString().length() > 3) {
            // saveIfNeeded runs before the text is built, so any save happens ahead of sharing.
            owner.saveIfNeeded();
            String message = owner.buildShareText();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setDataAndType(Uri.parse(""), "text/plain");
            owner.startActivity(Intent.createChooser(intent, "Share via"));
        } else {
            AppUtils.showSnackbar(owner.requireActivity(), view, "Field Empty..", false);
        }
    }
}
