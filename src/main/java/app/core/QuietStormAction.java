/*
 * Zero-argument callback that runs one fixed action on a QuietStormActivity, chosen by kind when
 * it is invoked. Kind 0 builds a MainViewModel for the activity's application. Kinds 15 and 17
 * start ScannerActivity through two different launchers. Every other kind makes one call on the
 * activity's view model and returns Unit. Several kinds share a call: for example, 5, 11 and 18
 * all call setProxyFlags(true).
 */
package app.core;

import android.content.Intent;

import com.belvetec.ang.ui.ScannerActivity;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import java.util.Objects;
import kotlin.Unit;

/**
 * Represents a user interface action callback for the QuietStorm activity.
 */
public final class QuietStormAction implements ValueSupplier {

    /**
     * Set at construction; each instance always takes the same branch.
     */
    public final int kind;

    /**
     * The source activity context component.
     */
    public final QuietStormActivity activity;

    public QuietStormAction(QuietStormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        QuietStormActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = QuietStormActivity.INIT_TOKEN;
                // Kind 0 returns the new view model instead of Unit. requireNonNull throws if the
                // activity has no application yet.
                return new MainViewModel(Objects.requireNonNull(activity.getApplication()));
            case 15:
                // Kinds 15 and 17 open the same screen through different launchers, so each scan
                // result goes to the callback registered for the launcher that started it.
                activity.configScanLauncher.launch(new Intent(activity, ScannerActivity.class));
                return unit;
            case 16:
                int i3 = QuietStormActivity.INIT_TOKEN;
                // Kinds 16 and 10 pass true and false to setRoutingEnabled.
                activity.getViewModel().setRoutingEnabled(true);
                return unit;
            case 17:
                activity.scanLauncher.launch(new Intent(activity, ScannerActivity.class));
                return unit;
            case 18:
                int i4 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setProxyFlags(true);
                return unit;
            case 19:
                int i5 = QuietStormActivity.INIT_TOKEN;
                // Kinds 19 and 12 pass true and false to refreshAccountStatus.
                activity.getViewModel().refreshAccountStatus(true);
                return unit;
            case 1:
                int i6 = QuietStormActivity.INIT_TOKEN;
                // Kinds 1 and 2 pass true and false to setAutoOptimizeEnabled.
                activity.getViewModel().setAutoOptimizeEnabled(true);
                return unit;
            case 20:
                int i7 = QuietStormActivity.INIT_TOKEN;
                // Kinds 20 and 9 pass true and false to setVpnFlags.
                activity.getViewModel().setVpnFlags(true);
                return unit;
            case 21:
                int i8 = QuietStormActivity.INIT_TOKEN;
                // Kinds 21 and 4 make this same call. Kind 22 passes false instead. All three pass
                // null as the first argument.
                activity.getViewModel().setServerSelection(null, true);
                return unit;
            case 22:
                int i9 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setServerSelection(null, false);
                return unit;
            case 23:
                int i10 = QuietStormActivity.INIT_TOKEN;
                // Kinds 23 and 14, and any unlisted kind, pass true here. Kind 28 passes false.
                activity.getViewModel().setSmartConnect(true);
                return unit;
            case 24:
                int i11 = QuietStormActivity.INIT_TOKEN;
                // Kinds 24 and 6 make the same call.
                activity.getViewModel().checkForUpdates(true);
                return unit;
            case 25:
                int i12 = QuietStormActivity.INIT_TOKEN;
                // Kinds 25 and 3 both call notifyStatus(false, true).
                activity.getViewModel().notifyStatus(false, true);
                return unit;
            case 26:
                int i13 = QuietStormActivity.INIT_TOKEN;
                // Kinds 26 and 7 make the same call.
                activity.getViewModel().setServiceEnabled(true);
                return unit;
            case 27:
                int i14 = QuietStormActivity.INIT_TOKEN;
                // Reloads the plans (8 reloads the messages). Elsewhere, false closes an overlay screen
                // and the matching case with true opens it.
                activity.getViewModel().syncRemote(false);
                return unit;
            case 28:
                int i15 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setSmartConnect(false);
                return unit;
            case 2:
                int i16 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setAutoOptimizeEnabled(false);
                return unit;
            case 3:
                int i17 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().notifyStatus(false, true);
                return unit;
            case 4:
                int i18 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setServerSelection(null, true);
                return unit;
            case 5:
                int i19 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setProxyFlags(true);
                return unit;
            case 6:
                int i20 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().checkForUpdates(true);
                return unit;
            case 7:
                int i21 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setServiceEnabled(true);
                return unit;
            case 8:
                int i22 = QuietStormActivity.INIT_TOKEN;
                // Kind 8 is the only caller of registerPushToken, and it passes false.
                activity.getViewModel().registerPushToken(false);
                return unit;
            case 9:
                int i23 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setVpnFlags(false);
                return unit;
            case 10:
                int i24 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setRoutingEnabled(false);
                return unit;
            case 11:
                int i25 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setProxyFlags(true);
                return unit;
            case 12:
                int i26 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().refreshAccountStatus(false);
                return unit;
            case 13:
                int i27 = QuietStormActivity.INIT_TOKEN;
                // Kind 13 is the only kind that changes the connection mode, and it sets it to
                // TabKind.Configs.
                activity.getViewModel().setConnectionMode(TabKind.Configs);
                return unit;
            case 14:
            // Any kind not listed falls through here, the same as 14 and 23, and opens the plans
            // screen.
            default:
                int i28 = QuietStormActivity.INIT_TOKEN;
                activity.getViewModel().setSmartConnect(true);
                return unit;
        }
    }
}
