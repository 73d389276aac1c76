/*
 * Sends the current counter bill as text to a messaging app, saving it first if needed. A 10-digit
 * number opens a chat link for that number, and any other number shares the text straight to the
 * app's package. An empty total shows a snackbar instead.
 */
package app.calculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.data.AppUtils;

public final class WhatsAppShareListener implements View.OnClickListener {
    public final CounterFragment owner;

    public WhatsAppShareListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.binding.finalTotal.getText().toString().length() > 3) {
            owner.saveIfNeeded();
            String shareBody = owner.buildShareText();
            String number = owner.binding.etNumber.getText().toString();

            // Exactly 10 characters qualify, so a 10-digit entry gets the +91 prefix, while an
            // 11-character entry containing a space falls back to the plain share.
            if (number.length() == 10) {
                // The bill text is URI-encoded so that spaces and line breaks survive in the
                // query.
                String data = "https://wa.me/+91" + number + "?text=" + Uri.encode(shareBody);
                AppUtils.openUri(owner.requireActivity(), data);
            } else {
                Context context = owner.requireActivity();
                try {
                    Intent sendIntent = new Intent("android.intent.action.MAIN");
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    // Limiting the intent to this package makes startActivity throw when that app
                    // is absent, and the catch turns the error into a toast.
                    sendIntent.setPackage("com.whatsapp");
                    context.startActivity(sendIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            AppUtils.showSnackbar(owner.requireActivity(), view, "Field Empty..", false);
        }
    }
}
