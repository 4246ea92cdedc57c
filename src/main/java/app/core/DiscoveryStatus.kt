package app.core

/**
 * Progress of CDN range discovery, published by DiscoveryManager and copied into the home's state:
 * whether a scan runs and for which provider, ranges done of total and the current CIDR ("" until
 * one is probed), and the Cloudflare/CloudFront totals and one-time-done flags.
 */
data class DiscoveryStatus(
    @JvmField val running: Boolean = false,
    @JvmField val provider: CdnProvider? = null,
    @JvmField val done: Int = 0,
    @JvmField val total: Int = 0,
    @JvmField val cidr: String = "",
    @JvmField val cfRanges: Int = 0,
    @JvmField val cfTotal: Int = 0,
    @JvmField val cfDone: Boolean = false,
    @JvmField val cfFrontDone: Boolean = false
) {
    /** running under the name SmartOptimizeCoroutine reads. */
    val isRunning: Boolean get() = running

    /** The home card's discovery banner: shown while discovery runs, with the addresses done and the round's total. */
    @JvmField val visible: Boolean = running
    @JvmField val foundCount: Int? = done
    @JvmField val roundCount: Int = total

    companion object {
        /** copy as DiscoveryManager calls it: each set bit of mask (in parameter order) keeps base's field. */
        @JvmStatic
        fun copy(
            base: DiscoveryStatus, running: Boolean, provider: CdnProvider?, done: Int, total: Int, cidr: String?,
            cfRanges: Int, cfTotal: Int, cfDone: Boolean, cfFrontDone: Boolean, mask: Int,
        ): DiscoveryStatus = DiscoveryStatus(
            if (mask and 1 != 0) base.running else running,
            if (mask and 2 != 0) base.provider else provider,
            if (mask and 4 != 0) base.done else done,
            if (mask and 8 != 0) base.total else total,
            if (mask and 16 != 0 || cidr == null) base.cidr else cidr,
            if (mask and 32 != 0) base.cfRanges else cfRanges,
            if (mask and 64 != 0) base.cfTotal else cfTotal,
            if (mask and 128 != 0) base.cfDone else cfDone,
            if (mask and 256 != 0) base.cfFrontDone else cfFrontDone,
        )
    }
}
