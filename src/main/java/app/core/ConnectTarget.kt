package app.core

/**
 * A scan result waiting for a connect (VpnConnector.scanResult): the profile's guid and the
 * addresses PostConnectOptimizer tries first.
 */
class ConnectTarget(
    @JvmField val guid: String,
    @JvmField val resolvedAddress: String?,
    @JvmField val serverAddress: String?,
)
