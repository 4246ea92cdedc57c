package app.core;


import com.belvetec.ang.ui.server.ServerCustomConfigActivity;

import kotlin.Unit;

/**
 * The custom config editor's extras and actions, by kind: 0 the edited profile's guid ("guid", ""
 * for a new one), 1 whether the service runs ("isRunning"), 2 deletes the profile and its raw config
 * and closes the editor with a "deleted" result, 3 closes it.
 */
public final class ConfigLambda implements ValueSupplier {
    public final ServerCustomConfigActivity activity;
    public final int kind;

    public ConfigLambda(ServerCustomConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String guid = activity.getIntent().getStringExtra("guid");
                return guid == null ? "" : guid;
            }
            case 1:
                return activity.getIntent().getBooleanExtra("isRunning", false);
            case 2: {
                String guid = activity.getConfigId();
                ServerEditors.closeDeleted(activity, guid);
                return Unit.INSTANCE;
            }
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
