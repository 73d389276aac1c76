/*
 * Helpers for UI and text: a colored Snackbar, Indian digit grouping for whole and decimal
 * numbers, intents that open the store page or any URI, and a weekday-prefixed timestamp. Both
 * number formatters print plain digits with a US-locale DecimalFormat, then insert commas with one
 * regex replacement using the shared precompiled pattern.
 */
package app.data;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belnotix.counter.calculator.denomination.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class AppUtils {
    // Matches each digit that ends a group: three digits stand after the last one, and pairs
    // before that, up to the decimal point or the end.
    private static final Pattern INDIAN_GROUPS = Pattern.compile("(\\d)(?=(\\d\\d)*\\d{3}(?!\\d))");

    public static void showSnackbar(Context mContext, View view, String message, Boolean isSuccess) {
        // Duration 0 is Snackbar.LENGTH_LONG, and the zero padding lets the background color fill
        // the whole bar.
        Snackbar snackbar = Snackbar.make(view, message, 0);
        View snackBarView = snackbar.getView();
        snackBarView.setPadding(0, 0, 0, 0);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackBarView.setBackgroundColor(ContextCompat.getColor(mContext, isSuccess ? R.color.success : R.color.error));

        TextView tv = snackBarView.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.only_white));
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        // Centering uses text alignment from Marshmallow up and horizontal gravity on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        snackbar.show();
    }

    public static String formatIndianLong(long lng) {
        // Locale.US gives ASCII digits, '-' and a '.' decimal point, which the regex depends on.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // DecimalFormat keeps only one grouping size, so INDIAN_GROUPS adds the commas (12,00,000).
        format.applyPattern("0");
        // Pattern "0" prints no group separators, so the regex sees one digit run: "1200000"
        // matches after the 2 and the first 0 of "000", giving "12,00,000".
        return INDIAN_GROUPS.matcher(format.format(lng)).replaceAll("$1,");
    }

    public static String formatIndianDouble(Double lng) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // Up to three fraction digits with trailing zeros dropped, so 2.5 prints "2.5" and 3.0
        // prints "3".
        // The fraction has too few digits for INDIAN_GROUPS to match in it.
        format.applyPattern("0.###");
        // The integer part is grouped as in formatIndianLong, and extra fraction digits are
        // rounded half-even: 1234567.5 gives "12,34,567.5", and 1.23456 gives "1.235".
        return INDIAN_GROUPS.matcher(format.format(lng)).replaceAll("$1,");
    }

    public static void openStoreListing(Context context) {
        try {
            // The market: scheme opens the installed store app, and if no activity handles it, the
            // web listing URL is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void openUri(Context context, String uri) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        try {
            browserIntent.setData(Uri.parse(uri));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            // Any failure from parsing or starting the activity, including no app for the URI,
            // becomes a short toast, and a null message shows as "null".
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        String dateTime = sdf1.format(date);
        SimpleDateFormat sdf3 = new SimpleDateFormat("EEEE");
        // The result is the full weekday name in the default locale, then ", ", then the
        // dd-MM-yyyy date and a 12-hour time with its AM/PM marker.
        return sdf3.format(date) + ", " + dateTime;
    }
}
