package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The per-app card's change handlers. Kind 10 (the switch): hands the new value on and, when the
 * switch goes off, closes the app list. Kind 11 (the package field): keeps the new text in the
 * state, then hands it on.
 */
public final class ValueChangeAction implements Function1 {
    public final Function1 callback;
    public final MutableState state;
    public final int kind;

    public ValueChangeAction(Function1 callback, MutableState state, int kind) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 10) {
            callback.invoke(value);
            if (!((Boolean) value).booleanValue()) {
                state.setValue(Boolean.FALSE);
            }
        } else {
            state.setValue(value);
            callback.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
