package app.core;

/**
 * A click that sets the state it holds: kind 20 (ComposeLambdaHost's browser/details buttons) shows
 * the details (true).
 */
public final class ObjectHolderAction implements fp1 {
    public final oy2 state;
    public final int kind;

    public ObjectHolderAction(oy2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        state.setValue(Boolean.TRUE);
        return r85.a;
    }
}
