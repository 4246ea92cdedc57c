package app.core;

import android.content.Intent;

import com.belvetec.ang.ui.main.MainActivity;
import com.quietstorm.ng.R;

import kotlin.Unit;

/**
 * What MainScreen leaves to MainActivity. Kind 2: connect, through the VPN consent. Kind 3: share
 * the link of the server with the given guid through the system share sheet.
 */
public final class ActivityEventHandlers implements ValueConsumer {
    public final MainActivity activity;
    public final int kind;

    public ActivityEventHandlers(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            activity.requestVpnPermission();
        } else {
            String link = FileUtil.getShareUrl((String) value);
            if (link.isEmpty()) {
                ServerScreen.showMessage(activity, R.string.toast_failure);
            } else {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.title_configuration_share)));
            }
        }
        return Unit.INSTANCE;
    }
}
