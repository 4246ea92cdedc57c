package app.core;

import android.content.Intent;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.ui.server.ServerCustomConfigActivity;
import com.belvetec.ang.util.JsonUtil;
import com.quietstorm.ng.R;

import kotlin.Unit;

/**
 * Two jobs of the custom config editor under one name. Made with the activity alone it is the save
 * (remarks, raw config): blank remarks or a config that is no JSON object show a message and save
 * nothing; else the CUSTOM profile (its server and port read from the config) is stored with its
 * raw config under its guid, and the editor closes with a "saved" result. Made with the changed flags it is renderContent's restart block.
 */
public final class ConfigLambdaRef implements vp1 {
    public final ServerCustomConfigActivity activity;
    public final int changed;
    public final boolean restart;

    public ConfigLambdaRef(ServerCustomConfigActivity activity) {
        this.activity = activity;
        this.changed = 0;
        this.restart = false;
    }

    public ConfigLambdaRef(ServerCustomConfigActivity activity, int changed) {
        this.activity = activity;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object i(Object first, Object second) {
        if (restart) {
            activity.renderContent(changed | 1, (Composer) first);
            return Unit.INSTANCE;
        }
        String remarks = ((String) first).trim();
        String config = (String) second;
        if (remarks.length() == 0) {
            ServerScreen.showMessage(activity, R.string.server_lab_remarks);
            return Boolean.FALSE;
        }
        if (JsonUtil.parseOrNull(config) == null) {
            ServerScreen.showMessage(activity, R.string.toast_invalid_config);
            return Boolean.FALSE;
        }
        // The server and port shown in the list are the config's proxy outbound's (ProfileItemParser).
        ProfileItem parsed = ProfileItemParser.instance.parseProfile(config);
        ProfileItem item = MmkvManager.getProfile(activity.getConfigId());
        if (item == null) {
            item = parsed;
        }
        item.setServer(parsed.getServer());
        item.setServerPort(parsed.getServerPort());
        item.setRemarks(remarks);
        String guid = MmkvManager.saveProfile(item, activity.getConfigId());
        MmkvManager.getStore().encode(guid, config);
        ServerScreen.showMessage(activity, R.string.toast_success);
        Intent intent = new Intent();
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_ACTION", "saved");
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_GUID", guid);
        intent.putExtra("com.belvetec.ang.extra.PROFILE_EDITOR_RESTART_SERVICE", (Boolean) activity.flagValue.getValue());
        activity.setResult(-1, intent);
        activity.finish();
        return Boolean.TRUE;
    }
}
