package app.calculator;

/**
 * Watches the 200 row: the base watcher reads et200 and fills total200, and setCount stores
 * twoHundredCount.
 */
public final class TwoHundreds200Watcher extends NoteCountWatcher {
    public TwoHundreds200Watcher(CounterFragment owner) {
        super(owner, owner.binding.et200, owner.binding.total200, 200);
    }

    @Override
    public void setCount(long count) {
        owner.twoHundredCount = count;
    }
}
