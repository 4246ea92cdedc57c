/*
 * Holds the flag and both callbacks of one info-screen call so Compose can replay it. Its invoke
 * casts the composer and calls AppUtils.actionList again with bit 0 set in the stored change
 * flags.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.actionList (the info screen): re-runs it with its arguments, marked as forced (bit 1). */
public final class ActionListRestart implements Function2<Object, Object, Object> {
    /**
     * The caller's change flags; invoke ORs 1 into them.
     */
    public final int changed;
    public final Function0 onDeleteCancelled;
    public final Function0 onContinueClicked;
    public final boolean isSwitchAreaShown;

    public ActionListRestart(int changed, Function0 onDeleteCancelled, Function0 onContinueClicked, boolean isSwitchAreaShown) {
        this.changed = changed;
        this.onDeleteCancelled = onDeleteCancelled;
        this.onContinueClicked = onContinueClicked;
        this.isSwitchAreaShown = isSwitchAreaShown;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The argument order differs from the constructor: the flag comes first, then
        // onDeleteCancelled, onContinueClicked, the composer and the flags. The changedArg
        // argument is not read.
        AppUtils.actionList(isSwitchAreaShown, onDeleteCancelled, onContinueClicked, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
