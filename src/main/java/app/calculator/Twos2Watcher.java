package app.calculator;

/**
 * Watches the 2 row: the base watcher reads et2 and fills total2, and setCount stores twoCount.
 */
public final class Twos2Watcher extends NoteCountWatcher {
    public Twos2Watcher(CounterFragment owner) {
        super(owner, owner.binding.et2, owner.binding.total2, 2);
    }

    @Override
    public void setCount(long count) {
        owner.twoCount = count;
    }
}
