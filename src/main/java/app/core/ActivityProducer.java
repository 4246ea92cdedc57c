package app.core;

import android.content.Intent;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.server.ServerProxyChainActivity;
import com.quietstorm.ng.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Two jobs of the proxy chain editor under one name. Made with the activity alone it is the save
 * (remarks, members): blank remarks or no member show a message and save nothing; else the
 * PROXYCHAIN profile keeps its members' remarks, comma-joined in order, a new one joins the
 * subscription the editor was opened with, and the editor closes with a "saved" result. Made with
 * the changed flags it is renderContent's restart block.
 */
public final class ActivityProducer implements Producer {
    public final ServerProxyChainActivity activity;
    public final int changed;
    public final boolean restart;

    public ActivityProducer(ServerProxyChainActivity activity) {
        this.activity = activity;
        this.changed = 0;
        this.restart = false;
    }

    public ActivityProducer(ServerProxyChainActivity activity, int changed) {
        this.activity = activity;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (restart) {
            activity.renderContent(changed | 1, (Composer) first);
            return Unit.INSTANCE;
        }
        String remarks = ((String) first).trim();
        List<String> members = new ArrayList<>();
        for (Object member : (List) second) {
            String name = ((String) member).trim();
            if (name.length() > 0) members.add(name);
        }
        if (remarks.length() == 0) {
            ServerScreen.showMessage(activity, R.string.server_lab_remarks);
            return Boolean.FALSE;
        }
        if (members.isEmpty()) {
            ServerScreen.showMessage(activity, R.string.server_lab_proxy_chain_members);
            return Boolean.FALSE;
        }
        ProfileItem item = MmkvManager.getProfile(activity.profileId());
        if (item == null) {
            item = ProfileItem.Companion.create(ConfigType.PROXYCHAIN);
        }
        item.setRemarks(remarks);
        item.setProxyChainProfiles(String.join(",", members));
        String subscriptionId = (String) activity.extraLazy.getValue();
        if (item.getSubscriptionId().length() == 0 && subscriptionId.length() != 0) {
            item.setSubscriptionId(subscriptionId);
        }
        String guid = MmkvManager.saveProfile(item, activity.profileId());
        ServerScreen.showMessage(activity, R.string.toast_success);
        Intent intent = new Intent();
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "saved");
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", (Boolean) activity.proxyChainEnabled.getValue());
        activity.setResult(-1, intent);
        activity.finish();
        return Boolean.TRUE;
    }
}
