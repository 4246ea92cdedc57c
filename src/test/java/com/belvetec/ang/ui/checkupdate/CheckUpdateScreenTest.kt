package com.belvetec.ang.ui.checkupdate

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.core.CheckUpdateViewModel
import app.core.ReleaseEndpoint
import app.core.UpdateServerStandIn
import app.core.UpdateUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The check-update screen checks on opening, against the release stand-in the setting names. */
@RunWith(RobolectricTestRunner::class)
class CheckUpdateScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var releases: UpdateServerStandIn

    @Before
    fun startReleases() {
        releases = UpdateServerStandIn.start()
        System.setProperty(ReleaseEndpoint.PROPERTY, releases.releasesUrl())
    }

    @After
    fun stopReleases() {
        System.clearProperty(ReleaseEndpoint.PROPERTY)
        releases.close()
    }

    /**
     * Opens the screen and waits for its check's outcome in the model. The update dialog keeps
     * Compose from going idle under the test, so an offered update is read from the model.
     */
    private fun checked(): UpdateUiState {
        var model: CheckUpdateViewModel? = null
        ActivityScenario.launch(CheckUpdateActivity::class.java).onActivity { model = it.viewModel.value as CheckUpdateViewModel }
        val deadline = System.currentTimeMillis() + 10_000
        while (model!!.uiState.value.let { it.availableUpdate == null && it.toastMessage.isNullOrEmpty() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model!!.uiState.value
    }

    @Test
    fun aNewerReleaseIsOfferedWithItsVersionAndNotes() {
        // The stand-in is never asked for the APK: nothing downloads it here.
        releases.publish(
            """{"tag_name":"v9.9.9","body":"Faster edge scans","assets":[""" +
                """{"name":"app-universal.apk","browser_download_url":"${releases.releasesUrl()}/app-universal.apk","size":10}]}"""
        )
        val update = checked().availableUpdate!!
        assertEquals("9.9.9", update.latestVersion)
        assertEquals("Faster edge scans", update.releaseNotes)
    }

    @Test
    fun anOlderReleaseShowsUpToDate() {
        releases.publish("""{"tag_name":"v1.0.0","body":"Old notes"}""")
        checked()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodes(hasText("Update up to date")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** A newer release with no APK to install offers nothing: the code's up-to-date message. */
    @Test
    fun aReleaseWithNoAssetListIsCheckedWithoutCrashing() {
        releases.publish("""{"tag_name":"v9.9.9","body":"No files yet","assets":null}""")
        val state = checked()
        assertNull(state.availableUpdate)
        assertEquals("Update up to date", state.toastMessage)
    }
}
