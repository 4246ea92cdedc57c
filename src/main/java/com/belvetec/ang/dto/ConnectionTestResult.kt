package com.belvetec.ang.dto

import java.io.Serializable

/** A delay measurement broadcast from the core to the screens: the delay in ms (-1 failed) and the error text. */
data class ConnectionTestResult(val delay: Long, val remarks: String) : Serializable
