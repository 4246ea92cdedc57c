package app.core;

import android.app.Activity;
import android.content.Intent;

import android.net.Uri;

import com.belvetec.ang.dto.entities.WebDavConfig;
import com.belvetec.ang.ui.AboutActivity;
import com.belvetec.ang.ui.backup.BackupActivity;
import com.belvetec.ang.ui.ScannerActivity;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen callback bound to its activity. Kind 0: back navigation, which finishes the activity
 * (the About screen's onBack). Kinds 4 to 11 are the home's activation gate (ComposeLambdaHost
 * kind 1): 4 and 5 reload and close its plan list, 6 and 7 answer the auto-optimize prompt, 8
 * activates the entered key, 9 scans a key from a QR code, 10 opens the About screen (support
 * links), 11 opens the plan list. As a Function1, kinds 0 to 2 are the backup screen's: 0 backs up
 * to the picked Uri, 1 restores from it, 2 saves the WebDAV settings.
 */
public final class ActivityCallback implements ValueSupplier, fp1, Function1 {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return a();
    }

    @Override
    public Object a() {
        if (kind < 4) {
            activity.finish();
            return Unit.INSTANCE;
        }
        QuietStormActivity home = (QuietStormActivity) activity;
        MainViewModel model = home.getViewModel();
        switch (kind) {
            case 4:
                model.syncRemote(false);
                break;
            case 5:
                model.setSmartConnect(false);
                break;
            case 6:
                model.setAutoOptimizeEnabled(true);
                break;
            case 7:
                model.setAutoOptimizeEnabled(false);
                break;
            case 8:
                model.submitLicenseKey(null);
                break;
            case 9:
                home.scanLauncher.launch(new Intent(home, ScannerActivity.class));
                break;
            case 10:
                home.startActivity(new Intent(home, AboutActivity.class));
                break;
            default:
                model.setSmartConnect(true);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        BackupViewModel model = ((BackupActivity) activity).getViewModel();
        switch (kind) {
            case 0:
                model.backupTo((Uri) value);
                break;
            case 1:
                model.restoreFrom((Uri) value);
                break;
            default:
                model.saveWebDavConfig((WebDavConfig) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
