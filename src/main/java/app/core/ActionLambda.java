package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A row or button click that raises a screen's flag, showing what the flag guards: kind 2 the About
 * screen's licence dialog, 8 to 11 the backup screen's backup, restore, cleanup and WebDAV dialogs,
 * 16 the server editor's delete confirmation.
 */
public final class ActionLambda implements ValueSupplier {
    public final MutableState state;
    public final int kind;

    public ActionLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public ActionLambda(StateSource state, int kind) {
        this(state.state, kind);
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
