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
        this.chainEditor = null;
    }

    /** The proxy chain editor's extras and actions: see {@link #chainAction}. */
    public final com.belvetec.ang.ui.server.ServerProxyChainActivity chainEditor;

    public ActivityLambda(com.belvetec.ang.ui.server.ServerProxyChainActivity chainEditor, int kind) {
        this.activity = null;
        this.kind = kind;
        this.chainEditor = chainEditor;
    }

    /**
     * The proxy chain editor's, by kind: 0 the edited profile's guid ("guid", "" for a new one), 1
     * whether the service runs ("isRunning"), 2 the subscription a new chain joins
     * ("subscriptionId"), 3 deletes the profile and closes with a "deleted" result, 4 closes.
     */
    private Object chainAction() {
        android.content.Intent intent = chainEditor.getIntent();
        switch (kind) {
            case 0:
            case 2: {
                String value = intent.getStringExtra(kind == 0 ? "guid" : "subscriptionId");
                return value == null ? "" : value;
            }
            case 1:
                return intent.getBooleanExtra("isRunning", false);
            case 3: {
                String guid = chainEditor.profileId();
                ServerEditors.closeDeleted(chainEditor, guid);
                return Unit.INSTANCE;
            }
            default:
                chainEditor.finish();
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        return a();
    }

    @Override
    public Object a() {
        if (chainEditor != null) {
            return chainAction();
        }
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
