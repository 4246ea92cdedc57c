package app.core;

/** A collected flow's current value, as the per-app screen reads its four states. */
public final class ObservedState implements StateReader<Object> {
    private final lk4 state;

    public ObservedState(lk4 state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }
}
