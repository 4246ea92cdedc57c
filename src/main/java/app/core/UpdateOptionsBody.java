package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;

import kotlin.Function;

/** The update dialog's content: the update details card (UpdateDetails) with the dialog's arguments (UpdateOptionsRestart kind 2). */
public final class UpdateOptionsBody extends UpdateOptionsRestart {
    public UpdateOptionsBody(CheckUpdateResult result, boolean isDownloading, Integer progressPercent, String statusMessage,
            boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction, Function onSecondaryAction,
            Function onDismiss) {
        super(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset, onPrimaryAction,
                onSecondaryAction, onDismiss, 0, 2);
    }
}
