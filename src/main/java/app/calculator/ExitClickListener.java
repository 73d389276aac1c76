/*
 * Quits the app from MainActivity by finishing it together with every activity beneath it in the
 * same task.
 */
package app.calculator;

import android.view.View;

import com.belnotix.counter.calculator.denomination.MainActivity;

public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
