/*
 * Runs the update download against a local HTTPS server that serves one unsigned zip. The server
 * and the JVM-wide trust-store properties are set before each test and removed after it. The first
 * test checks that an address without https is not fetched. The second drives the home's download
 * path end to end. It records every progress value the model publishes and polls until a toast
 * appears, then checks the final state and the emptied update cache.
 */
package app.core

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.belvetec.ang.dto.ApkAssetOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The update's APK download (ApkDownloadTask) from the release stand-in, with its checks in force. */
@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest {
    private lateinit var server: UpdateServerStandIn
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** A zip of 200 KB: it passes the download's zip check, and is no signed APK. */
    private val apk: ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            zip.setLevel(0)
            // Level 0 stores the 200,000 bytes uncompressed, so the file stays about 200 KB, large
            // enough for progress between 1 and 99 percent to be reported.
            zip.putNextEntry(ZipEntry("classes.dex"))
            zip.write(ByteArray(200_000) { (it * 31).toByte() })
        }
    }.toByteArray()

    @Before
    fun startServer() {
        server = UpdateServerStandIn.startHttps()
        server.publishFile("app-universal.apk", apk)
        // The download's HTTPS client trusts the server's certificate through these JVM-wide
        // properties; the password must match the one the trust store was written with.
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().path)
        System.setProperty("javax.net.ssl.trustStorePassword", "update-stand-in")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    @After
    fun stopServer() {
        // These properties are JVM-wide, so they are cleared here to keep them from reaching later
        // tests.
        System.clearProperty("javax.net.ssl.trustStore")
        System.clearProperty("javax.net.ssl.trustStorePassword")
        System.clearProperty("javax.net.ssl.trustStoreType")
        server.close()
    }

    /**
     * The exact size and the lowercase hex SHA-256 of the zip let the checksum check pass, so the
     * failure is left to the signing check.
     */
    private fun option(url: String) = ApkAssetOption(
        "universal", "app-universal.apk", url, apk.size.toLong(),
        MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }, true, true
    )

    @Test
    fun onlyHttpsAddressesAreTried() {
        val error = runCatching {
            // Swapping the scheme to http leaves the one address without https, so no mirror is
            // tried and the download fails with the message checked below.
            runBlocking { UpdateDownloadJob.download(app, server.fileUrl("app-universal.apk").replace("https:", "http:"), "app-universal.apk", "", {}) }
        }.exceptionOrNull()
        assertEquals("No working update download mirror", error?.message)
    }

    /**
     * The home's update dialog downloads through ToggleHandler mode 5: the APK arrives with its
     * progress, passes the zip and checksum checks, and the signing-certificate check refuses it.
     */
    @Test
    fun theDownloadShowsProgressAndEndsInTheSigningRefusal() {
        // The model is cleared at the end, so its watchers stop with this test.
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[MainViewModel::class.java]
        val seen = Collections.synchronizedList(ArrayList<Int?>())
        // Unconfined runs the collector on the calling thread until it first suspends, so the
        // starting state is recorded; the synchronized list accepts values from whichever thread
        // emits later.
        val watch = CoroutineScope(Dispatchers.Unconfined)
        watch.launch { model.uiState.collect { seen.add(it.updateDownloadProgress) } }
        ToggleHandler(1, model, MainViewModel::class.java, "downloadUpdate", "", 0, 5).invoke(option(server.fileUrl("app-universal.apk")))
        val deadline = System.currentTimeMillis() + 15_000
        // The toast marks the end of the download; idling the main looper on each pass runs posted
        // state updates, and the 15-second limit bounds a hang.
        while (model.uiState.value.toastMessage == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        watch.cancel()
        store.clear()
        val state = model.uiState.value
        assertEquals("APK signing certificate verification failed", state.toastMessage)
        // After the refusal, the progress and the ready path are both cleared, and the refused
        // file is removed from the updates cache.
        assertNull(state.updateDownloadProgress)
        assertNull(state.readyUpdateApkPath)
        // Passing the list as the message prints every recorded value when no step between 1 and
        // 99 was seen.
        assertTrue(seen.toString(), seen.any { it != null && it in 1..99 })
        assertTrue(File(app.cacheDir, "updates").listFiles().orEmpty().isEmpty())
    }
}
