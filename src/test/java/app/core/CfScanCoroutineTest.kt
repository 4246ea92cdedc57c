package app.core

import androidx.test.core.app.ApplicationProvider
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * CfScanCoroutine's per-address test of a CDN profile on the edge stand-in's port: through a
 * temporary copy of the profile at the address, the latency passes with the stand-in up and the
 * speed step (whose core moves no traffic here) fails; with the stand-in down the latency fails.
 * The temporary profile is gone after both.
 */
@RunWith(RobolectricTestRunner::class)
class CfScanCoroutineTest {
    @Test
    fun theAddressTestStopsAtTheFirstFailingStepAndDropsItsTemporaryProfile() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        MMKV.initialize(context)
        val edge = EdgeStandIn.start(0)
        ConfigUtils.importConfigs(
            "vless://0b5a0b8e-3d6c-4f59-9f0e-9c1c4b2c1a11@cdn.example.org:${edge.port}?type=ws&security=tls&sni=cdn.example.org&host=cdn.example.org&path=%2F#cdn",
            "", false,
        )
        val profile = MmkvManager.getProfile(MmkvManager.getAllGuids().single())!!
        fun probe(): ImportedProfile = runBlocking { CfScanCoroutine("isp", "127.0.0.1", profile, context).scanPrimary() }
        fun logged(text: String) = ShadowLog.getLogsForTag("CloudflareScanner").any { it.msg == "127.0.0.1 -> $text" }

        assertFalse(probe().isAvailable)
        assertTrue(logged("FAIL (upload too slow)"))
        assertFalse(logged("FAIL (latency)"))
        assertNull(MmkvManager.getProfile("cfscanner-isp-127-0-0-1"))

        edge.close()
        assertFalse(probe().isAvailable)
        assertTrue(ShadowLog.getLogs().filter { it.tag == "CloudflareScanner" || it.tag == "com.quietstorm.ng" }.joinToString { it.msg }, logged("FAIL (latency)"))
        assertNull(MmkvManager.getProfile("cfscanner-isp-127-0-0-1"))
    }
}
