/*
 * Resets the counter screen by calling the fragment's clearAll on each click.
 */
package app.calculator;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final CounterFragment owner;

    public RefreshClickListener(CounterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.clearAll();
    }
}
