/*
 * One suspend-lambda class runs one of several background task bodies, chosen by the kind integer
 * fixed at construction. invoke builds a fresh instance through create, which carries the same
 * kind, and runs invokeSuspend on it at once. The bodies prune stored profiles whose subscription
 * is gone, measure the proxy delay and broadcast it with the exit IP and country, stop the core
 * loop, download a package list, probe for root, or read a file. Several kinds only return Unit.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package app.core

import android.content.Intent
import android.view.Choreographer
import com.belvetec.ang.dto.ConnectionTestResult
import com.belvetec.ang.dto.IPAPIInfo
import com.belvetec.ang.dto.UrlContentRequest
import com.belvetec.ang.dto.entities.ProfileItem
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation

/**
 * Shared suspend lambda; [kind] selects which task body runs.
 */
internal class CoreTaskLambda(arity: Int, completion: Continuation<*>?, private val kind: Int) : ContinuationLambdaBase(arity, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The completion argument is cast to Continuation, so anything else throws
        // ClassCastException. The body's value is returned directly, because no branch suspends.
        return (create(scope, completion as Continuation<*>) as CoreTaskLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The incoming value is ignored. The copy keeps kind, so it runs the same branch as this
        // instance.
        return CoreTaskLambda(2, completion, kind)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Choreographer.getInstance is per-thread, so this throws IllegalStateException on
                // a thread without a Looper.
                return Choreographer.getInstance()
            }
            1 -> {
                // Removes stored profiles that no longer belong to a known subscription
                synchronized(MmkvManager.mmkv()) {
                    // The store lock is taken inside the monitor and released in finally, so every
                    // exit, including the early null return below, unlocks it.
                    MmkvManager.mmkv().lock()
                    try {
                        // A null key list is treated as empty, so no subscriptions are known.
                        val subscriptionKeys = MmkvManager.mmkv().allKeys() ?: emptyArray()
                        val subscriptionMap = LinkedHashMap<String, Set<String>?>()
                        for (key in subscriptionKeys.asSequence().filter { it.startsWith("SUB_SERVERS_") }) {
                            val subscriptionId = key.removePrefix("SUB_SERVERS_")
                            val value = MmkvManager.mmkv().decodeString(key)
                            // A missing or blank value still records the id, mapped to null,
                            // instead of dropping it. A JSON string array becomes a set, so
                            // SUB_SERVERS_abc holding ["p1","p1","p2"] gives abc -> {p1, p2}.
                            subscriptionMap[subscriptionId] = if (value == null || value.isBlank()) {
                                null
                            } else {
                                JsonHelper.fromJson(value, Array<String>::class.java)?.toSet()
                            }
                        }
                        val allProfileKeys = MmkvManager.profiles().allKeys() ?: emptyArray()
                        // Each profile key is paired with its subscription id. A profile that
                        // fails to decode pairs with null.
                        val subscriptionAssignments = ArrayList<Pair<String, String?>>(allProfileKeys.size)
                        for (key in allProfileKeys) {
                            val item: ProfileItem? = MmkvManager.decodeProfileItem(key)
                            subscriptionAssignments.add(Pair(key, item?.subscriptionId))
                        }
                        // A null result returns null from the task, and the finally block still
                        // unlocks.
                        val removedConfigs = CollectionUtilsKt.removeUnused(subscriptionAssignments, subscriptionMap, MmkvManager.config()) ?: return null
                        if (removedConfigs.isNotEmpty()) {
                            // The same keys are deleted from the profile, subscription and server
                            // stores, so no store keeps an orphan.
                            val array = removedConfigs.toTypedArray()
                            MmkvManager.profiles().removeValuesForKeys(array)
                            MmkvManager.subscriptions().removeValuesForKeys(array)
                            MmkvManager.server().removeValuesForKeys(array)
                        }
                        // The count of removed keys is returned, for example 3 for three pruned
                        // profiles.
                        return removedConfigs.size
                    } finally {
                        MmkvManager.mmkv().unlock()
                    }
                }
            }
            2 -> {
                return Unit
            }
            3 -> {
                // Measures the current delay, reports it, then looks up the exit IP and country
                val context = LauncherManager.getContext() ?: return Unit
                // -1 marks failure, whether measureDelay throws or returns -1 itself.
                var delay = -1L
                var remarks = ""
                try {
                    delay = LauncherManager.coreController.measureDelay(MmkvManager.settings().decodeString("pref_delay_test_url") ?: "https://www.gstatic.com/generate_204")
                    remarks = ""
                } catch (e: Exception) {
                    AppLogger.log(6, "com.example.vpnclient", "StartCore-Manager: Failed to measure delay", e)
                    // Only the message text before the first quote-colon pair is kept; a message
                    // of `dial failed": timeout` keeps `dial failed`. A message with no such pair
                    // is kept whole.
                    remarks = e.message?.substringBefore("\":") ?: ""
                    delay = -1L
                }
                // The fixed fallback URL is tried only when the first measurement gave -1.
                if (delay == -1L) {
                    try {
                        delay = LauncherManager.coreController.measureDelay("https://www.google.com/generate_204")
                        remarks = ""
                    } catch (e: Exception) {
                        AppLogger.log(6, "com.example.vpnclient", "StartCore-Manager: Failed to measure delay", e)
                        remarks = e.message?.substringBefore("\":") ?: ""
                    }
                }
                // The result is broadcast even on failure, then carrying delay -1 and the error
                // remark.
                val testResult = ConnectionTestResult(delay, remarks)
                try {
                    val messageIntent = Intent("com.quietstorm.ng.action.activity")
                    // setPackage limits delivery to receivers in this app's own package.
                    messageIntent.setPackage(context.packageName)
                    messageIntent.putExtra("key", 61)
                    messageIntent.putExtra("content", testResult)
                    context.sendBroadcast(messageIntent)
                } catch (e: Exception) {
                    AppLogger.log(6, "com.example.vpnclient", "Failed to send message with action: com.quietstorm.ng.action.activity", e)
                }
                // The IP lookup runs only after a delay of zero or more was measured.
                if (delay >= 0L) {
                    // A missing or blank setting falls back to the built-in lookup URL.
                    val ipApiUrl = MmkvManager.settings().decodeString("pref_ip_api_url").takeUnless { it == null || it.isBlank() }
                        ?: "https://api.ip.sb/geoip"
                    val proxyUser = ProxySettings.getSocksUsername()
                    val proxyPass = ProxySettings.getSocksPassword()
                    val bridgePort = ProxySettings.INSTANCE.getBridgePort()
                    var countryAndIp: CountryAndIp? = null
                    // A bridge port of 0 skips the lookup, so countryAndIp stays null and no
                    // second message is sent.
                    if (bridgePort != 0) {
                        // The request has a 5000 timeout and goes through the bridge port with the
                        // SOCKS credentials.
                        val response = HttpClient.execute(UrlContentRequest(ipApiUrl, 5000, bridgePort, proxyUser, proxyPass))
                        if (response != null) {
                            val ipApiInfo = JsonHelper.fromJson(response, IPAPIInfo::class.java)
                            if (ipApiInfo != null) {
                                // The first non-blank candidate wins; a blank ip with clientIp set
                                // yields clientIp. If all are blank, null is kept and the message
                                // is still sent.
                                val ip = listOf(ipApiInfo.ip, ipApiInfo.clientIp, ipApiInfo.ip_addr, ipApiInfo.query)
                                    .firstOrNull { !it.isNullOrBlank() }
                                val location = ipApiInfo.location
                                val country = listOf(ipApiInfo.country_code, ipApiInfo.country, ipApiInfo.countryCode, location?.country_code)
                                    .firstOrNull { !it.isNullOrBlank() }
                                countryAndIp = CountryAndIp(country, ip)
                            }
                        }
                    }
                    if (countryAndIp != null) {
                        // The delay and remarks are kept, country and IP are added, and the result
                        // is sent again under the same action and key 61.
                        val finalResult = testResult.copy(testResult.component1(), testResult.component2(), countryAndIp.country, countryAndIp.ip)
                        ServiceHelper.sendCommand(context, "com.quietstorm.ng.action.activity", 61, finalResult)
                    }
                }
                return Unit
            }
            4 -> {
                try {
                    // A failure to stop is logged and swallowed, so the task still returns Unit.
                    LauncherManager.coreController.stopLoop()
                } catch (e: Exception) {
                    AppLogger.log(6, "com.example.vpnclient", "StartCore-Manager: Failed to stop V2Ray loop", e)
                }
                return Unit
            }
            5 -> {
                return Unit
            }
            // Returns the raw response of the list download, with a 5000 timeout and no proxy
            // port.
            6 -> {
                // Downloads the default list of proxied package names
                return HttpClient.execute(UrlContentRequest(ProxyViewModel.listUrl(), 5000))
            }
            7 -> {
                val rootAvailable = AppHelper.isRootAvailable()
                // The probe result is cached on AppHelper before it is returned.
                AppHelper.rootAvailable = rootAvailable
                return rootAvailable
            }
            8 -> {
                return Unit
            }
            9 -> {
                return Unit
            }
            else -> {
                // Any kind outside 0 to 9, negatives included, returns the result of
                // FileUtil.read.
                return FileUtil.read()
            }
        }
    }
}
