package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.application (the delete-confirm dialog); the kind only tells the callers apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class DeleteDialogRestart implements Function2<Object, Object, Object> {
    public final String label;
    public final Function0 onDeletedPressed;
    public final Function0 onDismiss;
    public final int changed;
    public final int kind;

    public DeleteDialogRestart(String label, Function0 onDeletedPressed, Function0 onDismiss, int changed, int kind) {
        this.label = label;
        this.onDeletedPressed = onDeletedPressed;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.application(label, onDeletedPressed, onDismiss, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
