package com.belvetec.ang.dto

/**
 * Only hasUpdate is required. recommendedAbi stays arm64-v8a even when availableAssets is empty,
 * and both version-code fields default to 0.
 */
data class CheckUpdateResult(
    val hasUpdate: Boolean,
    val latestVersion: String? = null,
    val latestVersionCode: Int = 0,
    val releaseNotes: String? = null,
    val downloadUrl: String? = null,
    val universalDownloadUrl: String? = null,
    val recommendedAbi: String = "arm64-v8a",
    val recommendedFileName: String? = null,
    val availableAssets: List<ApkAssetOption> = emptyList(),
    val error: String? = null,
    val isPreRelease: Boolean = false,
    val isMandatoryUpdate: Boolean = false,
    val minimumSupportedVersionCode: Int = 0,
    val fallbackTelegramUrl: String = "https://t.me/example_channel",
    val campaignNotice: GitHubRelease.CampaignNoticePayload? = null
)
