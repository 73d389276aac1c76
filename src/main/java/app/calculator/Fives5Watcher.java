/*
 * Watches the 5 row: the base watcher reads et5 and fills total5, and setCount stores fiveCount.
 */
package app.calculator;

public final class Fives5Watcher extends NoteCountWatcher {
    public Fives5Watcher(CounterFragment owner) {
        super(owner, owner.binding.et5, owner.binding.total5, 5);
    }

    @Override
    public void setCount(long count) {
        owner.fiveCount = count;
    }
}
