/*
 * Reads the fragment's total amount aloud with a fixed word appended, through the fragment's
 * speech method.
 */
package app.calculator;

import android.view.View;

public final class RupeeSuffixClickListener implements View.OnClickListener {
    public final CounterFragment owner;

    public RupeeSuffixClickListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.speakText(owner.totalAmount + " रुपये");
    }
}
