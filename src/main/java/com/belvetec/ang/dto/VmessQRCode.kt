package com.belvetec.ang.dto

/** The JSON inside a vmess:// link (base64), field names as the link format has them. */
data class VmessQRCode(
    var v: String = "",
    var ps: String = "",
    var add: String = "",
    var port: String = "",
    var id: String = "",
    var aid: String = "0",
    var scy: String = "",
    var net: String = "",
    var type: String = "",
    var host: String = "",
    var path: String = "",
    var tls: String = "",
    var sni: String = "",
    var alpn: String = "",
    var fp: String = "",
    var insecure: String = "",
    var cs: String = "",
    var vcn: String = "",
    var pcs: String = "",
)
