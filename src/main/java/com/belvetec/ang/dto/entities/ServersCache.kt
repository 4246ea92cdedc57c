package com.belvetec.ang.dto.entities

/** A stored profile with its guid and last test delay, as the server list shows it. */
data class ServersCache(val guid: String, val profile: ProfileItem, val testDelayMillis: Long = 0L)
