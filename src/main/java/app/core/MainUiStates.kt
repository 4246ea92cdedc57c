/*
 * Gives Kotlin callers a MainUiState factory and a copy extension whose parameters use
 * ServersViewModel's field names. Both end in the same Java constructor call.
 */
package app.core

import android.graphics.Bitmap
import com.belvetec.ang.dto.GroupMapItem
import com.belvetec.ang.dto.LocateTarget

/*
 * MainUiState under the names ServersViewModel gives its fields: serverConfirmRemove =
 * confirmRemove, serverDoubleColumnDisplay = doubleColumnDisplay, results = scanBestIp.
 */

/** The Java constructor, under a name no function shares. */
private typealias StateOf = MainUiState

/**
 * Arguments are passed by position in the constructor's order. Neighbours that share a type, such
 * as isRunning and isTesting or scanDone and scanTotal, would be swapped without any error if
 * their order here changed.
 */
fun MainUiState(
    groups: List<GroupMapItem>,
    selectedGroupId: String,
    selectedGuid: String?,
    isRunning: Boolean,
    isTesting: Boolean,
    status: ConnectionStatus,
    locateTarget: LocateTarget?,
    serverConfirmRemove: Boolean,
    serverDoubleColumnDisplay: Boolean,
    shareQRCodeBitmap: Bitmap?,
    isScanning: Boolean,
    scanDone: Int,
    scanTotal: Int,
    results: String?,
): MainUiState = StateOf(
    groups, selectedGroupId, selectedGuid, isRunning, isTesting, status, locateTarget,
    serverConfirmRemove, serverDoubleColumnDisplay, shareQRCodeBitmap, isScanning, scanDone, scanTotal, results
)

/**
 * Each default reads the receiver's current field, so state.copy(isScanning = true) builds a new
 * state that matches the old one in everything else. The receiver itself is left unchanged.
 */
fun MainUiState.copy(
    groups: List<GroupMapItem> = this.groups,
    selectedGroupId: String = this.selectedGroupId,
    selectedGuid: String? = this.selectedGuid,
    isRunning: Boolean = this.isRunning,
    isTesting: Boolean = this.isTesting,
    status: ConnectionStatus = this.status,
    locateTarget: LocateTarget? = this.locateTarget,
    serverConfirmRemove: Boolean = this.confirmRemove,
    serverDoubleColumnDisplay: Boolean = this.doubleColumnDisplay,
    shareQRCodeBitmap: Bitmap? = this.shareQRCodeBitmap,
    isScanning: Boolean = this.isScanning,
    scanDone: Int = this.scanDone,
    scanTotal: Int = this.scanTotal,
    results: String? = this.scanBestIp,
): MainUiState = StateOf(
    groups, selectedGroupId, selectedGuid, isRunning, isTesting, status, locateTarget,
    serverConfirmRemove, serverDoubleColumnDisplay, shareQRCodeBitmap, isScanning, scanDone, scanTotal, results
)
