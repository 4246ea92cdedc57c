package app.core;

/** A text field's change callback: writes the new value into the state (as ActionLambda5 does). */
public final class StateWriter extends ActionLambda5 implements ValueConsumer {
    public StateWriter(StateSource state, int kind) {
        super(state, kind);
    }
}
