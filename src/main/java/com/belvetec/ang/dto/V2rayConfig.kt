package com.belvetec.ang.dto

/** A core (v2ray JSON) config, as far as the app reads one: remarks, inbounds, outbounds, balancers, observatories. */
data class V2rayConfig(
    val remarks: String? = null,
    val inbounds: List<InboundBean>? = null,
    val outbounds: List<OutboundBean>? = null,
    val routing: RoutingBean? = null,
    val observatory: ObservatoryObject? = null,
    val burstObservatory: BurstObservatoryObject? = null,
) {
    data class InboundBean(val tag: String? = null, val protocol: String? = null, val port: Int? = null)

    data class OutboundBean(val tag: String? = null, val protocol: String? = null, val settings: OutSettingsBean? = null) {
        /** vmess/vless list their server under vnext, the other protocols under servers. */
        data class OutSettingsBean(val vnext: List<ServerBean>? = null, val servers: List<ServerBean>? = null)

        data class ServerBean(val address: String? = null, val port: Int? = null)

        private fun firstServer(): ServerBean? = settings?.vnext?.firstOrNull() ?: settings?.servers?.firstOrNull()

        fun getServerAddress(): String? = firstServer()?.address

        fun getServerPort(): Int? = firstServer()?.port
    }

    data class RoutingBean(val balancers: List<BalancerBean>? = null, val rules: List<RulesBean>? = null) {
        data class BalancerBean(val tag: String = "", val selector: List<String> = emptyList(), val fallbackTag: String? = null)

        /** A routing rule: the domains sent to an outbound (or to a balancer, by its tag). */
        data class RulesBean(
            val type: String = "field",
            val domain: List<String>? = null,
            val outboundTag: String? = null,
            val balancerTag: String? = null,
        )
    }

    data class ObservatoryObject(val subjectSelector: List<String>? = null, val probeUrl: String? = null, val probeInterval: String? = null)

    data class BurstObservatoryObject(val subjectSelector: List<String>? = null)

    /** The first outbound whose protocol carries traffic to a server. */
    fun getProxyOutbound(): OutboundBean? = outbounds?.firstOrNull { it.protocol in PROXY_PROTOCOLS }

    private companion object {
        val PROXY_PROTOCOLS = setOf("vmess", "vless", "trojan", "shadowsocks", "socks", "http", "wireguard", "hysteria2")
    }
}
