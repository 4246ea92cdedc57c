package app.core;

/** Kind 2: sets the state true (the generic editor's delete button opens its confirm). */
public final class StateSupplier implements ValueSupplier {
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public StateSupplier(androidx.compose.runtime.MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
