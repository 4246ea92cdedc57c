/*
 * Captures every argument of one selectionDialog call, so that when Compose re-runs the restart
 * group the same dialog is composed again with the original values and whatever composer the
 * restart supplies.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.selectionDialog: re-runs it with its arguments, marked as forced (bit 1). */
public final class SelectionDialogRestart implements Function2<Object, Object, Object> {
    public final String title;
    public final List items;
    public final Function2 onSelect;
    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The flags from the original call; invoke ignores the flags it is handed and reuses these
     * instead.
     */
    public final int changed;

    public SelectionDialogRestart(String title, List items, Function2 onSelect, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // OR-ing in 1 leaves the other flags as they were, so a stored changed of 6 is passed on
        // as 7.
        AppUtils.selectionDialog(title, items, onSelect, confirmText, dismissText, onConfirm, onDismiss, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
