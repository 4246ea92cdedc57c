package app.core;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The root-mode rules (TaskCoroutine ids 3 and 16): an iptables chain that sends TCP to the core's
 * local port. Root mode sends the device's own traffic (the app's own uid and local ranges
 * excepted); LAN sharing sends the traffic of clients on the local ranges. prepare removes the
 * chain, so a setup always starts from, and a failed setup returns to, a device without rules.
 */
public final class RootProxyHelper {
    /** Destinations that never go to the core: loopback and the private ranges. */
    public static final List<String> defaults = Arrays.asList("127.0.0.0/8", "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16");
    static final String CHAIN = "QSN_PROXY";

    private RootProxyHelper() {
    }

    /** Removes the chain and its jumps (errors of rules that are not there are ignored). */
    public static void prepare(Context context) {
        AppHelper.runRootScript(context, "clean_rules.sh",
                "iptables -t nat -D OUTPUT -p tcp -j " + CHAIN + " 2>/dev/null\n"
                        + "iptables -t nat -D PREROUTING -p tcp -j " + CHAIN + " 2>/dev/null\n"
                        + "iptables -t nat -F " + CHAIN + " 2>/dev/null\n"
                        + "iptables -t nat -X " + CHAIN + " 2>/dev/null\n"
                        + "exit 0\n");
    }

    /**
     * The setup script: the chain with the local ranges returned, then for rootMode the device's
     * output (the app's own uid returned) and for lanSharing the LAN clients' traffic jumping to
     * it; null when neither is asked for.
     */
    public static String buildRules(Context context, boolean rootMode, boolean lanSharing) {
        if (!rootMode && !lanSharing) return null;
        int port = ProxySettings.INSTANCE.getSocksPort();
        StringBuilder script = new StringBuilder("set -e\niptables -t nat -N " + CHAIN + "\n");
        for (String range : defaults) {
            script.append("iptables -t nat -A ").append(CHAIN).append(" -d ").append(range).append(" -j RETURN\n");
        }
        if (rootMode) {
            script.append("iptables -t nat -A ").append(CHAIN).append(" -m owner --uid-owner ")
                    .append(context.getApplicationInfo().uid).append(" -j RETURN\n");
        }
        script.append("iptables -t nat -A ").append(CHAIN).append(" -p tcp -j REDIRECT --to-ports ").append(port).append('\n');
        if (rootMode) script.append("iptables -t nat -A OUTPUT -p tcp -j ").append(CHAIN).append('\n');
        if (lanSharing) script.append("iptables -t nat -A PREROUTING -p tcp -j ").append(CHAIN).append('\n');
        return script.toString();
    }
}
