package app.core;

import java.util.Objects;

/**
 * One row of the home's configs list, built from a stored profile: its guid and subscription,
 * name, last delay and its text, CDN provider and source, and a short description. ConfigEntry
 * and GuidHolder are this type.
 */
public final class ServerEntry {
    public final String guid;
    public final String subscriptionId;
    public final String remarks;
    public final long delayMillis;
    public final String delayInfo;
    public final CdnProvider provider;
    public final boolean isCdn;
    public final DownloadSource source;
    public final String description;
    public final boolean isDefaultSubscription;

    public ServerEntry(String guid, String subscriptionId, String remarks, long delayMillis, String delayInfo,
                       CdnProvider provider, boolean isCdn, DownloadSource source, String description,
                       boolean isDefaultSubscription) {
        this.guid = guid;
        this.subscriptionId = subscriptionId;
        this.remarks = remarks;
        this.delayMillis = delayMillis;
        this.delayInfo = delayInfo;
        this.provider = provider;
        this.isCdn = isCdn;
        this.source = source;
        this.description = description;
        this.isDefaultSubscription = isDefaultSubscription;
    }

    /** The list's delay text: "..." while the config is under test, else its delay ("85 ms"), or "" when untested or failed. */
    public static String delayText(Long delayMillis, boolean testing) {
        if (testing) {
            return "...";
        }
        return delayMillis != null && delayMillis > 0L ? delayMillis + " ms" : "";
    }

    /** The entry with a new delay text; the mask's clear bit 4 (16) names that field. */
    public static ServerEntry copy(ServerEntry entry, String delayInfo, int mask) {
        return new ServerEntry(entry.guid, entry.subscriptionId, entry.remarks, entry.delayMillis,
                (mask & 16) != 0 ? entry.delayInfo : delayInfo, entry.provider, entry.isCdn, entry.source,
                entry.description, entry.isDefaultSubscription);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServerEntry)) return false;
        ServerEntry e = (ServerEntry) o;
        return delayMillis == e.delayMillis && isCdn == e.isCdn && isDefaultSubscription == e.isDefaultSubscription
                && Objects.equals(guid, e.guid) && Objects.equals(subscriptionId, e.subscriptionId)
                && Objects.equals(remarks, e.remarks) && Objects.equals(delayInfo, e.delayInfo)
                && provider == e.provider && source == e.source && Objects.equals(description, e.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(guid, subscriptionId, remarks, delayMillis, delayInfo, provider, isCdn, source, description,
                isDefaultSubscription);
    }
}
