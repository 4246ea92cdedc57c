/*
 * Outcome of a certificate SHA-256 lookup, carried as a hash string and an error string.
 */
package com.belvetec.ang.dto

data class CertSha256Result(
    val sha256: String = "",
    val error: String = "",
)
