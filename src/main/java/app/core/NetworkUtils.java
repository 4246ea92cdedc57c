package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starting the proxy core's service. */
public final class NetworkUtils {
    private NetworkUtils() {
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
