package com.belvetec.ang.dto

/** An installed app as the app picker lists it. */
data class AppInfo(val appName: String, val packageName: String)
