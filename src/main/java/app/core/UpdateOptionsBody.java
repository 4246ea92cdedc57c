package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The update dialog's content: the update details card (UpdateDetails) with the dialog's arguments. */
public final class UpdateOptionsBody implements Function2 {
    public final CheckUpdateResult result;
    public final boolean isDownloading;
    public final Integer progressPercent;
    public final String statusMessage;
    public final boolean isReady;
    public final ComposeBlock onDownloadAsset;
    public final Function onPrimaryAction;
    public final Function onSecondaryAction;
    public final Function onDismiss;

    public UpdateOptionsBody(CheckUpdateResult result, boolean isDownloading, Integer progressPercent, String statusMessage,
            boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction, Function onSecondaryAction,
            Function onDismiss) {
        this.result = result;
        this.isDownloading = isDownloading;
        this.progressPercent = progressPercent;
        this.statusMessage = statusMessage;
        this.isReady = isReady;
        this.onDownloadAsset = onDownloadAsset;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            UpdateNoticeKt.UpdateDetails(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset,
                    onPrimaryAction, onSecondaryAction, onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
