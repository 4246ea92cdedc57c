package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The update dialog's dismiss request: ignored for a mandatory update, else handed to onDismiss. kind only tells the call sites apart. */
public final class DismissGuard implements Function0 {
    public final boolean mandatory;
    public final Object onDismiss;
    public final int kind;

    public DismissGuard(boolean mandatory, Object onDismiss, int kind) {
        this.mandatory = mandatory;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!mandatory) {
            ((Function0) onDismiss).invoke();
        }
        return Unit.INSTANCE;
    }
}
