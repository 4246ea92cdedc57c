package com.belvetec.ang.dto

import android.content.Context
import app.core.OutboundType
import com.belvetec.ang.dto.entities.ProfileItem

/**
 * What a core config is built from: the selected guid, whether its profile is a custom (raw JSON)
 * config, the resolved outbounds (main first) and the domain routing rules.
 */
data class CoreConfigContext(
    val context: Context,
    val guid: String,
    val isCustom: Boolean = false,
    val outbounds: List<ResolvedOutbound> = emptyList(),
    val domainRules: List<RoutingDomainRule> = emptyList(),
) {
    /** The form Java callers use: Kotlin's default mask (bit i set: parameter i defaults) and a marker. */
    constructor(
        context: Context, guid: String, isCustom: Boolean, outbounds: List<ResolvedOutbound>?,
        domainRules: List<RoutingDomainRule>?, mask: Int, marker: Any?,
    ) : this(
        context, guid,
        if (mask and 4 != 0) false else isCustom,
        if (mask and 8 != 0 || outbounds == null) emptyList() else outbounds,
        if (mask and 16 != 0 || domainRules == null) emptyList() else domainRules,
    )

    /** An outbound under [tag]: its profile, the profiles it stands for, and how it is built. */
    data class ResolvedOutbound(
        val tag: String,
        val profile: ProfileItem,
        val resolvedProfiles: List<ProfileItem>,
        val resolvedType: OutboundType,
    )

    /** Domains routed to [outboundTag] ("proxy", "direct" or "block"). */
    data class RoutingDomainRule(val domain: List<String>, val outboundTag: String)
}
