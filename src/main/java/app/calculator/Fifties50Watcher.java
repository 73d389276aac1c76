/*
 * Watches the 50 row: the base watcher reads et50 and fills total50, and setCount stores
 * fiftyCount.
 */
package app.calculator;

public final class Fifties50Watcher extends NoteCountWatcher {
    public Fifties50Watcher(CounterFragment owner) {
        super(owner, owner.binding.et50, owner.binding.total50, 50);
    }

    @Override
    public void setCount(long count) {
        owner.fiftyCount = count;
    }
}
