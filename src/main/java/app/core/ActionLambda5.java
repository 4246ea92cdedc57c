package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * A selector's pick: writes the chosen value into the screen's state. Kind 2 is the server editor's
 * transport mode selector (ContentLambda2's last case).
 */
public class ActionLambda5 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MutableState state;
    public final int kind;

    public ActionLambda5(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
