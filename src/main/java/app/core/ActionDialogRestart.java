/*
 * Holds the arguments of one confirm-dialog call so Compose can replay it on recomposition. Its
 * invoke casts the composer and calls composeActionButton with the stored title, texts, icon and
 * callbacks, ORing 1 into the stored flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.composeActionButton (the confirm dialog): re-runs it with its arguments, marked as forced (bit 1). */
public final class ActionDialogRestart implements Function2<Object, Object, Object> {
    public final String title;
    public final String confirmText;
    public final String dismissText;
    /**
     * The icon content is stored here but passed last among the callbacks.
     */
    public final Function2 confirmIcon;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The caller's change flags as they were at the first call.
     */
    public final int changed;

    public ActionDialogRestart(String title, String confirmText, String dismissText, Function2 confirmIcon, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.title = title;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.confirmIcon = confirmIcon;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The order differs from the fields: flags first, then the texts, onConfirm, onDismiss and
        // confirmIcon before the composer. The changedArg argument is not read.
        AppUtils.composeActionButton(changed | 1, title, confirmText, dismissText, onConfirm, onDismiss, confirmIcon, composer);
        return Unit.INSTANCE;
    }
}
