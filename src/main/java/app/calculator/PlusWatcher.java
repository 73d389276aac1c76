package app.calculator;

/**
 * Watches etPlus; it has no row total and a value of 1, so the typed amount itself becomes
 * plusAmount.
 */
public final class PlusWatcher extends NoteCountWatcher {
    public PlusWatcher(CounterFragment owner) {
        super(owner, owner.binding.etPlus, null, 1);
    }

    @Override
    public void setCount(long count) {
        owner.plusAmount = count;
    }
}
