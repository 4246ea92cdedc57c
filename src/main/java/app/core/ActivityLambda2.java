package app.core;

import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home's text inputs: 0 the configs tab's pasted links (imported), 1 the settings' language
 * (stored under pref_language; the activity restarts in it), 2 the settings' core mode (stored
 * under pref_mode: "VPN" or proxy only).
 */
public final class ActivityLambda2 implements Function1 {
    public final QuietStormActivity activity;
    public final int kind;

    public ActivityLambda2(QuietStormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String text = (String) value;
        switch (kind) {
            case 0:
                MainViewModel.importConfigs(activity.getViewModel(), text);
                break;
            case 1:
                MmkvManager.storage().encode("pref_language", text);
                activity.recreate();
                break;
            default:
                MmkvManager.storage().encode("pref_mode", text);
                break;
        }
        return Unit.INSTANCE;
    }
}
