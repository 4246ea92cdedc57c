package app.core

/**
 * Progress of CDN range discovery, published by DiscoveryManager and copied into the home's state:
 * whether a scan runs and for which provider, ranges done of total and the current CIDR, and the
 * Cloudflare/CloudFront totals and one-time-done flags.
 */
data class DiscoveryStatus(
    @JvmField val running: Boolean = false,
    @JvmField val provider: CdnProvider? = null,
    @JvmField val done: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val cidr: String? = null,
    @JvmField val cfRanges: Int = 0,
    @JvmField val cfTotal: Int = 0,
    @JvmField val cfDone: Boolean = false,
    @JvmField val cfFrontDone: Boolean = false
) {
    /** running under the name SmartOptimizeCoroutine reads. */
    val isRunning: Boolean get() = running
}
