package app.core;

import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;
import com.belvetec.ang.dto.entities.ServerAffiliationInfo;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The app's stored data: settings and lists in the main store, profiles, subscriptions, test
 * results and raw custom configs in stores of their own, each keyed by guid. Values are JSON.
 * Callers reach it under several names (ProfileStore, ProfileRepository, SettingsStore,
 * StorageManager are the same class); the aliases below are the names they call.
 */
public class MmkvManager implements KeyValueStore, PrefsHandle {
    public static final ProfileStore INSTANCE = new ProfileStore();
    public static final ProfileStore instance = INSTANCE;
    public static final ProfileStore profileStore = INSTANCE;
    public static final ProfileStore store = INSTANCE;

    public static final String KEY_SELECTED_SERVER = "SELECTED_SERVER";
    public static final String KEY_SUB_IDS = "SUB_IDS";
    public static final String KEY_SUB_SERVERS = "SUB_SERVERS_";
    public static final String KEY_RULESETS = "ROUTING_RULESETS";
    public static final String DEFAULT_SUBSCRIPTION = "__default_subscription__";

    private static final Gson gson = new Gson();

    MmkvManager() {
    }

    /** Main store: settings, the selected guid, the subscription order and server lists. */
    public static MMKV settings() { return MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE); }
    public static MMKV settingsStorage() { return settings(); }
    public static MMKV getSettingsStorage() { return settings(); }
    public static MMKV getMmkv() { return settings(); }
    public static MMKV storage() { return settings(); }
    public static MMKV kv() { return settings(); }
    public static MMKV mmkv() { return settings(); }
    public static MMKV getAtomicCache() { return settings(); }
    public static MMKV getLegacyKv() { return settings(); }

    /** Profiles by guid. */
    public static MMKV profiles() { return MMKV.mmkvWithID("PROFILE_FULL_CONFIG", MMKV.MULTI_PROCESS_MODE); }
    public static MMKV instance() { return profiles(); }
    /** Subscriptions by id. */
    public static MMKV subscriptions() { return MMKV.mmkvWithID("SUB", MMKV.MULTI_PROCESS_MODE); }
    /** Test results by profile guid. */
    public static MMKV server() { return MMKV.mmkvWithID("SERVER_AFF", MMKV.MULTI_PROCESS_MODE); }
    /** Raw custom configs by profile guid. */
    public static MMKV getStore() { return MMKV.mmkvWithID("SERVER_RAW", MMKV.MULTI_PROCESS_MODE); }
    /** The raw config store (getStore) under the name CoreTaskLambda uses. */
    public static MMKV config() { return getStore(); }

    public static void set(String key, String value) { settings().encode(key, value); }
    public static void putString(String key, String value) { set(key, value); }
    public static void setBool(String key, boolean value) { settings().encode(key, value); }
    public static void putBoolean(String key, boolean value) { setBool(key, value); }

    private static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    private static ArrayList<String> readList(String key) {
        String[] items = fromJson(settings().decodeString(key), String[].class);
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    private static void writeList(String key, List<String> items) {
        if (items.isEmpty()) settings().removeValueForKey(key); else settings().encode(key, gson.toJson(items));
    }

    // ---- profiles

    /** The stored profile, or null for a blank guid or a missing or unreadable one. */
    public static ProfileItem getProfile(String guid) {
        if (guid == null || guid.trim().isEmpty()) return null;
        return fromJson(profiles().decodeString(guid), ProfileItem.class);
    }
    public static ProfileItem findProfile(String guid) { return getProfile(guid); }
    public static ProfileItem decodeServerConfig(String guid) { return getProfile(guid); }
    public static ProfileItem decodeProfile(String guid) { return getProfile(guid); }
    public static ProfileItem decodeProfileItem(String guid) { return getProfile(guid); }
    public static ProfileItem profile(String guid) { return getProfile(guid); }
    public static ProfileItem serverConfig(String guid) { return getProfile(guid); }
    public static ProfileItem decode(String guid) { return getProfile(guid); }

    /**
     * Stores the profile under guid, or under a new guid when guid is blank; a new guid joins its
     * subscription's server list (the default subscription when it has none) and is selected when
     * nothing is. Returns the guid.
     */
    public static String saveProfile(ProfileItem item, String guid) {
        String key = guid == null || guid.trim().isEmpty() ? UUID.randomUUID().toString().replace("-", "") : guid;
        profiles().encode(key, gson.toJson(item));
        String subId = item.getSubscriptionId().isEmpty() ? DEFAULT_SUBSCRIPTION : item.getSubscriptionId();
        ArrayList<String> list = readList(KEY_SUB_SERVERS + subId);
        if (!getAllGuids().contains(key)) {
            list.add(key);
            writeList(KEY_SUB_SERVERS + subId, list);
            String selected = getSelectedServer();
            if (selected == null || selected.isEmpty()) setSelectedServer(key);
        }
        return key;
    }
    public static String saveServerConfig(ProfileItem item, String guid) { return saveProfile(item, guid); }
    public static String encodeServerConfig(ProfileItem item, String guid) { return saveProfile(item, guid); }
    public static String storeProfile(ProfileItem item, String guid) { return saveProfile(item, guid); }
    public static String updateProfile(ProfileItem item, String guid) { return saveProfile(item, guid); }
    public static String saveConfig(ProfileItem item, String guid) { return saveProfile(item, guid); }

    /** Removes the profile, its test result and raw config, and its place in the server lists. */
    public static void removeServer(String guid) {
        if (guid == null || guid.trim().isEmpty()) return;
        if (guid.equals(getSelectedServer())) settings().removeValueForKey(KEY_SELECTED_SERVER);
        for (String subId : serverListIds()) {
            ArrayList<String> list = readList(KEY_SUB_SERVERS + subId);
            if (list.remove(guid)) writeList(KEY_SUB_SERVERS + subId, list);
        }
        profiles().removeValueForKey(guid);
        server().removeValueForKey(guid);
        getStore().removeValueForKey(guid);
    }

    /** Subscription ids in order, then any other id that has a server list. */
    private static ArrayList<String> serverListIds() {
        ArrayList<String> ids = getSubscriptionIds();
        for (String key : settings().allKeys()) {
            String id = key.startsWith(KEY_SUB_SERVERS) ? key.substring(KEY_SUB_SERVERS.length()) : null;
            if (id != null && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    /** All profile guids, subscription by subscription, each list in its stored order. */
    public static ArrayList<String> getAllGuids() {
        ArrayList<String> guids = new ArrayList<>();
        for (String subId : serverListIds()) guids.addAll(readList(KEY_SUB_SERVERS + subId));
        return guids;
    }
    public static ArrayList<String> decodeServerList() { return getAllGuids(); }
    public static ArrayList<String> serverList() { return getAllGuids(); }
    public static ArrayList<String> getServerList() { return getAllGuids(); }
    public static ArrayList<String> allGuids() { return getAllGuids(); }
    public static ArrayList<String> getProfiles() { return getAllGuids(); }
    public static ArrayList<String> profileKeys() { return getAllGuids(); }
    public static ArrayList<String> getAllServerIds() { return getAllGuids(); }
    public static ArrayList<String> allKeys() { return getAllGuids(); }

    /** The stored profiles in list order; guids with no readable profile are skipped. */
    public static ArrayList<ProfileItem> getAllProfiles() {
        ArrayList<ProfileItem> items = new ArrayList<>();
        for (String guid : getAllGuids()) {
            ProfileItem item = getProfile(guid);
            if (item != null) items.add(item);
        }
        return items;
    }
    public static ArrayList<ProfileItem> loadProfiles() { return getAllProfiles(); }

    public static ArrayList<String> getServerIdsBySubscription(String subId) { return readList(KEY_SUB_SERVERS + subId); }
    public static ArrayList<String> decodeSubscriptionServers(String subId) { return getServerIdsBySubscription(subId); }
    public static ArrayList<String> getServersBySubscription(String subId) { return getServerIdsBySubscription(subId); }

    /** Appends the guids not yet in the subscription's server list. */
    public static void addServersToSubscription(String subId, List<String> guids) {
        ArrayList<String> list = readList(KEY_SUB_SERVERS + subId);
        for (String guid : guids) if (!list.contains(guid)) list.add(guid);
        writeList(KEY_SUB_SERVERS + subId, list);
    }

    /**
     * Orders the server list of subId (every list when subId is blank) by stored test delay,
     * fastest first; servers with no delay above 0 go last, keeping their order.
     */
    public static void sortByTestDelay(String subId) {
        List<String> ids = subId == null || subId.isEmpty() ? serverListIds() : Collections.singletonList(subId);
        for (String id : ids) {
            ArrayList<String> list = readList(KEY_SUB_SERVERS + id);
            list.sort(Comparator.comparingLong(guid -> {
                int delay = getTestDelay(guid);
                return delay > 0 ? delay : Long.MAX_VALUE;
            }));
            writeList(KEY_SUB_SERVERS + id, list);
        }
    }

    /** Moves server guid in subId's list to where target stands (a drag in the server list). */
    public static void moveServer(String subId, String guid, String target) {
        ArrayList<String> list = readList(KEY_SUB_SERVERS + subId);
        int to = list.indexOf(target);
        if (!list.remove(guid) || to < 0) return;
        list.add(to, guid);
        writeList(KEY_SUB_SERVERS + subId, list);
    }

    // ---- selection

    public static String getSelectedServer() { return settings().decodeString(KEY_SELECTED_SERVER); }
    public static String selectedGuid() { return getSelectedServer(); }
    public static String getSelectedGuid() { return getSelectedServer(); }
    public static String selectedServer() { return getSelectedServer(); }
    public static String getSelectedIp() { return getSelectedServer(); }

    public static void setSelectedServer(String guid) { settings().encode(KEY_SELECTED_SERVER, guid); }
    public static void select(String guid) { setSelectedServer(guid); }
    /** A failover's pick (PostConnectOptimizer, SmartFailoverTask, FailoverRetry): an explicit choice, so the list reload (ProfileSyncJob) keeps it. */
    public static void selectServer(String guid) { settings().encode("np_user_explicit_server_choice", true); setSelectedServer(guid); }
    public static void setSelectedGuid(String guid) { setSelectedServer(guid); }
    public static void setSelected(String guid) { setSelectedServer(guid); }
    public static void selectProfile(String guid) { selectServer(guid); }

    // ---- test results

    public static ServerAffiliationInfo getAffiliation(String guid) {
        if (guid == null || guid.trim().isEmpty()) return null;
        return fromJson(server().decodeString(guid), ServerAffiliationInfo.class);
    }
    public static ServerAffiliationInfo decodeServerAffiliationInfo(String guid) { return getAffiliation(guid); }
    public static ServerAffiliationInfo decodeAffiliation(String guid) { return getAffiliation(guid); }

    public static void saveDelay(long delayMillis, String guid) {
        if (guid == null || guid.trim().isEmpty()) return;
        ServerAffiliationInfo info = getAffiliation(guid);
        if (info == null) info = new ServerAffiliationInfo(0L);
        info.setTestDelayMillis(delayMillis);
        server().encode(guid, gson.toJson(info));
    }
    public static void encodeServerTestDelay(long delayMillis, String guid) { saveDelay(delayMillis, guid); }

    /** The stored delay of a guid, 0 when it has none. */
    public static int getTestDelay(String guid) {
        ServerAffiliationInfo info = getAffiliation(guid);
        return info == null ? 0 : (int) info.getTestDelayMillis();
    }

    /** Resets the stored delay of each guid to 0. */
    public static void clearTestResults(List<String> guids) {
        for (String guid : guids) if (getAffiliation(guid) != null) saveDelay(0L, guid);
    }
    public static void store(List<String> guids) { clearTestResults(guids); }

    // ---- subscriptions

    /** Subscription ids in their listed order. */
    public static ArrayList<String> getSubscriptionIds() { return readList(KEY_SUB_IDS); }
    public static ArrayList<String> getSubscriptions() { return getSubscriptionIds(); }
    public static void saveSubscriptions(List<String> ids) { writeList(KEY_SUB_IDS, ids); }

    public static SubscriptionItem getSubscription(String subId) {
        if (subId == null || subId.trim().isEmpty()) return null;
        return fromJson(subscriptions().decodeString(subId), SubscriptionItem.class);
    }

    /** Stores the subscription under subId, or a new id when blank, listing a new id last. Returns the id. */
    public static String putSubscription(String subId, SubscriptionItem item) {
        String key = subId == null || subId.trim().isEmpty() ? UUID.randomUUID().toString().replace("-", "") : subId;
        subscriptions().encode(key, gson.toJson(item));
        ArrayList<String> ids = getSubscriptionIds();
        if (!ids.contains(key)) {
            ids.add(key);
            saveSubscriptions(ids);
        }
        return key;
    }
    public static String encodeSubscription(String subId, SubscriptionItem item) { return putSubscription(subId, item); }
    /** putSubscription for the subscription editor's save and the link import, marking the server list for a reload. */
    public static String saveSubscription(String subId, SubscriptionItem item) { AppPrefs.markDirty(); return putSubscription(subId, item); }

    /** Stored subscriptions with their ids, in listed order; ids with no readable item are skipped. */
    public static ArrayList<SubscriptionCache> getSubscriptionCaches() {
        ArrayList<SubscriptionCache> caches = new ArrayList<>();
        for (String id : getSubscriptionIds()) {
            SubscriptionItem item = getSubscription(id);
            if (item != null) caches.add(new SubscriptionCache(id, item));
        }
        return caches;
    }
    public static ArrayList<SubscriptionCache> decodeSubscriptions() { return getSubscriptionCaches(); }

    /** Removes the subscription and every profile in its server list. */
    public static void deleteSubscription(String subId) {
        for (String guid : getServerIdsBySubscription(subId)) removeServer(guid);
        settings().removeValueForKey(KEY_SUB_SERVERS + subId);
        subscriptions().removeValueForKey(subId);
        ArrayList<String> ids = getSubscriptionIds();
        ids.remove(subId);
        saveSubscriptions(ids);
    }

    // ---- routing rulesets

    /** The stored routing rulesets, or null when none are stored. */
    public static ArrayList<RulesetItem> getRulesets() {
        RulesetItem[] items = fromJson(settings().decodeString(KEY_RULESETS), RulesetItem[].class);
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }
    public static ArrayList<RulesetItem> getRoutingRules() { return getRulesets(); }
    public static ArrayList<RulesetItem> loadRulesets() { return getRulesets(); }

    public static void saveRulesets(List<RulesetItem> rulesets) {
        if (rulesets == null || rulesets.isEmpty()) settings().removeValueForKey(KEY_RULESETS);
        else settings().encode(KEY_RULESETS, gson.toJson(rulesets));
    }
}
