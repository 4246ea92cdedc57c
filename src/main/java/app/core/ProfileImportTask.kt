/*
 * Tests one profile while holding a semaphore permit, which limits how many tasks run at once. It
 * then adds the result to a shared list and counter under a lock, and notifies the listener with
 * the running count and this task's index.
 */
package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.sync.Semaphore

private class ProfileImportTask(
    private val semaphore: Semaphore,
    private val context: Context,
    private val subscriptionId: String?,
    private val profileItem: ProfileItem?,
    private val configName: String?,
    private val lock: Any,
    private val listener: ImportListener2,
    private val state: ImportState,
    private val index: Int,
    private val resultList: ArrayList<ImportedProfile>
) {
    suspend operator fun invoke() {
        semaphore.acquire()
        try {
            val profile = CloudflareScanner.testProfile(context, subscriptionId, profileItem, configName)
            // Incrementing and reading the count inside one lock gives every task a distinct
            // count, even when tasks finish at the same time.
            val count = synchronized(lock) {
                state.count++
                resultList += profile
                state.count
            }
            listener.onProfileImported(profile, count, index)
        } finally {
            semaphore.release()
        }
    }
}
