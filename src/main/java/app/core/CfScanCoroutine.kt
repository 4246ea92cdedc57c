/*
 * Measures one address through a copy of a stored profile and returns an ImportedProfile with
 * latency and upload and download speed, or with only the address when any step fails. scanPrimary
 * copies the profile with the address swapped in and applies defaults unless the profile is a
 * Cloudfront candidate. It stores the copy as JSON under a temporary key, builds a config from
 * that key, probes latency, then runs a speed task on the IO dispatcher. The finally block removes
 * the temporary entry on every path. The companion's two helpers do not touch the scan's fields.
 */
package app.core

import android.content.Context
import com.belvetec.ang.dto.entities.ProfileItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.CloudflareEnricher as SettingsManager
import app.core.ConfigGenerator as ConfigFetcher
import app.core.DelayTester as SpeedTester

class CfScanCoroutine(
    private val tag: String,
    private val address: String,
    private val profileItem: ProfileItem,
    private val context: Context,
) {

    suspend fun scanPrimary(): ImportedProfile {
        // Create temporary profile for testing
        val tempGuid = "cfscanner-$tag-${address.replace('.', '-').replace(':', '-')}"
        return try {
            // A candidate profile keeps its own settings; any other profile has defaults applied
            // to the copy before it is stored.
            val applyCandidate = SettingsManager.isCloudfrontCandidate(profileItem)

            // Copy address into profile
            val testProfile = profileItem.copy(address = address)

            if (!applyCandidate) {
                SettingsManager.applyWithDefaults(testProfile)
            }

            if (!tempGuid.isNullOrEmpty()) {
                // The copy is stored under tempGuid before the fetch, because ConfigFetcher.fetch
                // is given only that key.
                MmkvManager.instance().encode(
                    tempGuid,
                    JsonHelper.toJsonPretty(testProfile)
                )
            }

            // Generate config
            val configResult = ConfigFetcher.fetch(context, tempGuid)
            // Each failure path returns ImportedProfile holding only the address, with no
            // measurements.
            if (!configResult.status) return ImportedProfile(address)

            // Test latency
            val latency = SpeedTester.measureLatency(configResult.content, "https://cp.cloudflare.com/cdn-cgi/trace")
            // A negative latency marks a failed probe and stops the scan before the slower speed
            // task.
            if (latency < 0L) {
                NetworkUtils.logger.log(3, "CloudflareScanner", "$address -> FAIL (latency)", null)
                return ImportedProfile(address)
            }

            val configJson = configResult.content
            // The speed task runs as the block of withContext on the IO dispatcher, and a null
            // result is logged as an upload failure.
            val speedInfo: SpeedInfo? = withContext(Dispatchers.IO, TaskCoroutine(configJson, null, 15))
            if (speedInfo == null) {
                NetworkUtils.logger.log(3, "CloudflareScanner", "$address -> FAIL (upload too slow)", null)
                return ImportedProfile(address)
            }
            // Integer division floors to whole KB/s, so 1,500,000 bytes per second gives 1464.
            val uploadKb = speedInfo.uploadBytesPerSecond / 1024L
            val downloadKb = speedInfo.downloadBytesPerSecond / 1024L

            NetworkUtils.logger.log(4, "CloudflareScanner", "$address -> ${latency}ms up=${uploadKb}KB/s dn=${downloadKb}KB/s", null)
            ImportedProfile(address, latency, uploadKb, downloadKb)
        } catch (e: Exception) {
            // Any exception from the storing, fetching or measuring steps gives the same
            // address-only result as the explicit failures.
            ImportedProfile(address)
        } finally {
            // Always clean up temporary profile
            try {
                // finally also runs after the early returns above, so the temporary entry is
                // removed whichever way the scan ends.
                MmkvManager.removeServer(tempGuid)
            } catch (e: Exception) {
                // Ignore cleanup errors
            }
        }
    }

    companion object {

        /**
         * Stores the start value that node computes from target and value on state before the
         * update and end handlers are built, then suspends in state.await with both handlers.
         */
        suspend fun startGesture(
            state: GestureState,
            node: GestureNode,
            target: GestureTarget,
            value: Long,
            callback: GestureCallback,
            scope: GestureScope,
        ) {
            state.startValue = node.computeStart(target, value)
            val update = GestureUpdate(node, state, callback, scope)
            val end = GestureEnd(node, state, target, 3)
            state.await(update, end)
        }

        suspend fun applyFoundRange(
            finder: RangeFinder,
            text: String,
            value: Long,
            previousRange: PackedRange?,
            controller: TextFieldController,
            mapper: OffsetMapper,
        ) {
            // A null result from the finder leaves the controller untouched.
            val found = finder.findRange(text, value) ?: return
            // The packed range holds the start offset in its high 32 bits and the end offset in
            // its low 32 bits, so 0x0000000300000007 is start 3 and end 7.
            val packed = found.packed
            // Map both ends of the found range through the offset mapper
            val mapped = RangeFactory.pack(
                mapper.map((packed shr 32).toInt()),
                mapper.map((packed and 0xFFFFFFFFL).toInt())
            )
            // Apply only if the range changed and the text and mapper are still current
            if (!PackedRange.equalsRange(mapped, previousRange) &&
                controller.currentValue().annotated.text == text &&
                mapper === controller.offsetMapper
            ) {
                // The selection is written only after the checks above, so a range found for older
                // text or for a replaced mapper is dropped.
                controller.valueState.update(TextFieldController.withSelection(controller.currentValue().annotated, mapped))
                // lastSelection records the mapped range that was applied.
                controller.lastSelection = PackedRange(mapped)
            }
        }
    }
}

/** The scan's copy of a profile at another address: ProfileItem names its address `server`. */
private fun ProfileItem.copy(address: String): ProfileItem = copy(server = address)
