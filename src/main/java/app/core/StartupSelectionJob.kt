/*
 * Picks and applies the profile to use at app start, then optionally connects. run clears the
 * stored record of the last switch and copies the auto-failover setting into its armed flag. It
 * then ranks every stored profile against CloudFront IP ranges and stored performance values and
 * saves the winner as the selection. Next it clears the switch fields in the view model's UI state
 * and refreshes it, and only after that connects on the main thread. The same file holds small
 * jobs that each wrap one suspending call: running a connection task, refreshing a table tracker
 * and awaiting it, and animating a scale toggle.
 */
package app.core

import android.app.Application
import app.core.StartupConnector as VpnConnector
import app.core.StartupVlessTlsChecker as VlessTlsChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class StartupSelectionJob(
    private val application: Application,
    private val repository: UpdateViewModel,
    private val connectOnStart: Boolean
) {
    suspend fun run() {
        ProfileRepository.mmkv().encode("np_user_explicit_server_choice", false)
        ProfileRepository.mmkv().encode("novapulse_last_switch_epoch_ms", "0")
        ProfileRepository.mmkv().encode("novapulse_last_switch_reason", "")
        ProfileRepository.mmkv().encode("novapulse_last_switch_badge", "")
        ProfileRepository.mmkv().encode("novapulse_last_switch_delay_ms", "0")
        // If this setting was never stored, it counts as enabled.
        val failoverEnabled = ProfileRepository.mmkv().decodeBool("novapulse_smart_auto_failover", true)
        ProfileRepository.mmkv().encode("novapulse_smart_failover_armed", failoverEnabled)
        val profiles = ProfileRepository.getProfiles()
        val cached = CdnRangeSource.loadRanges(application, CdnProvider.CLOUDFRONT).map { it.range }
        // Cached ranges come first, and the bundled CloudFront list is used only when no cache
        // exists.
        val ipRanges = if (cached.isNotEmpty()) cached else CdnRangeSource.readBundledCloudfrontRanges(application)
        // The config may be null for a guid that fails to decode; the fallback below keeps only
        // the entries that decoded.
        val named = profiles.map { guid -> NamedProfile(guid, ProfileRepository.decode(guid)) }
        val performanceByGuid = buildMap {
            for (guid in profiles) {
                UiHelpers2.readStoredEnum(guid)?.let { put(guid, it) }
            }
        }
        val initialGuid = VlessTlsChecker.selectBestProfile(
            currentGuid = ProfileRepository.selectedGuid(),
            profiles = named,
            restrictToSelection = false,
            cloudfrontRanges = ipRanges,
            performanceByGuid = performanceByGuid
        )
            ?: ProfileUtils.selectBest(named.mapNotNull { item: NamedProfile -> item.profile?.let { p -> NamedProfile(item.guid, p) } })
        // A null or blank pick leaves the current selection unchanged and also blocks the connect
        // step below.
        if (!initialGuid.isNullOrBlank()) {
            val config = ProfileRepository.decode(initialGuid)
            // Edge enrichment runs only for a decodable config that the checker finds reachable
            // and that the connector does not yet report as edge-ready.
            if (config != null &&
                VlessTlsChecker.isVlessTlsReachable(config) &&
                !VpnConnector.isEdgeReady(config, initialGuid)
            ) {
                CloudflareEnricher.prepareInitialConnect(initialGuid, config, ipRanges)
            }
            ProfileRepository.setSelected(initialGuid)
        }
        repository.uiState.update { it.copy(lastSwitchReason = null, lastSwitchBadge = null) }
        repository.refresh()
        if (connectOnStart && !initialGuid.isNullOrBlank()) {
            withContext(Dispatchers.Main) {
                VpnConnector.connect(application)
            }
        }
    }
}

class ConnectionUseJob(
    private val block: ConnectionBlock,
    private val connections: ConnectionSource,
    private val flag: Boolean
) {
    suspend fun run(): Any? = connections.useConnection(flag, ConnectionTask(null, block, connections, flag))
}

class TableRefreshJob(
    private val database: TableDatabase,
    private val flag: Boolean,
    private val tables: java.util.LinkedHashSet<String>
) {
    suspend fun run(): Any? = database.tracker().refresh(tables, flag).await()
}

class ScaleToggleJob(
    private val animator: AnimatedProperty,
    private val expanded: Boolean,
    private val spec: MotionSpec
) {
    suspend fun run() {
        // Expanded animates to full scale 1.0, and collapsed shrinks to 0.8.
        animator.animateTo(if (expanded) 1.0f else 0.8f, spec)
    }
}
