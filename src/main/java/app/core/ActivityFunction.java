/*
 * Runs one backup-screen action for its activity. Kind 0 asks the view model for the backup
 * archive and offers it through the system share sheet. Any other kind finishes the activity.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belvetec.ang.ui.backup.BackupActivity;
import com.quietstorm.ng.R;

import java.io.File;

import kotlin.Unit;

/**
 * A backup screen action bound to its activity. Kind 0 shares the backup archive (through the
 * app's {@code <pkg>.cache} file provider), kind 1 goes back.
 */
public final class ActivityFunction implements ValueSupplier {
    public final BackupActivity activity;
    public final int kind;

    public ActivityFunction(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 0 just closes the screen.
        if (kind != 0) {
            activity.finish();
            return Unit.INSTANCE;
        }
        File archive = activity.getViewModel().shareableBackup();
        // With no archive, the user gets a failure toast and nothing is shared.
        if (archive == null) {
            activity.getViewModel().toastError(R.string.toast_failure);
            return Unit.INSTANCE;
        }
        // FileProvider throws IllegalArgumentException unless this authority names a provider
        // whose configured paths include the file.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".cache", archive);
        // The read grant lets the app chosen in the share sheet open the content Uri; zip is the
        // declared type.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.title_configuration_share)));
        return Unit.INSTANCE;
    }
}
