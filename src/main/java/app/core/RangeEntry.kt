package app.core

/** One stored CDN range (a normalized IPv4 CIDR), its source, and whether it is in use. */
data class RangeEntry(val address: String, val source: RangeSource, val discovered: Boolean) {
    /** The CIDR under the name the Java callers read (ProfileSyncJob, VpnConnector). */
    @JvmField val range: String = address
}
