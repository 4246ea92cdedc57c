/*
 * Imports a trojan server and a VLESS WebSocket TLS server, selects the trojan one and sets the
 * explicit-choice flag. It then launches the main activity and idles the main looper for up to ten
 * seconds until the selection moves to the VLESS server.
 */
package app.core

import androidx.test.core.app.ActivityScenario
import com.belvetec.ang.ui.qsn3d.QuietStormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start runs the startup pick (StartupSelectionJob): an explicit choice of a plain server
 * is dropped and the VLESS-TLS server is selected.
 */
@RunWith(RobolectricTestRunner::class)
class StartupPickTest {
    @Test
    fun startSelectsTheVlessTlsServerAndClearsTheExplicitChoice() {
        ConfigUtils.importConfigs(
            "trojan://secret@plain.example.org:8443?security=tls#plain\n" +
                "vless://0b7e3b6c-58a8-4f6f-9d35-3c0c8f1f0a11@edge.example.com:443?security=tls&type=ws&sni=origin.example.net&path=%2F#edge",
            "", false
        )
        // The destructuring relies on getAllGuids listing the two profiles in import order.
        val (plain, edge) = MmkvManager.getAllGuids()
        MmkvManager.setSelectedServer(plain)
        MmkvManager.settings().encode("np_user_explicit_server_choice", true)

        ActivityScenario.launch(QuietStormActivity::class.java).use {
            val deadline = System.currentTimeMillis() + 10_000
            while (MmkvManager.getSelectedServer() != edge && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            assertEquals(edge, MmkvManager.getSelectedServer())
            // Because the default is true, this passes only if the flag is stored as false, not if
            // it is merely absent.
            assertFalse(MmkvManager.settings().decodeBool("np_user_explicit_server_choice", true))
        }
    }
}
