package com.belvetec.ang.dto

import java.io.Serializable

/**
 * A delay measurement broadcast from the core to the screens: the delay in ms (-1 failed), the
 * error text, and the exit's country and IP once the lookup has them.
 */
data class ConnectionTestResult(
    val delay: Long,
    val remarks: String,
    val country: String? = null,
    val ip: String? = null,
) : Serializable
