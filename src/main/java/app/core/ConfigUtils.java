package app.core;

import android.content.Context;

import android.util.Log;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

/** Import of share links and subscription URLs from text (a QR code, the clipboard, a form). */
public final class ConfigUtils {
    /**
     * The link parsers by scheme. ProviderFactory kind 3 lists the same table as ProfileImporter
     * references.
     */
    public static final Map<String, LinkFormat> PARSERS = new LinkedHashMap<>();

    static {
        PARSERS.put("vmess://", VmessFormat.INSTANCE);
        PARSERS.put("ss://", ShadowsocksFormat.INSTANCE);
        PARSERS.put("socks://", ProxyLinkFormat.INSTANCE);
        PARSERS.put("socks4://", ProxyLinkFormat.INSTANCE);
        PARSERS.put("socks5://", ProxyLinkFormat.INSTANCE);
        PARSERS.put("trojan://", TrojanFormat.INSTANCE);
        PARSERS.put("vless://", VlessFormat.INSTANCE);
        PARSERS.put("wireguard://", WireguardFormat.INSTANCE);
        PARSERS.put("hysteria2://", Hysteria2Parser.INSTANCE);
        PARSERS.put("hy2://", Hysteria2Parser.INSTANCE);
        PARSERS.put("v2rayn://", V2rayNFormat.INSTANCE);
    }

    private ConfigUtils() {
    }

    /**
     * Imports the links of text (one a line, or the whole text base64-wrapped) into the
     * subscription (the default one for "") and its http(s) lines as subscriptions. Without
     * append, the subscription's earlier servers are removed first, once text holds a link.
     * Returns (profiles imported, subscriptions imported).
     */
    public static Pair<Integer, Integer> importConfigs(String text, String subscriptionId, boolean append) {
        if (text == null) {
            return new Pair<>(0, 0);
        }
        int count = importLinks(LinkCodec.decode(text), subscriptionId, append);
        if (count <= 0) {
            count = importLinks(text, subscriptionId, append);
        }
        int subscriptions = 0;
        for (String line : text.split("\\R")) {
            String url = line.trim();
            if (url.startsWith("http://") || url.startsWith("https://")) {
                boolean known = false;
                for (SubscriptionCache cache : MmkvManager.getSubscriptionCaches()) {
                    known |= url.equals(cache.getSubscription().getUrl());
                }
                if (!known) {
                    SubscriptionItem item = new SubscriptionItem();
                    item.setRemarks("import sub");
                    item.setUrl(url);
                    MmkvManager.saveSubscription("", item);
                    subscriptions++;
                }
            }
        }
        return new Pair<>(count, subscriptions);
    }

    private static int importLinks(String text, String subscriptionId, boolean append) {
        int count = 0;
        for (String line : text.split("\\R")) {
            String link = line.trim();
            LinkFormat format = null;
            for (Map.Entry<String, LinkFormat> entry : PARSERS.entrySet()) {
                if (link.toLowerCase(Locale.ROOT).startsWith(entry.getKey())) {
                    format = entry.getValue();
                }
            }
            if (format == null) {
                continue;
            }
            ProfileItem profile;
            try {
                profile = format.parse(link);
            } catch (Exception e) {
                Log.w("com.quietstorm.ng", "Failed to parse link", e);
                profile = null;
            }
            if (profile == null) {
                continue;
            }
            if (count == 0 && !append && !subscriptionId.isEmpty()) {
                for (String guid : MmkvManager.getServerIdsBySubscription(subscriptionId)) {
                    MmkvManager.removeServer(guid);
                }
            }
            profile.setSubscriptionId(subscriptionId);
            MmkvManager.saveServerConfig(profile, "");
            count++;
        }
        return count;
    }

    /** The text of an asset file, or null when the app ships no such file. */
    public static String readConfigFile(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            return new String(kotlin.io.ByteStreamsKt.readBytes(in), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The app's files directory, where the core's geo files live. */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** True for an IPv4 or IPv6 address literal (an IPv6 one may stand in brackets). */
    public static boolean isIpAddress(String value) {
        if (value == null || value.isEmpty()) return false;
        String host = value.startsWith("[") && value.endsWith("]") ? value.substring(1, value.length() - 1) : value;
        if (host.matches("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}")) return true;
        return host.contains(":") && host.matches("[0-9a-fA-F:.]+");
    }

    /** True for an http:// or https:// URL. */
    public static boolean isHttpUrl(String value) {
        return value != null && (value.startsWith("http://") || value.startsWith("https://"));
    }

    /** The port written in raw, or fallback when raw is no port number. */
    public static Integer resolvePort(int fallback, String raw) {
        try {
            int port = Integer.parseInt(raw == null ? "" : raw.trim());
            return port > 0 && port <= 65535 ? port : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
