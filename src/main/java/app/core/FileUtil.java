package app.core;

import com.belvetec.ang.dto.SubscriptionUpdateResult;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.belvetec.ang.dto.VmessQRCode;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** A stored profile written back as its share link. */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * The share link of the profile stored under guid, in the form its link reader reads back;
     * "" for a missing profile or a kind with no link form (custom, groups).
     */
    public static String getShareUrl(String guid) {
        ProfileItem profile = MmkvManager.decodeServerConfig(guid);
        if (profile == null) {
            return "";
        }
        String server = profile.getServer() != null && profile.getServer().contains(":") ? "[" + profile.getServer() + "]" : profile.getServer();
        String address = server + ":" + profile.getServerPort();
        String remarks = "#" + LinkCodec.urlEncode(profile.getRemarks());
        String password = LinkCodec.urlEncode(profile.getPassword() == null ? "" : profile.getPassword());
        Map<String, String> first = new LinkedHashMap<>();
        switch (profile.getConfigType()) {
            case VLESS:
                first.put("encryption", profile.getMethod());
                return "vless://" + password + "@" + address + "?" + QueryParser.buildQuery(profile, first) + remarks;
            case TROJAN:
                return "trojan://" + password + "@" + address + "?" + QueryParser.buildQuery(profile, first) + remarks;
            case VMESS:
                return "vmess://" + Base64.getEncoder().encodeToString(new Gson().toJson(vmessQRCode(profile)).getBytes(StandardCharsets.UTF_8));
            case SHADOWSOCKS:
                return "ss://" + base64(profile.getMethod() + ":" + profile.getPassword()) + "@" + address + remarks;
            case SOCKS:
                String user = profile.getMethod() == null ? "" : base64(profile.getMethod() + (profile.getPassword() == null ? "" : ":" + profile.getPassword())) + "@";
                return "socks://" + user + address + remarks;
            case HYSTERIA2:
                return "hysteria2://" + password + "@" + address + "?" + query(new String[]{"sni", profile.getSni(),
                        "insecure", Boolean.TRUE.equals(profile.getInsecure()) ? "1" : "0", "alpn", profile.getAlpn(),
                        "pinSHA256", profile.getPinSHA256()}) + remarks;
            case WIREGUARD:
                // WireguardFormat decodes the preshared key once more after the query.
                String preShared = profile.getPreSharedKey() == null ? null : LinkCodec.urlEncode(profile.getPreSharedKey());
                return "wireguard://" + LinkCodec.urlEncode(profile.getSecretKey() == null ? "" : profile.getSecretKey()) + "@" + address + "?"
                        + query(new String[]{"address", profile.getLocalAddress(), "publickey", profile.getPublicKey(),
                        "presharedkey", preShared, "mtu", profile.getMtu() == null ? null : String.valueOf(profile.getMtu()),
                        "reserved", profile.getReserved()}) + remarks;
            default:
                return "";
        }
    }

    /** The vmess link's JSON, the inverse of the fields ProfileImporter reads from it. */
    private static VmessQRCode vmessQRCode(ProfileItem profile) {
        VmessQRCode qr = new VmessQRCode();
        qr.setV("2");
        qr.setPs(orEmpty(profile.getRemarks()));
        qr.setAdd(orEmpty(profile.getServer()));
        qr.setPort(orEmpty(profile.getServerPort()));
        qr.setId(orEmpty(profile.getPassword()));
        qr.setScy(orEmpty(profile.getMethod()));
        qr.setNet(orEmpty(profile.getNetwork()));
        TransportNetwork network = ProfileStore.parseNetwork(profile.getNetwork());
        qr.setType(orEmpty(network == TransportNetwork.GRPC ? profile.getMode() : profile.getHeaderType()));
        qr.setHost(orEmpty(network == TransportNetwork.GRPC ? profile.getAuthority() : profile.getHost()));
        qr.setPath(orEmpty(network == TransportNetwork.GRPC ? profile.getServiceName() : network == TransportNetwork.KCP ? profile.getSeed() : profile.getPath()));
        qr.setTls(orEmpty(profile.getSecurity()));
        qr.setSni(orEmpty(profile.getSni()));
        qr.setFp(orEmpty(profile.getFingerPrint()));
        qr.setAlpn(orEmpty(profile.getAlpn()));
        qr.setCs(orEmpty(profile.getCipherSuites()));
        qr.setInsecure(Boolean.TRUE.equals(profile.getInsecure()) ? "1" : "0");
        qr.setVcn(orEmpty(profile.getVerifyPeerCertByName()));
        qr.setPcs(orEmpty(profile.getPinnedCA256()));
        return qr;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** URL-safe base64 without padding, which a link's user part can hold as it is. */
    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String query(String[] pairs) {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                query.append(query.length() == 0 ? "" : "&").append(pairs[i]).append('=').append(LinkCodec.urlEncode(pairs[i + 1]));
            }
        }
        return query.toString();
    }

    /** Removes the stored servers of subscription subId, with their test results. */
    public static void removeFiles(String subId) {
        for (String guid : MmkvManager.getServerIdsBySubscription(subId)) {
            MmkvManager.removeServer(guid);
        }
    }

    /** A profile's description: its server and port, "server:port" ([v6]:port for IPv6). */
    public static String buildDescription(ProfileItem profile) {
        String server = profile.getServer() != null ? profile.getServer().trim() : "";
        String port = profile.getServerPort() != null ? profile.getServerPort().trim() : "";
        if (server.contains(":") && !server.startsWith("[")) server = "[" + server + "]";
        return port.isEmpty() ? server : server + ":" + port;
    }

    /**
     * Fetches the subscription's URL (with its user agent) and imports its links in place of the
     * subscription's earlier servers. Disabled or URL-less subscriptions are skipped.
     */
    public static SubscriptionUpdateResult updateSubscription(SubscriptionCache cache) {
        SubscriptionItem item = cache.getSubscription();
        String url = item.getUrl() != null ? item.getUrl().trim() : "";
        if (!item.getEnabled() || !ConfigUtils.isHttpUrl(url)) {
            return new SubscriptionUpdateResult(0, 0, 0, 1);
        }
        Request.Builder request = new Request.Builder().url(url);
        String userAgent = item.getUserAgent();
        if (userAgent != null && !userAgent.trim().isEmpty()) request.header("User-Agent", userAgent.trim());
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return new SubscriptionUpdateResult(0, 0, 1, 0);
            }
            int count = ConfigUtils.importConfigs(response.body().string(), cache.getGuid(), false).getFirst();
            return new SubscriptionUpdateResult(count, count > 0 ? 1 : 0, count > 0 ? 0 : 1, 0);
        } catch (IOException | IllegalArgumentException e) {
            return new SubscriptionUpdateResult(0, 0, 1, 0);
        }
    }

    /** Updates every stored subscription in turn; the counts are summed. */
    public static SubscriptionUpdateResult updateAll() {
        int configs = 0, successes = 0, failures = 0, skips = 0;
        for (SubscriptionCache cache : MmkvManager.getSubscriptionCaches()) {
            SubscriptionUpdateResult r = updateSubscription(cache);
            configs += r.getConfigCount();
            successes += r.getSuccessCount();
            failures += r.getFailureCount();
            skips += r.getSkipCount();
        }
        return new SubscriptionUpdateResult(configs, successes, failures, skips);
    }

    /** CoreTaskLambda's default kind: no caller builds it, and no file is named for it. */
    public static Object read() {
        throw new UnsupportedOperationException("CoreTaskLambda: no file to read");
    }
}
