/*
 * Stores and reads one SubscriptionQuotaInfo per subscription guid as Gson JSON in the MMKV
 * settings store.
 */
package app.core;

import com.belvetec.ang.senpai.SubscriptionQuotaInfo;
import com.google.gson.Gson;

/**
 * Each subscription's quota, kept in MMKV as JSON under "qsn_sub_quota_" + guid.
 */
public final class QuotaRegistry {
    private static final String KEY_PREFIX = "qsn_sub_quota_";
    private final Gson gson = new Gson();

    public SubscriptionQuotaInfo get(String guid) {
        String json = MmkvManager.settings().decodeString(KEY_PREFIX.concat(guid));
        // A guid with no stored entry gives null rather than an empty object.
        return json == null ? null : gson.fromJson(json, SubscriptionQuotaInfo.class);
    }

    public void put(String guid, SubscriptionQuotaInfo info) {
        MmkvManager.settings().encode(KEY_PREFIX.concat(guid), gson.toJson(info));
    }
}
