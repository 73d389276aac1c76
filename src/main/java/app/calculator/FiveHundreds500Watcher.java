/*
 * Watches the 500 row: the base watcher reads et500 and fills total500, and setCount stores
 * fiveHundredCount.
 */
package app.calculator;

public final class FiveHundreds500Watcher extends NoteCountWatcher {
    public FiveHundreds500Watcher(CounterFragment owner) {
        super(owner, owner.binding.et500, owner.binding.total500, 500);
    }

    @Override
    public void setCount(long count) {
        owner.fiveHundredCount = count;
    }
}
