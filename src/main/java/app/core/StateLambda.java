package app.core;

import kotlin.Unit;

/**
 * Sets a screen state to true: the licence card asks the settings tab through it for the
 * subscription details (kind 21) and for an update check (kind 22).
 */
public final class StateLambda implements ValueSupplier {
    public final ScopeRef state;
    public final int kind;

    public StateLambda(ScopeRef state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
