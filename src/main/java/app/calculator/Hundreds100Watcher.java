package app.calculator;

/**
 * Watches the 100 row: the base watcher reads et100 and fills total100, and setCount stores
 * hundredCount.
 */
public final class Hundreds100Watcher extends NoteCountWatcher {
    public Hundreds100Watcher(CounterFragment owner) {
        super(owner, owner.binding.et100, owner.binding.total100, 100);
    }

    @Override
    public void setCount(long count) {
        owner.hundredCount = count;
    }
}
