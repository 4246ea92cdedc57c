package com.belvetec.ang.dto.entities

/** One stored subscription (stored as JSON under its id). */
data class SubscriptionItem(
    var remarks: String = "",
    var url: String = "",
    var enabled: Boolean = true,
    var addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = -1L,
    var autoUpdate: Boolean = false,
    var updateInterval: Long = 1440L,
    var prevProfile: String? = null,
    var nextProfile: String? = null,
    var filter: String? = null,
    var allowInsecureUrl: Boolean = false,
    var userAgent: String? = null,
    var requestHeaders: String? = null,
) {
    /**
     * The form Java callers use: all thirteen values, then Kotlin's default mask (bit i set means
     * parameter i takes its default) and an unused marker.
     */
    constructor(
        remarks: String?, url: String?, enabled: Boolean, addedTime: Long, lastUpdated: Long,
        autoUpdate: Boolean, updateInterval: Long, prevProfile: String?, nextProfile: String?,
        filter: String?, allowInsecureUrl: Boolean, userAgent: String?, requestHeaders: String?,
        mask: Int, marker: Any?,
    ) : this() {
        fun on(i: Int) = mask and (1 shl i) == 0
        if (on(0)) this.remarks = remarks.orEmpty()
        if (on(1)) this.url = url.orEmpty()
        if (on(2)) this.enabled = enabled
        if (on(3)) this.addedTime = addedTime
        if (on(4)) this.lastUpdated = lastUpdated
        if (on(5)) this.autoUpdate = autoUpdate
        if (on(6)) this.updateInterval = updateInterval
        if (on(7)) this.prevProfile = prevProfile
        if (on(8)) this.nextProfile = nextProfile
        if (on(9)) this.filter = filter
        if (on(10)) this.allowInsecureUrl = allowInsecureUrl
        if (on(11)) this.userAgent = userAgent
        if (on(12)) this.requestHeaders = requestHeaders
    }
}
