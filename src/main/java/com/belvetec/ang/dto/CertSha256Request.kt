/*
 * Target of a certificate SHA-256 lookup; the defaults are port 443 and a 5000 ms timeout.
 */
package com.belvetec.ang.dto

data class CertSha256Request(
    val address: String = "",
    val port: Int = 443,
    val serverName: String? = null,
    val timeoutMs: Long = 5000,
)
