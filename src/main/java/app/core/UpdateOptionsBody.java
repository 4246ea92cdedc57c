package app.core;

import com.belvetec.ang.dto.CheckUpdateResult;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The update dialog's content: UpdateContent kind 0 (the tinted box around UpdateDetails) with the dialog's arguments. */
public final class UpdateOptionsBody implements Function2 {
    public final UpdateContent content;

    public UpdateOptionsBody(CheckUpdateResult result, boolean isDownloading, Integer progressPercent, String statusMessage,
            boolean isReady, ComposeBlock onDownloadAsset, Function onPrimaryAction, Function onSecondaryAction,
            Function onDismiss) {
        content = new UpdateContent(result, isDownloading, progressPercent, statusMessage, isReady, onDownloadAsset,
                supplier(onPrimaryAction), supplier(onSecondaryAction), supplier(onDismiss));
    }

    /** The dialog's no-argument callbacks as the ValueSupplier UpdateContent holds. */
    private static ValueSupplier supplier(Function action) {
        return action instanceof ValueSupplier ? (ValueSupplier) action : ((Function0) action)::invoke;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
