package com.belvetec.ang.senpai

import android.os.SystemClock
import com.google.gson.annotations.SerializedName as JsonField

data class MessageCenterItem(
    @JsonField("id") val id: String,
    @JsonField("source") val source: String,
    @JsonField("title") val title: String,
    @JsonField("body") val body: String,
    @JsonField("summary") val summary: String,
    @JsonField("kind") val kind: String,
    @JsonField("severity") val severity: String,
    @JsonField("reasonCode") val reasonCode: String,
    @JsonField("targetSegment") val targetSegment: String,
    @JsonField("expiresAtSec") val expiresAtSec: Long,
    @JsonField("remainingSecondsAtSync") val remainingSecondsAtSync: Long?,
    @JsonField("syncedAtElapsedMs") val syncedAtElapsedMs: Long,
    @JsonField("priority") val priority: Int,
    @JsonField("autoDisplay") val autoDisplay: Boolean,
    @JsonField("dismissible") val dismissible: Boolean,
    @JsonField("imageUrl") val imageUrl: String,
    @JsonField("ctaLabel") val ctaLabel: String,
    @JsonField("ctaUrl") val ctaUrl: String,
    @JsonField("isSeen") val isSeen: Boolean,
    @JsonField("isRead") val isRead: Boolean,
    @JsonField("isDismissed") val isDismissed: Boolean,
    @JsonField("createdAtSec") val createdAtSec: Long,
) {
    // Counts down from the server's remaining seconds using the elapsed time since sync.
    fun currentRemainingSeconds(nowElapsedMs: Long = SystemClock.elapsedRealtime()): Long? {
        val base = remainingSecondsAtSync ?: return null
        val elapsedMs = (nowElapsedMs - syncedAtElapsedMs).coerceAtLeast(0L)
        return (base - (elapsedMs / 1000L)).coerceAtLeast(0L)
    }

    /** The time the message centre sorts by: when the message was created. */
    val effectiveSortAt: Long
        get() = createdAtSec

    val isUnread: Boolean
        get() = !isRead && !isDismissed
}
