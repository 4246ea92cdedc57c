package app.core;

import kotlin.Unit;

/** A text field's change callback: writes the new value into the state. */
public final class StateWriter implements ValueConsumer {
    public final StateSource state;
    public final int kind;

    public StateWriter(StateSource state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
