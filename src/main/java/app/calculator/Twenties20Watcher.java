package app.calculator;

/**
 * Watches the 20 row: the base watcher reads et20 and fills total20, and setCount stores
 * twentyCount.
 */
public final class Twenties20Watcher extends NoteCountWatcher {
    public Twenties20Watcher(CounterFragment owner) {
        super(owner, owner.binding.et20, owner.binding.total20, 20);
    }

    @Override
    public void setCount(long count) {
        owner.twentyCount = count;
    }
}
