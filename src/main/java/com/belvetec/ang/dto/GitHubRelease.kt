/*
 * Describes a release record read from JSON, where Gson's SerializedName (imported as ya4) binds
 * each snake_case key to a property. A release carries its downloadable assets, version codes, a
 * force-update flag and an optional campaign notice.
 */
package com.belvetec.ang.dto

import com.google.gson.annotations.SerializedName as ya4

data class GitHubRelease(
    @ya4("tag_name") val tagName: String,
    @ya4("name") val name: String = "",
    @ya4("body") val body: String = "",
    @ya4("assets") val assets: List<Asset> = emptyList(),
    @ya4("prerelease") val prerelease: Boolean = false,
    @ya4("published_at") val publishedAt: String = "",
    @ya4("version_code") val versionCode: Int = 0,
    @ya4("minimum_supported_version_code") val minimumSupportedVersionCode: Int = 0,
    @ya4("force_update") val forceUpdate: Boolean = false,
    @ya4("fallback_telegram_url") val fallbackTelegramUrl: String? = "",
    @ya4("campaign_notice") val campaignNotice: CampaignNoticePayload? = null,
) {
    /**
     * One downloadable file of a release; size is a Long so byte counts beyond Int range fit, and
     * sha256 may be null.
     */
    data class Asset(
        @ya4("name") val name: String,
        @ya4("browser_download_url") val browserDownloadUrl: String,
        @ya4("size") val size: Long = 0,
        @ya4("sha256") val sha256: String? = "",
    )

    /**
     * Notice carried inside a release; expiry and server time are in epoch milliseconds, while the
     * interval limits are in seconds, defaulting to 21,600 (six hours) and 43,200 (twelve hours).
     */
    data class CampaignNoticePayload(
        @ya4("id") val id: String = "",
        @ya4("segment") val segment: String = "personal",
        @ya4("title") val title: String = "",
        @ya4("body") val body: String = "",
        @ya4("severity") val severity: String = "info",
        @ya4("expire_at_ms") val expireAtMs: Long = 0,
        @ya4("server_now_ms") val serverNowMs: Long = 0,
        @ya4("has_valid_expiry") val hasValidExpiry: Boolean = false,
        @ya4("notify_enabled") val notifyEnabled: Boolean = true,
        @ya4("notify_title") val notifyTitle: String = "",
        @ya4("notify_body") val notifyBody: String = "",
        @ya4("min_notify_interval_sec") val minNotifyIntervalSec: Long = 21_600,
        @ya4("min_dialog_interval_sec") val minDialogIntervalSec: Long = 43_200,
    )
}
