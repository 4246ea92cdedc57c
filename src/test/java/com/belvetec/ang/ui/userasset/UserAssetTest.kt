/*
 * Checks user asset URLs against a local HttpServer that serves a fixed 1234-byte body at
 * /geo.dat. addUrl saves a URL through the editor screen, and the asset screen then downloads it.
 * The tests verify the file's bytes in the user asset folder, the size shown on screen and the
 * toast, and they check that a URL the server does not serve leaves no file. The editor also
 * refuses a non-http(s) URL.
 */
package com.belvetec.ang.ui.userasset

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.AppUtils
import app.core.AssetUrlStore
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress

/** An asset URL typed in downloads from a local server into the assets folder; a bad one fails. */
@RunWith(RobolectricTestRunner::class)
class UserAssetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: HttpServer
    /**
     * A getter, so the application context is fetched each time it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Bytes 0 to 1233, each truncated to a byte, so index 200 becomes -56; the pattern repeats
     * every 256 bytes and shows whether any part of the body was lost.
     */
    private val body = ByteArray(1234) { it.toByte() }

    @Before
    fun serve() {
        // Binds to a free port on loopback, and each test builds its URLs from that port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/geo.dat") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun addUrl(name: String, url: String) {
        val screen = ActivityScenario.launch(UserAssetUrlActivity::class.java)
        compose.onNodeWithTag("asset_remarks").performTextInput(name)
        compose.onNodeWithTag("asset_url").performTextInput(url)
        compose.onNodeWithTag("asset_save").performClick()
        // Waits until the store holds an entry with this remark, because saving may complete after
        // the click.
        waitFor { AssetUrlStore.list().any { it.assetUrl.remarks == name } }
        screen.close()
    }

    @Test
    fun anAddedUrlDownloadsAndListsWithItsSize() {
        addUrl("custom.dat", "http://127.0.0.1:${server.address.port}/geo.dat")
        ActivityScenario.launch(UserAssetActivity::class.java)
        waitFor { compose.onAllNodes(hasText("Not downloaded")).fetchSemanticsNodes().isNotEmpty() }
        // Starts the download through the control tagged asset_action_5.
        compose.onNodeWithTag("asset_action_5").performClick()
        // The displayed size must match the body's length of 1234.
        waitFor { compose.onAllNodes(hasText("1234 bytes")).fetchSemanticsNodes().isNotEmpty() }
        val file = File(AppUtils.userAssetPath(app), "custom.dat")
        // The arrays are compared as lists, so the check is by content and not by identity.
        assertEquals(body.toList(), file.readBytes().toList())
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBadUrlShowsTheFailure() {
        // HttpServer has no context for /missing and answers 404, so the download of this saved
        // URL fails.
        addUrl("missing.dat", "http://127.0.0.1:${server.address.port}/missing")
        // Not an http(s) URL: the editor refuses it and stays open.
        val refused = ActivityScenario.launch(UserAssetUrlActivity::class.java)
        compose.onNodeWithTag("asset_remarks").performTextInput("x.dat")
        compose.onNodeWithTag("asset_url").performTextInput("ftp://example.org/x")
        compose.onNodeWithTag("asset_save").performClick()
        // The ftp URL is refused with this exact toast, and nothing is stored.
        assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast())
        refused.close()
        // Only the first URL was stored, so the refused one added no entry.
        assertEquals(listOf("missing.dat"), AssetUrlStore.list().map { it.assetUrl.remarks })

        ActivityScenario.launch(UserAssetActivity::class.java)
        waitFor { compose.onAllNodes(hasText("missing.dat")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("asset_action_5").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Failed" }
        // A failed download must leave no file behind in the asset folder.
        assertFalse(File(AppUtils.userAssetPath(app), "missing.dat").exists())
    }
}
