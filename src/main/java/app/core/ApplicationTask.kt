package app.core

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

/**
 * MainViewModel.syncCloudFrontOfficialRanges's task, run on the IO dispatcher like a suspend
 * lambda (scope, continuation) that does not suspend: AWS's published CloudFront ranges are
 * fetched into the range store while isSyncingAws shows; on success the sync time is kept and a
 * CloudFront range list on screen is reloaded. The toast reports the count or the failure.
 */
class ApplicationTask(
    private val model: MainViewModel,
    private val app: Application,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        model.uiState.update {
            UpdateUiState.copy(it, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, true, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1, (1 shl 26).inv(), -1)
        }
        val result = CloudRangeProvider.fetchAwsCloudfrontRanges(app)
        val ranges = result.getOrNull()
        val message = if (ranges != null) "CloudFront ranges synced: ${ranges.size}"
        else "CloudFront sync failed: ${result.exceptionOrNull()?.message}"
        model.uiState.update {
            val syncedAt = if (ranges != null) System.currentTimeMillis() else it.cloudFrontLastSyncedAt
            UpdateUiState.copy(it, null, false, false, false, false, false, false, false, false, false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, message, null, null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null, false, syncedAt, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, (1 shl 24).inv(), ((1 shl 26) or (1 shl 27)).inv(), -1)
        }
        if (ranges != null && model.uiState.value.activeRangeProvider == CdnProvider.CLOUDFRONT) {
            model.setProvider(CdnProvider.CLOUDFRONT)
        }
        return Unit
    }
}
