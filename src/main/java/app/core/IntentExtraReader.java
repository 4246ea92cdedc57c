package app.core;

import com.belvetec.ang.ui.server.ServerActivity;

import kotlin.Unit;

/**
 * The generic server editor's extras and actions, by selector: 0 the edited profile's guid ("guid",
 * "" for a new one), 1 whether the service runs ("isRunning"), 2 the type of a new profile
 * ("createConfigType", a ConfigType name; VMESS when absent), 3 the subscription a new profile
 * joins ("subscriptionId"), 4 deletes the edited profile and closes the editor, 5 closes it.
 */
public final class IntentExtraReader implements ValueSupplier {
    public final ServerActivity activity;
    public final int selector;

    public IntentExtraReader(ServerActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0:
                return text("guid");
            case 1:
                return activity.getIntent().getBooleanExtra("isRunning", false);
            case 2: {
                String type = activity.getIntent().getStringExtra("createConfigType");
                return type == null ? ConfigType.VMESS : ConfigType.valueOf(type);
            }
            case 3:
                return text("subscriptionId");
            case 4: {
                String guid = activity.getConfigId();
                ServerEditors.closeDeleted(activity, guid);
                return Unit.INSTANCE;
            }
            case 5:
                activity.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("IntentExtraReader selector " + selector);
        }
    }

    private String text(String name) {
        String value = activity.getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }
}
