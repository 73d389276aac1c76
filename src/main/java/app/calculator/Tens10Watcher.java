package app.calculator;

/**
 * Watches the 10 row: the base watcher reads et10 and fills total10, and setCount stores tenCount.
 */
public final class Tens10Watcher extends NoteCountWatcher {
    public Tens10Watcher(CounterFragment owner) {
        super(owner, owner.binding.et10, owner.binding.total10, 10);
    }

    @Override
    public void setCount(long count) {
        owner.tenCount = count;
    }
}
