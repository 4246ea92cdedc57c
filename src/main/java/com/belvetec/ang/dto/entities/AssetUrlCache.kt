package com.belvetec.ang.dto.entities

/** A user asset (geo file) URL with its id. */
data class AssetUrlCache(val guid: String, val assetUrl: AssetUrlItem)

/** A user asset (geo file) to download: its name, URL and when it was added. */
data class AssetUrlItem(var remarks: String = "", var url: String = "", val addedTime: Long = System.currentTimeMillis())
