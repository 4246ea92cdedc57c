package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starting the proxy core's service. */
public final class NetworkUtils {
    /** The app's logger under this name (LauncherManager.log). */
    public static final NetworkUtils logger = new NetworkUtils();

    private NetworkUtils() {
    }

    /** Logs through LauncherManager. */
    public void log(int priority, String tag, String msg, Throwable tr) {
        LauncherManager.INSTANCE.log(priority, tag, msg, tr);
    }

    /**
     * Starts the service for the selected server: CoreVpnService in VPN mode (the mode when unset),
     * else CoreProxyOnlyService. guid, when given, is selected first.
     */
    public static void startServiceFrom(Context context, String guid) {
        if (guid != null) {
            MmkvManager.setSelectedServer(guid);
        }
        String mode = MmkvManager.settingsStorage().decodeString("pref_mode");
        String service = mode == null || mode.equals("VPN") ? "CoreVpnService" : "CoreProxyOnlyService";
        Intent intent = new Intent().setClassName(context, "com.belvetec.ang.service." + service);
        ContextCompat.startForegroundService(context, intent);
    }
}
