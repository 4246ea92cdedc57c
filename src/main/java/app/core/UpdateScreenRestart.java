/*
 * Keeps UpdateScreen's state and callbacks so the composer can re-run UpdateScreen when its scope
 * is invalidated.
 */
package app.core;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.UpdateScreen: re-runs it with the same arguments, marked as forced (bit 0). The kind only tells the call sites apart. */
public final class UpdateScreenRestart implements Function2 {
    public final UpdateUiState state;
    public final ComposeBlock onDownloadAsset;
    public final Function onPrimaryAction;
    public final Function onSecondaryAction;
    public final Function onDismiss;
    /**
     * The bitmask from the original call. invoke passes it on with bit 0 set.
     */
    public final int changed;
    public final int kind;

    public UpdateScreenRestart(UpdateUiState state, ComposeBlock onDownloadAsset, Function onPrimaryAction, Function onSecondaryAction, Function onDismiss, int changed, int kind) {
        this.state = state;
        this.onDownloadAsset = onDownloadAsset;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The flags the composer passes in are ignored. For example, a stored changed of 4 goes
        // out as 5, whatever changedFlags holds.
        UpdateNoticeKt.UpdateScreen(state, onDownloadAsset, onPrimaryAction, onSecondaryAction, onDismiss, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
