package com.belvetec.ang.dto

/** The IP lookup service's answer; services name the fields differently, so each name is kept. */
data class IPAPIInfo(
    val ip: String? = null,
    val clientIp: String? = null,
    val ip_addr: String? = null,
    val query: String? = null,
    val country: String? = null,
    val country_code: String? = null,
    val countryCode: String? = null,
    val location: LocationBean? = null,
) {
    data class LocationBean(val country_code: String? = null)
}
