/*
 * Reads the total note count aloud through the fragment's speech method, with a fixed word
 * appended after the count.
 */
package app.calculator;

import android.view.View;

public final class NoteSuffixClickListener implements View.OnClickListener {
    public final CounterFragment owner;

    public NoteSuffixClickListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.speakText(owner.binding.totalNotes.getText().toString() + " नोट");
    }
}
