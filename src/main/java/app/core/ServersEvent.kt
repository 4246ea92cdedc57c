package app.core

import com.belvetec.ang.dto.LocateTarget

/** An event the server list sends to ServersViewModel.handleEvent. */
interface ServersEvent

/** Sent by MainActivity on each creation: reload the groups and every group's list. */
object ConfigAction : ServersEvent

/** The same event under the view model's name. */
@JvmField
val SyncServers: ServersEvent = ConfigAction

object ReloadServers : ServersEvent
object DeleteServersAndCache : ServersEvent
object DeleteServers : ServersEvent
object ResetState : ServersEvent
object ExportAllServers : ServersEvent
object SortServers : ServersEvent
object RemoveDuplicateServers : ServersEvent
object RemoveInvalidServers : ServersEvent
object UpdateSubscription : ServersEvent
object StartScan : ServersEvent
object CancelScan : ServersEvent
object DismissQRCode : ServersEvent
object ImportServers : ServersEvent
object OpenSettings : ServersEvent
object OpenSubscriptions : ServersEvent
object OpenAbout : ServersEvent
object OpenImport : ServersEvent
object OpenLogs : ServersEvent
object OpenRouting : ServersEvent
object OpenMenu : ServersEvent

/** Picks the subscription group shown. */
data class SearchAction(val groupId: String) : ServersEvent
/** Stores the server as the selected one. */
data class SelectAction(val groupId: String) : ServersEvent
data class RemoveAction(val guid: String) : ServersEvent
data class QueryAction(val query: String) : ServersEvent
data class ExportAction(val guid: String) : ServersEvent
data class LocateAction(val target: LocateTarget) : ServersEvent
data class ShareAction(val config: String) : ServersEvent
data class EditServer(val guid: String) : ServersEvent
data class ShowServerInfo(val guid: String) : ServersEvent
data class CopyServer(val guid: String) : ServersEvent
data class OpenServer(val guid: String) : ServersEvent
