package app.calculator;

/**
 * Watches the 2000 row: the base watcher reads et2000 and fills total2000, and setCount stores
 * twoThousandCount.
 */
public final class TwoThousands2000Watcher extends NoteCountWatcher {
    public TwoThousands2000Watcher(CounterFragment owner) {
        super(owner, owner.binding.et2000, owner.binding.total2000, 2000);
    }

    @Override
    public void setCount(long count) {
        owner.twoThousandCount = count;
    }
}
