/*
 * Turns one vmess entry of the share JSON into a stored profile: toProfileItem starts from a fresh
 * VMESS profile and copies each share field into its profile counterpart, filling defaults only
 * for the cipher and transport.
 */
package com.belvetec.ang.dto

import app.core.ConfigType
import com.belvetec.ang.dto.entities.ProfileItem

/** A vmess server in the v2rayN share JSON (the base64 payload of its links). */
data class V2rayNShareItem(
    val ps: String? = null,
    val add: String? = null,
    val port: String? = null,
    val id: String? = null,
    val scy: String? = null,
    val net: String? = null,
    val type: String? = null,
    val host: String? = null,
    val path: String? = null,
    val tls: String? = null,
    val sni: String? = null,
    val alpn: String? = null,
    val fp: String? = null,
) {
    /** The profile this item describes. */
    fun toProfileItem(): ProfileItem = ProfileItem.create(ConfigType.VMESS).apply {
        remarks = ps.orEmpty()
        server = add
        serverPort = port
        password = id
        // A null or empty scy both become "auto", but net on the next line falls back to "tcp"
        // only when null, so an empty net stays empty.
        method = if (scy.isNullOrEmpty()) "auto" else scy
        network = net ?: "tcp"
        headerType = type
        host = this@V2rayNShareItem.host
        path = this@V2rayNShareItem.path
        security = tls
        sni = this@V2rayNShareItem.sni
        alpn = this@V2rayNShareItem.alpn
        fingerPrint = fp
    }
}
