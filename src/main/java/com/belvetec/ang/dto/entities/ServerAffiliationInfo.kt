package com.belvetec.ang.dto.entities

/** Per-profile test result (stored as JSON under the profile guid). */
data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
