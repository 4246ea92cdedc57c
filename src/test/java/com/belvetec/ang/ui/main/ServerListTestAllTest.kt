/*
 * Runs "Test all servers" on three VLESS profiles that point at loopback ports. Two ports belong
 * to sockets that stay open for the whole test. The third port comes from a socket that is closed
 * straight away, so connections to it should fail. The test waits until all three stored delays
 * are non-zero and checks positive versus -1 values. It then waits for the rows to show the
 * values, sorts, and expects the failed profile last. The listening sockets are closed after each
 * test.
 */
package com.belvetec.ang.ui.main

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.core.ConfigType
import app.core.MmkvManager
import com.belvetec.ang.dto.entities.ProfileItem
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The server list's "test all": real delays against local listeners (two accept, one port is
 * closed), stored and shown on the rows; sorting by them puts the failed one last.
 */
@RunWith(RobolectricTestRunner::class)
class ServerListTestAllTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Port 0 lets the OS choose free ports. Connections to these sockets complete even though the
     * test never calls accept, because the kernel queues them in the backlog.
     */
    private val listeners = listOf(ServerSocket(0), ServerSocket(0))

    @After
    fun closeListeners() = listeners.forEach { it.close() }

    private fun profile(remarks: String, port: Int): String =
        MmkvManager.saveProfile(ProfileItem(ConfigType.VLESS, remarks = remarks, server = "127.0.0.1", serverPort = port.toString()), "")

    @Test
    fun testAllStoresAndShowsDelays() {
        // use closes the socket right after its port is read, leaving a port number with no
        // listener on it.
        val closedPort = ServerSocket(0).use { it.localPort }
        val closed = profile("closed", closedPort)
        val a = profile("a", listeners[0].localPort)
        val b = profile("b", listeners[1].localPort)
        ActivityScenario.launch(MainActivity::class.java as Class<Activity>)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("closed").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Test all servers").performScrollTo().performClick()
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // The wait ends once every profile has a result, either a positive delay or -1. Zero
            // is treated as not yet tested.
            listOf(a, b, closed).all { MmkvManager.getTestDelay(it) != 0 }
        }
        assertTrue(MmkvManager.getTestDelay(a) > 0 && MmkvManager.getTestDelay(b) > 0)
        // A failed probe is stored as -1, not 0, which keeps it separate from an untested server.
        assertEquals(-1, MmkvManager.getTestDelay(closed))
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Rows show the delay as the number followed by " ms", so the failure appears
            // literally as "-1 ms".
            compose.onAllNodesWithText("-1 ms").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("${MmkvManager.getTestDelay(a)} ms").fetchSemanticsNodes().isNotEmpty()
        }

        // Sorting by the results puts the failed server last.
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Sort by test results").performScrollTo().performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sorting rewrites the stored guid order. last() confirms that the failed server was
            // moved to the end.
            MmkvManager.getAllGuids().last() == closed
        }
    }
}
