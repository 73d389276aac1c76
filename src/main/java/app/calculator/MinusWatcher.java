package app.calculator;

/**
 * Watches etMinus; it has no row total and a value of 1, so the typed amount itself becomes
 * minusAmount.
 */
public final class MinusWatcher extends NoteCountWatcher {
    public MinusWatcher(CounterFragment owner) {
        super(owner, owner.binding.etMinus, null, 1);
    }

    @Override
    public void setCount(long count) {
        owner.minusAmount = count;
    }
}
