package app.calculator;

/**
 * Watches the 1 row: the base watcher reads et1 and fills total1, and setCount stores oneCount.
 */
public final class Ones1Watcher extends NoteCountWatcher {
    public Ones1Watcher(CounterFragment owner) {
        super(owner, owner.binding.et1, owner.binding.total1, 1);
    }

    @Override
    public void setCount(long count) {
        owner.oneCount = count;
    }
}
