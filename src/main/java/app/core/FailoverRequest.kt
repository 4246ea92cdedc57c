package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * ProxyConfigRequest's failover form (kind 20, as SmartFailoverTask builds it): the search for the
 * fastest other stored profile that answers the delay probe; null when none does.
 */
fun ProxyConfigRequest(
    context: Context,
    guid: String,
    statusCallback: ((String) -> Unit)?,
    kind: Int,
): suspend (CoroutineScope) -> FailoverCandidate? = {
    SmartConnectCoordinator.findFailoverCandidate(context, guid)
}

/** FailoverCandidate under the failover loop's name. */
typealias RankedServer = FailoverCandidate
