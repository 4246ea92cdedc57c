package app.core;

import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.belvetec.ang.senpai.SubscriptionQuotaInfo;

/**
 * One entry of the home's subscription list (UpdateUiState.subscriptions): the subscription's
 * guid, its stored item, when its quota was last fetched (ms, 0 never), and that quota (null
 * before the first fetch).
 */
public final class DataHolder {
    public final String guid;
    public final SubscriptionItem subscription;
    public final long fetchedAtMs;
    public final SubscriptionQuotaInfo quotaInfo;

    public DataHolder(String guid, SubscriptionItem subscription, long fetchedAtMs, SubscriptionQuotaInfo quotaInfo) {
        this.guid = guid;
        this.subscription = subscription;
        this.fetchedAtMs = fetchedAtMs;
        this.quotaInfo = quotaInfo;
    }
}
