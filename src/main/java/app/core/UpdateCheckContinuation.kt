/*
 * Runs an update check and folds its result into the view model's uiState flow. Every state change
 * is a compareAndSet retry loop. It marks the check as running, runs UpdateChecker on the IO
 * dispatcher, then merges the result, keeping any mandatory update already offered. When
 * responseCode is false, an up-to-date or failure toast is posted. connectionString forces the
 * update dialog open, and a successful check passes its campaign notice on to the view model.
 */
package app.core

import android.app.Application
import com.quietstorm.ng.R
import com.belvetec.ang.dto.CheckUpdateResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateCheck(
    result: MainViewModel,
    application: Application,
    responseCode: Boolean,
    connectionString: Boolean,
) {
    // Retries until the snapshot is still current at swap time, so a concurrent writer to uiState
    // is never overwritten.
    while (true) {
        val nineteenValue = result.uiState.value
        if (result.uiState.compareAndSet(
                nineteenValue,
                nineteenValue.copy(isCheckingUpdate = true),
            )
        ) {
            break
        }
    }
    try {
        result.updateCheckDecisionStartedAtMs = System.currentTimeMillis()
        val intentCount = UpdateHelper.abiPriorities
        @Suppress("UNCHECKED_CAST")
        val updateResult: CheckUpdateResult = withContext(Dispatchers.IO, UpdateChecker(application, false, null) as suspend CoroutineScope.() -> CheckUpdateResult)
        if (updateResult.hasUpdate) {
            while (true) {
                val value = result.uiState.value
                val featureName = value.availableUpdate
                // A pending mandatory update stays mandatory even if the new result is optional.
                val newUpdate = if (!updateResult.isMandatoryUpdate && featureName != null && featureName.isMandatoryUpdate) {
                    val supportEmail = updateResult.fallbackTelegramUrl
                    // A blank fallback URL in the new result falls back to the pending update's
                    // URL. A non-blank one wins.
                    val supportPrompt = if (supportEmail.isBlank()) featureName.fallbackTelegramUrl else supportEmail
                    updateResult.copy(
                        isMandatoryUpdate = true,
                        fallbackTelegramUrl = supportPrompt,
                    )
                } else {
                    updateResult
                }
                // Download state is only kept when the offered version is unchanged.
                val versionChanged = !(featureName?.latestVersion == newUpdate.latestVersion &&
                    featureName != null &&
                    featureName.latestVersionCode == newUpdate.latestVersionCode)
                if (result.uiState.compareAndSet(
                        value,
                        value.copy(
                            isCheckingUpdate = false,
                            availableUpdate = newUpdate,
                            readyUpdateApkPath = if (versionChanged) null else value.readyUpdateApkPath,
                            updateDownloadProgress = if (versionChanged) null else value.updateDownloadProgress,
                            showUpdateDialog = value.showUpdateDialog || connectionString || newUpdate.isMandatoryUpdate,
                        ),
                    )
                ) {
                    break
                }
            }
        } else {
            while (true) {
                val value = result.uiState.value
                val featureName = value.availableUpdate
                // With no update found, a pending mandatory update is left in place. Otherwise the
                // offer, APK path and dialog flag are cleared.
                val newState = if (featureName != null && featureName.isMandatoryUpdate) {
                    value.copy(isCheckingUpdate = false)
                } else {
                    value.copy(
                        isCheckingUpdate = false,
                        availableUpdate = null,
                        readyUpdateApkPath = null,
                        showUpdateDialog = false,
                    )
                }
                if (result.uiState.compareAndSet(value, newState)) {
                    break
                }
            }
            // A true responseCode makes the check silent, with no toast either way.
            if (!responseCode) {
                // This reads the state after the swap above, so a kept mandatory update suppresses
                // the up-to-date toast.
                val setting = result.uiState.value.availableUpdate
                if (setting == null || !setting.isMandatoryUpdate) {
                    while (true) {
                        val value = result.uiState.value
                        if (result.uiState.compareAndSet(
                                value,
                                value.copy(toastTitle = application.getString(R.string.novapulse_update_up_to_date, "2.7.0")),
                            )
                        ) {
                            break
                        }
                    }
                }
            }
        }
        // This is reached only after a successful check. A failed one never hands over a campaign
        // notice.
        result.handleCampaignNotice(updateResult.campaignNotice)
        return
    } catch (e: Exception) {
        // The flag is cleared before cancellation is rethrown, so the UI never stays stuck in the
        // checking state.
        while (true) {
            val twentyThirdValue = result.uiState.value
            if (result.uiState.compareAndSet(
                    twentyThirdValue,
                    twentyThirdValue.copy(isCheckingUpdate = false),
                )
            ) {
                break
            }
        }
        // A cancelled check posts no toast and stays cancelled.
        if (e is CancellationException) throw e
        // A failure toast is posted only for non-silent checks. A silent failure just clears the
        // flag.
        if (!responseCode) {
            while (true) {
                val toastTitle = result.uiState.value
                if (result.uiState.compareAndSet(
                        toastTitle,
                        toastTitle.copy(toastTitle = application.getString(R.string.toast_failure)),
                    )
                ) {
                    break
                }
            }
        }
    }
}
