package app.core

import com.belvetec.ang.dto.entities.ProfileItem

/**
 * The states of the generic editor's form ([ProfileFormContent], [ProfileSaveAction]), read from the
 * profile: through [ProfileFieldSupplier] for the fields it names (with its defaults), else as the
 * profile keeps them. The type, host and path follow the network: gRPC's mode, authority and
 * service name, XHTTP's mode, KCP's seed, else the header type, host and path. WireGuard's private
 * key is its credential (the password DispatchFunction 22 asks for), one state for both.
 */
@Suppress("UNCHECKED_CAST")
class ProfileFormStates(p: ProfileItem) {
    private val profile = p
    private fun s(field: Int) = ProfileFieldSupplier(profile, field).invoke() as oy2<Any?>
    private fun t(value: Any?) = m02.F(value?.toString() ?: "") as oy2<Any?>

    val remarks = s(0)
    val network = s(1)
    val server = s(2)
    val port = s(14)
    val type = s(when (network.value) { "grpc" -> 9; "xhttp" -> 13; else -> 3 })
    val host = s(if (network.value == "grpc") 12 else 4)
    val path = s(when (network.value) { "grpc" -> 10; "kcp" -> 6; else -> 5 })
    val credential = s(26).also {
        if (p.configType == ConfigType.WIREGUARD && it.value == "") it.value = p.secretKey ?: ""
    }
    val method = t(p.method)
    val flow = t(p.flow)
    val preSharedKey = s(11)
    val xhttpExtra = s(15)
    val finalMask = s(16)
    val kcpMtu = s(17)
    val kcpTti = s(18)
    val browserDialer = s(19)
    val streamSecurity = s(20)
    val sni = s(21)
    val reserved = s(22)
    val insecure = s(23)
    val fingerprint = s(24)
    val alpn = s(25)
    val cipherSuites = s(27)
    val publicKey = s(28)
    val shortId = s(29)
    val spiderX = t(p.spiderX)
    val mldsa65Verify = t(p.mldsa65Verify)
    val verifyPeerCertByName = t(p.verifyPeerCertByName)
    val pinnedCa = t(p.pinnedCA256)
    val pinSha256 = t(p.pinSHA256)
    val secretKey = if (p.configType == ConfigType.WIREGUARD) credential else t(p.secretKey)
    val localAddress = t(p.localAddress)
    val mtu = t(p.mtu)
    val obfsPassword = t(p.obfsPassword)
    val portHopping = t(p.portHopping)
    val portHoppingInterval = t(p.portHoppingInterval)
    val bandwidthDown = t(p.bandwidthDown)
    val bandwidthUp = t(p.bandwidthUp)
}
