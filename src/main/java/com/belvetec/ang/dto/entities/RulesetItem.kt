package com.belvetec.ang.dto.entities

/** One routing rule, as read from the bundled ruleset files and stored as a JSON list. */
data class RulesetItem(
    var id: String = "",
    var remarks: String? = null,
    var ip: List<String>? = null,
    var domain: List<String>? = null,
    var outboundTag: String = "",
    var port: String? = null,
    var network: String? = null,
    var protocol: List<String>? = null,
    var enabled: Boolean = true,
    var locked: Boolean? = false,
)
