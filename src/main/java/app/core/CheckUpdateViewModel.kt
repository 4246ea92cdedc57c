package app.core

import android.app.Application
import com.belvetec.ang.dto.CheckUpdateResult
import com.quietstorm.ng.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The check-update screen's model and the Host of its rows (ContentLambda2 kind 1): the
 * pre-release switch and the check, whose result it keeps under the home's state names
 * (UpdateUiState) for UpdateNoticeKt.UpdateScreen.
 */
class CheckUpdateViewModel(application: Application) : BaseViewModel(application), Host {
    @JvmField
    val uiState = MutableStateFlow(UpdateUiState())

    @JvmField
    val preRelease = MutableStateFlow(MmkvManager.settings().decodeBool(KEY_PRE_RELEASE, false))

    override fun setPreRelease(preRelease: Boolean) {
        MmkvManager.settings().encode(KEY_PRE_RELEASE, preRelease)
        this.preRelease.value = preRelease
    }

    override fun checkForUpdate() {
        runAction { check() }
    }

    /** One check: an update found opens its dialog; none shows the up-to-date message. */
    suspend fun check() {
        uiState.update { it.copy(isCheckingUpdate = true, toastTitle = null) }
        try {
            @Suppress("UNCHECKED_CAST")
            val result = withContext(Dispatchers.IO, UpdateChecker(application, preRelease.value, null) as suspend CoroutineScope.() -> CheckUpdateResult)
            uiState.update {
                if (result.hasUpdate) {
                    it.copy(isCheckingUpdate = false, availableUpdate = result, showUpdateDialog = true)
                } else {
                    it.copy(isCheckingUpdate = false, availableUpdate = null, showUpdateDialog = false,
                        toastTitle = application.getString(R.string.novapulse_update_up_to_date, "2.7.0"))
                }
            }
        } catch (e: Exception) {
            uiState.update { it.copy(isCheckingUpdate = false) }
            throw e
        }
    }

    /** Downloads the chosen APK (UpdateDownloadJob), unless a download is under way. */
    fun download(option: com.belvetec.ang.dto.ApkAssetOption) {
        if (uiState.value.updateDownloadProgress == null) {
            viewModelScope.launch(Dispatchers.IO, block = UpdateDownloadJob.of(uiState, option, application))
        }
    }

    /** Closes the update dialog. */
    fun dismissUpdate() {
        uiState.update { it.copy(availableUpdate = null, showUpdateDialog = false) }
    }

    companion object {
        const val KEY_PRE_RELEASE = "pref_check_update_pre_release"
    }
}
