package app.core;

import kotlin.Unit;

/** Opens what a boolean state shows: kind 20, the details of the browser prompt (ComposeLambdaHost kind 20). */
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
        return Unit.INSTANCE;
    }
}
