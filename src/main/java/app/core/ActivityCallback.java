package app.core;

import android.app.Activity;
import android.content.Intent;

import com.belvetec.ang.ui.AboutActivity;
import com.belvetec.ang.ui.ScannerActivity;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import kotlin.Unit;

/**
 * A screen callback bound to its activity. Kind 0: back navigation, which finishes the activity
 * (the About screen's onBack). Kinds 4 to 11 are the home's activation gate (ComposeLambdaHost
 * kind 1): 4 and 5 reload and close its plan list, 6 and 7 answer the auto-optimize prompt, 8
 * activates the entered key, 9 scans a key from a QR code, 10 opens the About screen (support
 * links), 11 opens the plan list.
 */
public final class ActivityCallback implements ValueSupplier, fp1 {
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
}
