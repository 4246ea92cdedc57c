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

    data class OutboundBean @JvmOverloads constructor(
        val tag: String? = null,
        val protocol: String? = null,
        val settings: OutSettingsBean? = null,
        val streamSettings: StreamSettingsBean? = null,
    ) {
        /** vmess/vless list their server under vnext, the other protocols under servers. */
        data class OutSettingsBean(val vnext: List<ServerBean>? = null, val servers: List<ServerBean>? = null)

        /** A server and its credentials: users (vmess, vless, socks, http), else password, method and flow. */
        data class ServerBean(
            val address: String? = null,
            val port: Int? = null,
            val users: List<UserBean>? = null,
            val password: String? = null,
            val method: String? = null,
            val flow: String? = null,
        )

        /** vmess's id and security, vless's id, encryption and flow, socks/http's user and pass. */
        data class UserBean(
            val id: String? = null,
            val security: String? = null,
            val encryption: String? = null,
            val flow: String? = null,
            val user: String? = null,
            val pass: String? = null,
        )

        /** The transport (network) with its settings under the network's key, and TLS or REALITY. */
        data class StreamSettingsBean(
            val network: String? = null,
            val security: String? = null,
            val tlsSettings: TlsSettingsBean? = null,
            val realitySettings: TlsSettingsBean? = null,
            val wsSettings: TransportBean? = null,
            val httpupgradeSettings: TransportBean? = null,
            val xhttpSettings: TransportBean? = null,
            val grpcSettings: TransportBean? = null,
            val kcpSettings: TransportBean? = null,
        )

        data class TlsSettingsBean(
            val serverName: String? = null,
            val alpn: List<String>? = null,
            val fingerprint: String? = null,
            val allowInsecure: Boolean? = null,
            val publicKey: String? = null,
            val shortId: String? = null,
            val spiderX: String? = null,
        )

        data class TransportBean(
            val path: String? = null,
            val host: String? = null,
            val mode: String? = null,
            val serviceName: String? = null,
            val authority: String? = null,
            val seed: String? = null,
        )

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
