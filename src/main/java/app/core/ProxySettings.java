/*
 * Reads and writes proxy settings stored in MMKV through MmkvManager. initDefaults fills in
 * missing preferences, seeds routing rulesets from a bundled file and runs two one-time
 * migrations, each guarded by a stored flag. The other static helpers load, merge and reset
 * rulesets, copy bundled geo data files, remove subscriptions, and read SOCKS credentials and DNS
 * servers. Port lookup goes through INSTANCE, whose lock makes getSocksPort and
 * allocateDynamicSocksPort share one cached dynamic port until it is reallocated.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.work.WorkManager;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;
import com.belvetec.ang.dto.entities.SubscriptionItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy configuration defaults, stored-data migrations and accessors.
 */
public final class ProxySettings {

    /**
     * Dynamic SOCKS port, written only by allocateDynamicSocksPort and read under the INSTANCE
     * lock; it stays null until the first allocation.
     */
    public static volatile Integer cachedSocksPort;

    public static final ProxySettings INSTANCE = new ProxySettings();

    /**
     * Writes the value only when the stored string is null or empty, so a user's setting survives
     * repeated startups, while an empty string is replaced.
     */
    public static void setDefault(String key, String value) {
        String existing = MmkvManager.getMmkv().decodeString(key);
        if (existing == null || existing.length() == 0) {
            MmkvManager.getMmkv().encode(key, value);
        }
    }

    /**
     * Reads the config file named by the source's fileName; returns null when the content is empty
     * or when JSON parsing gives no array.
     */
    public static ArrayList loadRulesets(Context context, RulesetSource type) {
        String content = ConfigUtils.readConfigFile(context, type.fileName);
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            RulesetItem[] rulesetArray = (RulesetItem[]) JsonHelper.fromJsonSafe(content, RulesetItem[].class);
            return rulesetArray != null ? ArrayCopy.asArrayList(rulesetArray) : null;
        }
    }

    /** loadRulesets under the name the predefined-ruleset import calls. */
    public static ArrayList getPredefinedRulesets(Context context, RulesetSource type) {
        return loadRulesets(context, type);
    }

    /** saveRoutingRules under the name the predefined-ruleset import calls. */
    public static void saveRoutingRulesets(ArrayList rulesetItems) {
        saveRoutingRules(rulesetItems);
    }

    /** The SOCKS credentials and the bridge port under the names the downloads read. */
    public static String getUsername() {
        return getSocksUsername();
    }

    public static String getPassword() {
        return getSocksPassword();
    }

    public static List getRemoteDnsList() {
        String dnsString = MmkvManager.getMmkv().decodeString("pref_remote_dns");
        if (dnsString == null) dnsString = "https://cloudflare-dns.com/dns-query";
        Iterable dnsArray = StringUtils.splitString(dnsString, new String[]{","}, 6);
        List result = new ArrayList();
        for (Object element : dnsArray) {
            String dns = ((String) element).trim();
            if (ConfigUtils.isIpAddress(dns) || ConfigUtils.isHttpUrl(dns)) {
                result.add(dns);
            }
        }
        if (result.isEmpty()) return CollectionSizes.singletonList("https://cloudflare-dns.com/dns-query");
        return result;
    }

    /**
     * A null or empty remark gives null. Otherwise it loads every profile in GUID order, skipping
     * GUIDs with no stored profile, and returns the first whose remarks equal the argument
     * exactly.
     */
    public static ProfileItem findProfileByRemark(String remark) {
        if (remark != null && remark.length() != 0) {
            ArrayList guids = MmkvManager.getAllGuids();
            List profiles = new ArrayList();
            for (Object guid : guids) {
                ProfileItem profile = MmkvManager.findProfile((String) guid);
                if (profile != null) {
                    profiles.add(profile);
                }
            }
            for (Object element : profiles) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProfileItem) element).getRemarks(), remark)) {
                    return (ProfileItem) element;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public static void initDefaults(Context context) {
        setDefault("pref_mode", "VPN");
        setDefault("pref_vpn_dns", "1.1.1.1");
        setDefault("pref_vpn_mtu", "1500");
        setDefault("pref_socks_port", "10808");
        setDefault("pref_remote_dns", "https://cloudflare-dns.com/dns-query");
        setDefault("pref_domestic_dns", "223.5.5.5");
        setDefault("pref_delay_test_url", "https://www.gstatic.com/generate_204");
        setDefault("pref_ip_api_url", "https://api.ip.sb/geoip");
        setDefault("pref_hev_tunnel_rw_timeout_v2", "300,60");
        setDefault("pref_mux_concurrency", "8");
        setDefault("pref_mux_xudp_concurrency", "8");

        setDefault("pref_fragment_length", "50-100");
        setDefault("pref_fragment_interval", "10-20");
        setDefault("pref_fragment_maxsplit", "10");
        setDefault("pref_observatory_least_ping_interval", "3m");
        setDefault("pref_observatory_least_load_interval", "5m");
        setDefault("pref_observatory_least_load_method", "HEAD");
        setDefault("pref_observatory_least_load_sampling", "2");
        setDefault("pref_observatory_least_load_timeout", "30s");

        // The speed preference is forced on only once; the qsn_speed_default_init marker keeps a
        // later user choice from being overwritten.
        String speedInit = MmkvManager.getMmkv().decodeString("qsn_speed_default_init");
        if (speedInit == null || speedInit.length() == 0) {
            MmkvManager.getMmkv().encode("pref_speed_enabled", true);
            MmkvManager.getMmkv().encode("qsn_speed_default_init", "1");
        }

        // The bundled WHITE rulesets are saved only when no routing rules exist yet; if the file
        // is empty or unparsable, the null list goes straight to saveRulesets.
        ArrayList ruleset = MmkvManager.getRoutingRules();
        if (ruleset == null || ruleset.isEmpty()) {
            MmkvManager.saveRulesets(loadRulesets(context, RulesetSource.WHITE));
        }

        // Move servers from the legacy flat list into per-subscription lists
        if (!MmkvManager.getMmkv().decodeBool("server_list_to_subscriptions_migrated", false)) {
            // The default subscription is created only if it is missing, then moved from the end
            // of the list to the front. The reordered list is saved only when moveItem reports
            // success.
            String defaultSubId = "__default_subscription__";
            if (MmkvManager.getSubscription(defaultSubId) == null) {
                SubscriptionItem defaultSub = new SubscriptionItem("Default", null, false, 0L, 0L, false, 0L, null, null, null, false, null, null, 8190, null);
                MmkvManager.putSubscription(defaultSubId, defaultSub);
                ArrayList subs = MmkvManager.getSubscriptions();
                ArrayList order = ActivityHelper.moveItem(subs, subs.size() - 1, 0) ? subs : null;
                if (order != null) MmkvManager.saveSubscriptions(order);
            }
            String json = MmkvManager.getLegacyKv().decodeString("ANG_CONFIGS");
            // A blank or unparsable legacy list still sets the migrated flag, so the migration is
            // never retried.
            if (json == null || StringUtils.isBlank(json)) {
                MmkvManager.getMmkv().encode("server_list_to_subscriptions_migrated", true);
            } else {
                String[] serverList = (String[]) JsonHelper.fromJsonSafe(json, String[].class);
                if (serverList == null) {
                    MmkvManager.getMmkv().encode("server_list_to_subscriptions_migrated", true);
                } else {
                    // GUIDs are grouped by subscription id in first-seen order, and profiles with
                    // an empty id go to the default subscription. For example, [a(sub1), b(""),
                    // c(sub1)] becomes sub1 → [a, c] and default → [b]; GUIDs whose profile is
                    // missing are dropped.
                    Map grouped = new LinkedHashMap();
                    for (String guid : serverList) {
                        ProfileItem server = MmkvManager.findProfile(guid);
                        if (server != null) {
                            String subId = server.getSubscriptionId();
                            if (subId.length() == 0) subId = defaultSubId;
                            Object list = grouped.get(subId);
                            if (list == null) {
                                list = new ArrayList<>();
                                grouped.put(subId, list);
                            }
                            ((List) list).add(guid);
                        }
                    }
                    for (Map.Entry entry : (Iterable<Map.Entry>) grouped.entrySet()) {
                        String subId = (String) entry.getKey();
                        List guids = (List) entry.getValue();
                        MmkvManager.addServersToSubscription(subId, guids);
                    }
                    MmkvManager.getMmkv().encode("server_list_to_subscriptions_migrated", true);
                }
            }
        }

        // Hysteria2 profiles: move the old pinSHA256 value into pinnedCA256
        if (!MmkvManager.getMmkv().decodeBool("hysteria2_pin_sha256_migrated", false)) {
            for (Object guidObj : MmkvManager.getAllGuids()) {
                String guid = (String) guidObj;
                ProfileItem profile = MmkvManager.findProfile(guid);
                // Only Hysteria2 profiles with a non-empty pinSHA256 and no pinnedCA256 are
                // changed, so an existing pinnedCA256 is never overwritten. The old value is
                // cleared after it is moved.
                if (profile != null && profile.getConfigType() == ConfigType.HYSTERIA2 &&
                        profile.getPinSHA256() != null && profile.getPinSHA256().length() != 0 &&
                        (profile.getPinnedCA256() == null || profile.getPinnedCA256().length() == 0)) {
                    profile.setPinnedCA256(profile.getPinSHA256());
                    profile.setPinSHA256(null);
                    MmkvManager.updateProfile(profile, guid);
                }
            }
            MmkvManager.getMmkv().encode("hysteria2_pin_sha256_migrated", true);
        }
    }

    /**
     * Copies only those of the three geo data files that exist in the APK assets but not yet in
     * the files directory, so existing files are never overwritten. Any exception is logged and
     * stops the remaining copies, and a file cut off mid-copy stays on disk.
     */
    public static void copyAssets(Context context, AssetManager assets) {
        LauncherManager launcher = LauncherManager.INSTANCE;
        String filesDir = ConfigUtils.getFilesDirPath(context);
        try {
            String[] geoFilesSources = {"geosite.dat", "geoip.dat", "geoip-only-cn-private.dat"};
            String[] assetList = assets.list("");
            if (assetList == null) return;
            List geoFiles = new ArrayList();
            for (String asset : assetList) {
                if (ArrayCopy.arrayContains(geoFilesSources, asset)) geoFiles.add(asset);
            }
            List missing = new ArrayList();
            for (Object element : geoFiles) {
                if (!new File(filesDir, (String) element).exists()) missing.add(element);
            }
            for (Object element : missing) {
                String fileName = (String) element;
                File target = new File(filesDir, fileName);
                InputStream is = assets.open(fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(target);
                    try {
                        // On a copy failure the output and then the input stream are closed with
                        // the error attached as suppressed, and the error is rethrown to the outer
                        // catch.
                        NodeCoordinator.copy(is, fos);
                    } catch (Throwable t) {
                        UiHelpers2.closeWithSuppressed(fos, t);
                        throw t;
                    }
                    fos.close();
                } catch (Throwable t) {
                    UiHelpers2.closeWithSuppressed(is, t);
                    throw t;
                }
                is.close();
                launcher.log(4, "com.example.ng", "Copied from apk assets folder to " + target.getAbsolutePath(), null);
            }
        } catch (Exception e) {
            launcher.log(6, "com.example.ng", "asset copy failed", e);
        }
    }

    /**
     * Cancels the subscription's unique periodic work before deleting it. If that leaves no
     * subscriptions, the default one is recreated, so the list is never left empty.
     */
    public static void removeSubscription(String subid) {
        WorkManager.getInstance(AppHolder.getApp()).cancelUniqueWork("subscription_update_" + subid);
        MmkvManager.deleteSubscription(subid);
        ArrayList subscriptions = MmkvManager.getSubscriptions();
        if (!subscriptions.isEmpty()) return;
        MmkvManager.putSubscription("__default_subscription__", new SubscriptionItem("Default", null, false, 0L, 0L, false, 0L, null, null, null, false, null, null, 8190, null));
    }

    /**
     * Empty input, unparsable JSON or an empty array return false and leave the stored rules
     * unchanged. Otherwise the rules are merged through saveRoutingRules, so locked rules survive.
     */
    public static boolean resetRoutingRules(String jsonContent) {
        if (jsonContent.length() == 0) return false;
        try {
            RulesetItem[] rulesetArray = (RulesetItem[]) JsonHelper.fromJsonSafe(jsonContent, RulesetItem[].class);
            ArrayList rulesets = rulesetArray != null ? ArrayCopy.asArrayList(rulesetArray) : null;
            if (rulesets == null || rulesets.isEmpty()) return false;
            saveRoutingRules(rulesets);
            return true;
        } catch (Exception e) {
            LauncherManager.INSTANCE.log(6, "com.example.ng", "Failed to reset routing rulesets", e);
            return false;
        }
    }

    // Locked rulesets are kept ahead of the new ones
    public static void saveRoutingRules(ArrayList rulesetItems) {
        // A ruleset counts as locked only when getLocked is Boolean.TRUE; null counts as unlocked.
        // All unlocked stored rules are replaced by the new list.
        ArrayList merged = new ArrayList();
        ArrayList current = MmkvManager.getRoutingRules();
        if (current != null) {
            for (Object element : current) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((RulesetItem) element).getLocked(), Boolean.TRUE)) {
                    merged.add(element);
                }
            }
        }
        merged.addAll(rulesetItems);
        MmkvManager.saveRulesets(merged);
    }

    public final int getBridgePort() {
        // Adds one to the SOCKS port when TextMatcher.matches reports the two package names as
        // different, so a SOCKS port of 10808 gives a bridge port of 10809.
        return getSocksPort() + (!TextMatcher.matches("com.example.ng", "com.belvetec.ang", false) ? 1 : 0);
    }

    public final int getSocksPort() {
        Integer port;
        // In dynamic mode a cached port is reused; otherwise one is allocated under the same lock,
        // so concurrent callers get the same value. In fixed mode the stored string is resolved
        // with 10808 as the default.
        if (MmkvManager.getMmkv().decodeBool("pref_dynamic_socks_port", false)) {
            synchronized (this) {
                port = cachedSocksPort;
                if (port == null) {
                    port = allocateDynamicSocksPort();
                }
            }
        } else {
            String rawPort = MmkvManager.getMmkv().decodeString("pref_socks_port");
            port = ConfigUtils.resolvePort(Integer.parseInt("10808"), rawPort);
        }
        // A null port falls back to 10808, for example when allocation finds dynamic mode switched
        // off.
        if (port != null) {
            return port;
        }
        return Integer.parseInt("10808");
    }

    public final synchronized Integer allocateDynamicSocksPort() {
        // Returns null without touching the cache when dynamic mode is off. Otherwise every call
        // replaces the cached port with a new random value from 10000 to 65535.
        if (!MmkvManager.getMmkv().decodeBool("pref_dynamic_socks_port", false)) return null;
        cachedSocksPort = Integer.valueOf(RandomSource.DEFAULT.nextInRange(10000, 65535));
        return cachedSocksPort;
    }

    /**
     * Returns the trimmed username, or null when none is stored or it is blank; getSocksPassword
     * applies the same rule.
     */
    public static String getSocksUsername() {
        String username = MmkvManager.getMmkv().decodeString("pref_socks_username");
        if (username == null) return null;
        String trimmed = StringUtils.trimText(username).toString();
        return (trimmed != null && trimmed.length() > 0) ? trimmed : null;
    }

    public static String getSocksPassword() {
        String password = MmkvManager.getMmkv().decodeString("pref_socks_password");
        if (password == null) return null;
        String trimmed = StringUtils.trimText(password).toString();
        return (trimmed != null && trimmed.length() > 0) ? trimmed : null;
    }
}
