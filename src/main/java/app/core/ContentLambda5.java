package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog's answer (kind 1): closes the dialog, then runs the primary action for a yes and the
 * secondary one otherwise.
 */
public final class ContentLambda5 implements Function1 {
    public final ValueSupplier primary;
    public final ValueSupplier secondary;
    public final MutableState dialogState;
    public final int kind;

    public ContentLambda5(ValueSupplier primary, ValueSupplier secondary, MutableState dialogState, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object confirmed) {
        dialogState.setValue(Boolean.FALSE);
        (Boolean.TRUE.equals(confirmed) ? primary : secondary).invoke();
        return Unit.INSTANCE;
    }
}
