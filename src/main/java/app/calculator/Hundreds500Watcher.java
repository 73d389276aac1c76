package app.calculator;

public final class Hundreds500Watcher extends NoteCountWatcher {
    public Hundreds500Watcher(CounterFragment owner) {
        super(owner, owner.binding.et500, owner.binding.total500, 500);
    }

    @Override
    public void setCount(long count) {
        owner.fiveHundredCount = count;
    }
}
