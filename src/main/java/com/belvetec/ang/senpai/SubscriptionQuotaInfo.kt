/*
 * Holds a subscription's traffic, expiry, plan and device figures and derives quota values from
 * them. Every derived quota value is null when totalBytes is zero or negative, which means the
 * quota is unbounded.
 */
package com.belvetec.ang.senpai

import kotlin.math.roundToInt

data class SubscriptionQuotaInfo(
    val uploadBytes: Long = 0L,
    val downloadBytes: Long = 0L,
    val totalBytes: Long = 0L,
    val expireAtSeconds: Long = 0L,
    val updatedAtMs: Long = System.currentTimeMillis(),
    val planName: String? = null,
    val createdAtSeconds: Long = 0L,
    val maxDevices: Int = 1,
    val usedDevices: Int = 1,
    val licenseStatus: String = "active",
) {
    val hasBoundedQuota: Boolean
        get() = totalBytes > 0L

    val usedBytes: Long
        get() = (uploadBytes + downloadBytes).coerceAtLeast(0L)

    /**
     * Clamped so that overuse reads as nothing left. For example, a total of 100 with 130 used
     * gives 0 rather than -30.
     */
    val remainingBytes: Long?
        get() = if (totalBytes > 0L) (totalBytes - usedBytes).coerceAtLeast(0L) else null

    val remainingFraction: Float?
        get() = remainingBytes?.let { bytes ->
            (bytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
        }

    /**
     * Rounded to the nearest whole percent. For example, 1 used of 3 gives 33.33, which rounds to
     * 33, so remainingPercent becomes 67.
     */
    val usagePercent: Int?
        get() = if (totalBytes > 0L) {
            ((usedBytes.toDouble() * 100.0) / totalBytes.toDouble()).roundToInt().coerceIn(0, 100)
        } else {
            null
        }

    val remainingPercent: Int?
        get() = usagePercent?.let { used -> (100 - used).coerceIn(0, 100) }

    val usageFraction: Float?
        get() = if (totalBytes > 0L) {
            (usedBytes.toFloat() / totalBytes.toFloat()).coerceIn(0f, 1f)
        } else {
            null
        }
}
