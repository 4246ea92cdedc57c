/*
 * Holds one server profile as a flat set of mutable fields covering every protocol and transport
 * the app handles. Which fields matter depends on configType; the rest stay null or take their
 * defaults. Forms and link parsers build a profile through create and then fill it in place, and
 * addedTime is read from the clock when the object is built, not when it is stored.
 */
package com.belvetec.ang.dto.entities

import app.core.ConfigType

/** One stored server profile (stored as JSON under its guid); the fields the forms and links fill. */
data class ProfileItem(
    var configType: ConfigType,
    var subscriptionId: String = "",
    var addedTime: Long = System.currentTimeMillis(),
    var remarks: String = "",
    var description: String? = null,
    var server: String? = null,
    var serverPort: String? = null,
    var password: String? = null,
    var method: String? = null,
    var network: String? = null,
    var headerType: String? = null,
    var host: String? = null,
    var path: String? = null,
    var seed: String? = null,
    var quicSecurity: String? = null,
    var quicKey: String? = null,
    var mode: String? = null,
    var serviceName: String? = null,
    var authority: String? = null,
    var xhttpMode: String? = null,
    var xhttpExtra: String? = null,
    var finalMask: String? = null,
    var kcpMtu: Int? = null,
    var kcpTti: Int? = null,
    var browserDialerMode: String? = null,
    var security: String? = null,
    var sni: String? = null,
    var alpn: String? = null,
    var fingerPrint: String? = null,
    var insecure: Boolean? = null,
    var cipherSuites: String? = null,
    var verifyPeerCertByName: String? = null,
    var pinnedCA256: String? = null,
    var pinSHA256: String? = null,
    var publicKey: String? = null,
    var shortId: String? = null,
    var secretKey: String? = null,
    var preSharedKey: String? = null,
    var localAddress: String? = null,
    var reserved: String? = null,
    var mtu: Int? = null,
    var policyGroupType: String? = null,
    var policyGroupSubscriptionId: String? = null,
    var policyGroupFilter: String? = null,
    var policyGroupTestOutbounds: Boolean? = null,
    var policyGroupFallbackTag: String? = null,
    var proxyChainProfiles: String? = null,
    var flow: String? = null,
    var obfsPassword: String? = null,
    var portHopping: String? = null,
    var portHoppingInterval: String? = null,
    var bandwidthDown: String? = null,
    var bandwidthUp: String? = null,
    /** REALITY's spider path and ML-DSA-65 verify key, as the editor form keeps them. */
    var spiderX: String? = null,
    var mldsa65Verify: String? = null,
) {
    // Gives Java callers a one-argument factory, since the data-class constructor needs the type
    // and has many defaulted parameters.
    companion object {
        /**
         * Makes create a static method on ProfileItem, so Java calls ProfileItem.create(type)
         * instead of going through the Companion instance; each other field keeps its default.
         */
        @JvmStatic
        fun create(configType: ConfigType): ProfileItem = ProfileItem(configType)
    }
}
