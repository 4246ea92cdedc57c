/*
 * One downloadable APK build, with its ABI, file name, URL, size, hash and device-match flags.
 */
package com.belvetec.ang.dto

data class ApkAssetOption(
    val abi: String,
    val fileName: String,
    val downloadUrl: String,
    val sizeBytes: Long = 0L,
    val sha256: String = "",
    val isDeviceMatch: Boolean = false,
    val isUniversal: Boolean = false
)
