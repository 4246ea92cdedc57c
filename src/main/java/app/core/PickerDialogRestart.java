/*
 * Keeps every argument of one pickerDialog call so that the composition can run the dialog again
 * with the same values when it restarts that group.
 */
package app.core;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart block of AppUtils.pickerDialog: re-runs it with its arguments, marked as forced (bit 1). */
public final class PickerDialogRestart implements Function2<Object, Object, Object> {
    public final List items;
    public final Function3 itemContent;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String title;
    public final Object selected;
    public final boolean showCheck;
    public final int changed;
    public final int defaults;

    /**
     * The references are stored as passed, so a list changed after construction is seen by the
     * next restart.
     */
    public PickerDialogRestart(List items, Function3 itemContent, Function1 onSelect, Function0 onDismiss, String title, Object selected, boolean showCheck, int changed, int defaults) {
        this.items = items;
        this.itemContent = itemContent;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.title = title;
        this.selected = selected;
        this.showCheck = showCheck;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // composerArg must be a Composer or the cast throws ClassCastException. changedArg is not
        // read; the stored flags are used instead. defaults goes through unchanged, so parameters
        // left at their defaults in the first call stay defaulted.
        AppUtils.pickerDialog(items, itemContent, onSelect, onDismiss, title, selected, showCheck, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
