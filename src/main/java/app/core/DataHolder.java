package app.core;

import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

/**
 * One entry of the home's subscription list (UpdateUiState.subscriptions, built by ProfileSyncJob):
 * the subscription's guid, its name, whether it is enabled, when it was last updated (ms, 0 never),
 * how many usable servers it has, and its quota (null before the first fetch).
 */
public final class DataHolder {
    public final String guid;
    public final String name;
    public final boolean enabled;
    public final long fetchedAtMs;
    public final int serverCount;
    public final SubscriptionQuotaInfo quotaInfo;

    public DataHolder(String guid, String name, boolean enabled, long fetchedAtMs, int serverCount, SubscriptionQuotaInfo quotaInfo) {
        this.guid = guid;
        this.name = name;
        this.enabled = enabled;
        this.fetchedAtMs = fetchedAtMs;
        this.serverCount = serverCount;
        this.quotaInfo = quotaInfo;
    }
}
