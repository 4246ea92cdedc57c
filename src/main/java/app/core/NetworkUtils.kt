package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.belvetec.ang.senpai.LicenseManager
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.OkHttpClient

/** Starting the proxy core's service, and networks and HTTP clients for direct requests. */
class NetworkUtils private constructor() {
    /** Logs through LauncherManager. */
    fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        LauncherManager.log(priority, tag, msg, tr)
    }

    companion object {
        /** The app's logger under this name (LauncherManager.log). */
        @JvmField
        val logger = NetworkUtils()

        /** logger under the name the subscription service calls. */
        @JvmField
        val instance = logger

        /** The same logger under the name the root-mode tasks use. */
        @JvmField
        val INSTANCE = logger

        /** logger.log under the name the Kotlin workers call. */
        fun log(priority: Int, tag: String, msg: String, tr: Throwable? = null) = logger.log(priority, tag, msg, tr)

        /** A connect-log line (the smart flow's progress). */
        fun log(msg: String) = ConnectLogger.info(msg)

        /** A connect-log line at [level] (WARN and ERROR also go to logcat). */
        fun log(level: LogLevel, tag: String, msg: String) {
            ConnectLogger.info(msg)
            if (level == LogLevel.WARN || level == LogLevel.ERROR) logger.log(if (level == LogLevel.WARN) 5 else 6, tag, msg, null)
        }

        /** Whether the device has an active network with internet (the failover loop's check). */
        fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
            val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
            return caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /**
         * Starts the service for the selected server: CoreVpnService in VPN mode (the mode when
         * unset), CoreRootService in "ROOT" mode, else CoreProxyOnlyService. guid, when given, is
         * selected first.
         */
        @JvmStatic
        fun startServiceFrom(context: Context, guid: String?) {
            if (guid != null) {
                MmkvManager.setSelectedServer(guid)
            }
            val mode = MmkvManager.settingsStorage().decodeString("pref_mode")
            val service = when (mode) {
                null, "VPN" -> "CoreVpnService"
                "ROOT" -> "CoreRootService"
                else -> "CoreProxyOnlyService"
            }
            val intent = Intent().setClassName(context, "com.belvetec.ang.service.$service")
            ContextCompat.startForegroundService(context, intent)
        }

        /** Starts the selected server's service (startServiceFrom) only while a licence session is active. */
        @JvmStatic
        fun startServiceIfLicensed(context: Context) {
            if (LicenseManager.hasActiveSession()) {
                startServiceFrom(context, null)
            }
        }

        /** The active network, or null when there is none (names then resolve through the system). */
        @JvmStatic
        fun activeNetwork(context: Context): Network? =
            context.getSystemService(ConnectivityManager::class.java)?.activeNetwork

        /**
         * A client bound to a network with internet that is not a VPN (with requirePhysical, one
         * on Wi-Fi, cellular or Ethernet), with connect timeout timeoutSec and read timeout
         * whitelistTimeoutSec; null when there is no such network.
         */
        @JvmStatic
        fun acquireNetwork(context: Context, timeoutSec: Long, whitelistTimeoutSec: Long, requirePhysical: Boolean): HttpClient? {
            val network = findNetwork(context, requirePhysical) ?: return null
            return HttpClient(
                OkHttpClient.Builder()
                    .socketFactory(network.socketFactory)
                    .dns(object : Dns {
                        override fun lookup(hostname: String) = network.getAllByName(hostname).toList()
                    })
                    .connectTimeout(timeoutSec, TimeUnit.SECONDS)
                    .readTimeout(whitelistTimeoutSec, TimeUnit.SECONDS)
                    .build()
            )
        }

        /** A network with internet that is not a VPN (with requirePhysical, one on Wi-Fi, cellular or Ethernet), or null. */
        @Suppress("DEPRECATION") // allNetworks: the active network may be the VPN itself
        private fun findNetwork(context: Context, requirePhysical: Boolean): Network? {
            val cm = context.getSystemService(ConnectivityManager::class.java) ?: return null
            for (network in cm.allNetworks) {
                val caps = cm.getNetworkCapabilities(network) ?: continue
                if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                    !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) continue
                if (requirePhysical && !caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    !caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) continue
                return network
            }
            return null
        }

        /** The first Wi-Fi, cellular or Ethernet network with internet that is not a VPN; null when there is none. */
        @JvmStatic
        fun getPhysicalNetwork(context: Context): Network? = findNetwork(context, true)

        /** Whether a Wi-Fi, cellular or Ethernet network with internet, not a VPN, is up. */
        @JvmStatic
        fun hasPhysicalInternet(context: Context): Boolean = acquireNetwork(context, 5, 5, true) != null

        /** acquireNetwork with the given connect and read timeouts in seconds. */
        @JvmStatic
        fun createHttpClient(context: Context, connectSec: Long, readSec: Long, requirePhysical: Boolean): HttpClient? =
            acquireNetwork(context, connectSec, readSec, requirePhysical)
    }
}
