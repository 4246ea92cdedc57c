/*
 * Holds a license redemption reply read with Gson, with wire names mapped through the ya4
 * annotation, and reduces its overlapping fields to single values. Several facts arrive under
 * alternative keys: status and license_status, three URL keys, and plan_name and remarks. Each
 * resolve method takes the first non-blank candidate in a fixed order, trimmed. toQuotaInfo
 * combines these results with the byte counts, timestamps and device limits into a
 * SubscriptionQuotaInfo.
 */
package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as ya4

data class LicenseRedeemResponse(
    val status: String? = null,
    @ya4("license_status")
    val licenseStatus: String? = null,
    @ya4("license_key")
    val licenseKey: String? = null,
    @ya4("session_id")
    val sessionId: String? = null,
    @ya4("session_token")
    val sessionToken: String? = null,
    @ya4("session_expires_at")
    val sessionExpiresAt: Long = 0,
    @ya4("subscription_url")
    val subscriptionUrl: String? = null,
    @ya4("sub_url")
    val subUrl: String? = null,
    val url: String? = null,
    @ya4("plan_name")
    val planName: String? = null,
    val remarks: String? = null,
    @ya4("upload_bytes")
    val uploadBytes: Long = 0,
    @ya4("download_bytes")
    val downloadBytes: Long = 0,
    @ya4("total_bytes")
    val totalBytes: Long = 0,
    @ya4("expire_at")
    val expireAtSeconds: Long = 0,
    @ya4("created_at")
    val createdAtSeconds: Long = 0,
    @ya4("max_devices")
    val maxDevices: Int = 1,
    @ya4("unlimited_devices")
    val unlimitedDevices: Boolean = false,
    @ya4("used_devices")
    val usedDevices: Int = 1,
    @ya4("revoke_reason")
    val revokeReason: String? = null,
    @ya4("exit_reason")
    val exitReason: String? = null,
    @ya4("min_version_code")
    val minVersionCode: Int = 0,
    @ya4("fallback_telegram_url")
    val fallbackTelegramUrl: String? = null,
    val message: String? = null,
    val detail: String? = null
) {
    /**
     * status is checked before licenseStatus, and the result is lowercased; for example, a blank
     * status with licenseStatus "Expired" gives "expired", and an empty string is returned when
     * both are blank.
     */
    fun resolvedStatusCode(): String =
        listOf(status, licenseStatus)
            .firstOrNull { !it.isNullOrBlank() }
            ?.trim()
            ?.lowercase()
            ?: ""

    // Falls back to the general status only for known inactive states; anything else counts as active.
    fun resolvedLicenseStatus(): String {
        val explicitLicenseStatus = licenseStatus?.trim()?.lowercase()
        // A non-blank licenseStatus wins even when status names a different state.
        if (!explicitLicenseStatus.isNullOrBlank()) return explicitLicenseStatus
        // For example, status " Revoked " gives "revoked", while status "ok" or null gives
        // "active".
        return when (status?.trim()?.lowercase()) {
            "expired", "inactive", "disabled", "revoked", "exhausted" -> status!!.trim().lowercase()
            else -> "active"
        }
    }

    /**
     * The order is subscriptionUrl, then subUrl, then url, and an empty string is returned when
     * all are blank.
     */
    fun resolvedSubscriptionUrl(): String =
        listOf(subscriptionUrl, subUrl, url)
            .firstOrNull { !it.isNullOrBlank() }
            ?.trim()
            .orEmpty()

    /**
     * planName is tried before remarks, and a blank planName such as "  " falls through to
     * remarks.
     */
    fun resolvedRemarks(fallback: String): String =
        listOf(planName, remarks)
            .firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotBlank) }
            ?: fallback

    /**
     * maxDevices becomes -1 when unlimitedDevices is set or the count is negative, and 0 is raised
     * to 1; for example, -5 gives -1. A negative usedDevices is clamped to 0.
     */
    fun toQuotaInfo(fallback: String): SubscriptionQuotaInfo =
        SubscriptionQuotaInfo(
            uploadBytes = uploadBytes,
            downloadBytes = downloadBytes,
            totalBytes = totalBytes,
            expireAtSeconds = expireAtSeconds,
            planName = resolvedRemarks(fallback),
            createdAtSeconds = createdAtSeconds,
            maxDevices = if (unlimitedDevices || maxDevices < 0) -1 else maxDevices.coerceAtLeast(1),
            usedDevices = usedDevices.coerceAtLeast(0),
            licenseStatus = resolvedLicenseStatus()
        )
}
