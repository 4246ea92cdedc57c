/*
 * Keeps the update dialog's arguments so the composer can re-run a composable on them. Kinds 0 and
 * 1 ignore the incoming flags and pass the stored changed value. Kind 2 reads the incoming flags
 * and passes 0.
 */
package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Blocks of the update dialog over its arguments: kind 0 re-runs UpdateOptions, kind 1 UpdateDetails,
 * marked as forced (bit 0); kind 2 (the bare UpdateDetails card) is no longer built: UpdateOptionsBody
 * hands the dialog's content to UpdateContent kind 0.
 */
public class UpdateOptionsRestart implements Function2 {
    public final CheckUpdateResult result;
    public final boolean isDownloading;
    public final Integer progressPercent;
    public final String statusMessage;
    public final boolean isReady;
    public final ComposeBlock onDownloadAsset;
    public final Function onPrimaryAction;
    public final Function onSecondaryAction;
    public final Function onDismiss;
    /**
     * The changed bitmask of the call that built this block. Kinds 0 and 1 hand it back on a
     * re-run.
     */
    public final int changed;
    public final int kind;

    public UpdateOptionsRestart(CheckUpdateResult result, boolean isDownloading, Integer progressPercent, String statusMessage,
            boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction, Function onSecondaryAction,
            Function onDismiss, int changed, int kind) {
        this.result = result;
        this.isDownloading = isDownloading;
        this.progressPercent = progressPercent;
        this.statusMessage = statusMessage;
        this.isReady = isReady;
        this.onDownloadAsset = onDownloadAsset;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // Kind 2 acts as a content lambda, so it decides from the flags the composer passes now,
        // not from the stored changed value.
        if (kind == 2) {
            int flags = (Integer) changedFlags;
            // The first argument is bit 0 of the flags, and the second is false only when the low
            // two bits equal 2 (for example, flags 2). When shouldExecute refuses, the whole group
            // is skipped.
            if (((Composer) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
                UpdateNoticeKt.UpdateDetails(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset,
                        onPrimaryAction, onSecondaryAction, onDismiss, (Composer) composer, 0);
            } else {
                ((Composer) composer).skipToGroupEnd();
            }
        } else if (kind == 0) {
            // For example, a stored changed of 6 is passed as 7, which forces the re-run.
            UpdateNoticeKt.UpdateOptions(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset,
                    onPrimaryAction, onSecondaryAction, onDismiss, (Composer) composer, changed | 1);
        } else {
            UpdateNoticeKt.UpdateDetails(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset,
                    onPrimaryAction, onSecondaryAction, onDismiss, (Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
