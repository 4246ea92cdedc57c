package app.core;

import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import kotlin.Unit;

/**
 * The home's overlay actions over the activity's view model: 0 closes the promo, 1 to 3 are the
 * subscription quota card's refresh (the account check), renew (the plans) and details (back to
 * the home).
 */
public final class ActivityLambda implements ValueSupplier, fp1 {
    public final QuietStormActivity activity;
    public final int kind;

    public ActivityLambda(QuietStormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return a();
    }

    @Override
    public Object a() {
        MainViewModel model = activity.getViewModel();
        switch (kind) {
            case 0:
                model.setProxyFlags(false);
                break;
            case 1:
                model.refreshAccountStatus(true);
                break;
            case 2:
                model.setSmartConnect(true);
                break;
            default:
                model.setServiceEnabled(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
