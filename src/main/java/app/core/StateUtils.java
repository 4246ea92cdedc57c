package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/** State update helpers. */
public final class StateUtils {
    private StateUtils() {
    }

    /** Sets the state to the function of its current value. */
    public static void apply(Object state, Function1 update) {
        MutableState target = (MutableState) state;
        target.setValue(update.invoke(target.getValue()));
    }
}
