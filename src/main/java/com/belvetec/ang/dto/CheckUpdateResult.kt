/*
 * Carries the outcome of an update check: whether a newer release exists, its version, notes and
 * download links, a recommended ABI with per-ABI asset options, pre-release and mandatory flags, a
 * minimum supported version code, a fallback channel URL and an optional campaign notice. A
 * secondary constructor takes a bit mask that swaps chosen arguments for the primary constructor's
 * defaults.
 */
package com.belvetec.ang.dto

/**
 * Bit 0 (hasUpdate) is never checked, so that value always passes through; mask 6 sets bits 1 and
 * 2, giving a null latestVersion and a latestVersionCode of 0 whatever was passed. With their bits
 * clear, recommendedAbi, availableAssets and fallbackTelegramUrl are unwrapped with !!, so a null
 * there throws NullPointerException; marker is never read.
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
) {
    /** The form Java callers use: all fifteen values, Kotlin's default mask (bit i set: parameter i defaults) and a marker. */
    constructor(
        hasUpdate: Boolean, latestVersion: String?, latestVersionCode: Int, releaseNotes: String?, downloadUrl: String?,
        universalDownloadUrl: String?, recommendedAbi: String?, recommendedFileName: String?, availableAssets: List<ApkAssetOption>?,
        error: String?, isPreRelease: Boolean, isMandatoryUpdate: Boolean, minimumSupportedVersionCode: Int,
        fallbackTelegramUrl: String?, campaignNotice: GitHubRelease.CampaignNoticePayload?, mask: Int, marker: Any?,
    ) : this(
        hasUpdate,
        if (mask and 2 != 0) null else latestVersion,
        if (mask and 4 != 0) 0 else latestVersionCode,
        if (mask and 8 != 0) null else releaseNotes,
        if (mask and 16 != 0) null else downloadUrl,
        if (mask and 32 != 0) null else universalDownloadUrl,
        if (mask and 64 != 0) "arm64-v8a" else recommendedAbi!!,
        if (mask and 128 != 0) null else recommendedFileName,
        if (mask and 256 != 0) emptyList() else availableAssets!!,
        if (mask and 512 != 0) null else error,
        if (mask and 1024 != 0) false else isPreRelease,
        if (mask and 2048 != 0) false else isMandatoryUpdate,
        if (mask and 4096 != 0) 0 else minimumSupportedVersionCode,
        if (mask and 8192 != 0) "https://t.me/example_channel" else fallbackTelegramUrl!!,
        if (mask and 16384 != 0) null else campaignNotice,
    )
}
