/*
 * Captures the notice dialog's arguments so that Compose can call the dialog again later with
 * exactly those values.
 */
package app.core;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.NoticeDialog: re-runs it with the same arguments, marked as forced (bit 0). The kind only tells the call sites apart. */
public final class DialogRestart implements Function2 {
    public final String title;
    public final String message;
    public final String primaryLabel;
    public final String secondaryLabel;
    /**
     * Both callbacks are held as plain kotlin.Function and passed to NoticeDialog as they are.
     */
    public final Function onAction;
    public final Function onDismiss;
    public final int changed;
    public final int kind;

    public DialogRestart(String title, String message, String primaryLabel, String secondaryLabel, Function onAction, Function onDismiss, int changed, int kind) {
        this.title = title;
        this.message = message;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is ignored and the stored changed value is forwarded instead;
        // the composer argument is cast to the app's Composer type, so a caller must pass one of
        // that type.
        UpdateNoticeKt.NoticeDialog(title, message, primaryLabel, secondaryLabel, onAction, onDismiss, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
