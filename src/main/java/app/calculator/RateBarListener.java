/*
 * Reacts to a rating from MainActivity's rating bar. High ratings open the app's store listing and
 * are recorded, and low ones open an email chooser for feedback.
 */
package app.calculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import app.data.AppUtils;
import app.data.CashPreferences;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class RateBarListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RateBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Four or more counts as high, so 4.0 goes to the store while 3.5 goes to email; fromUser
        // is not consulted.
        if (rating >= 4) {
            AppUtils.openStoreListing(activity);
            // app_rate is set only on the high path; a low rating stores nothing.
            CashPreferences.getPreferences(activity).edit().putBoolean("app_rate", true).apply();
        } else {
            // SENDTO with a mailto URI limits the chooser to apps that handle email.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Cash Calculate");
            emailIntent.setData(Uri.parse("mailto:support@mail.example"));
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                // Reached when no app can take the intent, so the user gets a toast instead of a
                // crash.
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
