/*
 * Runs the launcher shortcuts, the scanner and the main list under Robolectric and checks what
 * each one starts, stores or shows. The scan helper carries a request from the host to the
 * scanner, feeds the scanner a picked PNG, then returns the scanner's result to the host, as
 * Android would. The start and stop tests share CoreState.controller, the service's own controller
 * and LauncherManager's session, which is cleared after every test. The server list and the
 * shortcut both import scanned codes into MmkvManager storage, and the tests inspect that storage
 * directly.
 */
package com.belvetec.ang.ui.shortcut

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.ConfigType
import app.core.CoreState
import app.core.LauncherManager
import app.core.MmkvManager
import app.core.QrCodeHelper
import com.belvetec.ang.dto.entities.ProfileItem
import com.belvetec.ang.service.CoreVpnService
import com.belvetec.ang.service.ShadowVpnBuilder
import com.belvetec.ang.ui.ScannerActivity
import com.belvetec.ang.ui.main.MainActivity
import com.belvetec.ang.ui.qsn3d.QuietStormActivity
import com.quietstorm.ng.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.xmlpull.v1.XmlPullParser
import java.io.File

/** The launcher shortcuts (start, stop, switch, scan) and the QR scanner from a picked image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowVpnBuilder::class])
class ShortcutScannerTest {
    /**
     * An empty compose rule creates no activity of its own, so it can drive the Compose UI of
     * whichever activity a test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Runs after every test, whether it passed or failed, so a session saved by one test is
        // not shared with the tests that follow.
        LauncherManager.licenseSession = null
    }

    /**
     * Runs every task queued on the paused main looper, so posted work such as finishing or
     * starting a service has happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 15,000 ms and drains the main looper before each check, so results that
        // background threads post back to the main thread can appear.
        compose.waitUntil(15_000) {
            idle()
            condition()
        }
    }

    /** A PNG of bitmap in the cache dir, as a picker hands it back. */
    private fun image(bitmap: Bitmap): Uri {
        // Every call writes the same file name, so each picked image replaces the one before it.
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * A getter, so each use draws a fresh QR bitmap and rewrites the file; the link's fragment
     * "scanned" is the remark that later assertions look for.
     */
    private val trojanCode get() = image(QrCodeHelper.createQRCode("trojan://secret@q.example.org:443#scanned"))

    /**
     * The scanner that host started: its picture choice, the picked image, then its result handed
     * back to host.
     */
    private fun scan(host: Activity, picked: Uri) {
        // Takes the intent the host last started and confirms that it targets ScannerActivity, not
        // some other screen.
        val request = shadowOf(host).nextStartedActivity
        assertEquals(ScannerActivity::class.java.name, request.component!!.className)
        // Builds the scanner from the host's own intent, so any extras the host set reach it;
        // setup drives it through create, start and resume.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        compose.onNodeWithTag("scan_image").performClick()
        // The image button makes the scanner start a picker, and here that picker request is
        // answered with RESULT_OK and the PNG's URI as data.
        shadowOf(scanner).receiveResult(shadowOf(scanner).nextStartedActivity, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(scanner.isFinishing)
        // Delivers the scanner's result code and intent to the host as the answer to the original
        // request, which is what the host's result handler reads.
        shadowOf(host).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun fourShortcutsAreDeclaredOnTheLauncher() {
        // Without GET_META_DATA the returned info has no metaData bundle, and the next line would
        // fail.
        val launcher = app.packageManager.getActivityInfo(ComponentName(app, QuietStormActivity::class.java), PackageManager.GET_META_DATA)
        // The android.app.shortcuts meta-data holds the resource id of the shortcuts XML, which is
        // opened here as a pull parser.
        val parser = app.resources.getXml(launcher.metaData.getInt("android.app.shortcuts"))
        val shortcuts = HashMap<String, String>()
        // Holds the label of the most recent shortcut tag, so the intent nested inside that
        // shortcut is paired with it.
        var label = ""
        val android = "http://schemas.android.com/apk/res/android"
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            // The short label is a string resource reference, so its id is read and then resolved
            // to text.
            if (parser.name == "shortcut") label = app.getString(parser.getAttributeResourceValue(android, "shortcutShortLabel", 0))
            // Keyed by target class, so two shortcuts that open the same activity would collapse
            // into one entry.
            if (parser.name == "intent") shortcuts[parser.getAttributeValue(android, "targetClass")] = label
        }
        // Map equality ignores order but requires exactly these four targets, each with this
        // label, and no others.
        assertEquals(
            mapOf(
                ScScannerActivity::class.java.name to app.getString(R.string.novapulse_add_config_scan_qr_btn),
                ScStartActivity::class.java.name to app.getString(R.string.action_connect),
                ScStopActivity::class.java.name to app.getString(R.string.novapulse_connect_stop_btn),
                ScSwitchActivity::class.java.name to app.getString(R.string.shortcut_switch),
            ),
            shortcuts,
        )
    }

    @Test
    fun startWithASessionStartsTheServiceAndStopStopsIt() {
        // The expiry is one hour after now, in epoch seconds, so the session is valid when the
        // shortcut runs.
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        // A stored VLESS profile for example.com:443 is, together with the session, the state in
        // which the start shortcut is launched.
        val profile = ProfileItem.create(ConfigType.VLESS)
        profile.server = "example.com"
        profile.serverPort = "443"
        MmkvManager.saveProfile(profile, "")

        Robolectric.buildActivity(ScStartActivity::class.java).setup()
        idle()
        // Robolectric records startService calls without running them, so the test builds the
        // service from the recorded intent and calls onStartCommand itself.
        val started = shadowOf(app).nextStartedService
        assertEquals(CoreVpnService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(CoreVpnService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(CoreState.controller.isRunning)

        Robolectric.buildActivity(ScStopActivity::class.java).setup()
        idle()
        assertFalse(CoreState.controller.isRunning)
        // Checks both the shared controller and the service's own core, and that the service
        // called stopSelf.
        assertFalse(service.core.controller.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun startWithoutASessionStartsNothing() {
        LauncherManager.licenseSession = null
        val activity = Robolectric.buildActivity(ScStartActivity::class.java).setup().get()
        idle()
        // No recorded service start means the shortcut did nothing without a session, though it
        // still finishes.
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun codeScannedFromTheServerListImportsOneListedServer() {
        lateinit var main: MainActivity
        // onActivity captures the real activity, so scan can read what it started through its
        // shadow.
        ActivityScenario.launch(MainActivity::class.java).onActivity { main = it }
        compose.onNodeWithTag("list_menu").performClick()
        // The scan item is scrolled into view before the click, because the menu may extend past
        // the visible area.
        compose.onNodeWithText(app.getString(R.string.novapulse_add_config_scan_qr_btn)).performScrollTo().performClick()
        scan(main, trojanCode)
        waitFor { compose.onAllNodes(hasText("scanned")).fetchSemanticsNodes().isNotEmpty() }
        // Exactly one stored server means that the scanned code was imported once, not twice.
        assertEquals(1, MmkvManager.getAllGuids().size)
        assertEquals("q.example.org", MmkvManager.decodeServerConfig(MmkvManager.getAllGuids()[0])!!.server)
    }

    @Test
    fun scanShortcutImportsAndOpensTheList() {
        // Launching the shortcut alone starts ScannerActivity, which scan then expects as the next
        // started activity.
        val shortcut = Robolectric.buildActivity(ScScannerActivity::class.java).setup().get()
        idle()
        scan(shortcut, trojanCode)
        idle()
        // Comparing a list of remarks checks at once that one server was imported and that it
        // carries the link's fragment.
        assertEquals(listOf("scanned"), MmkvManager.getAllGuids().map { MmkvManager.decodeServerConfig(it)!!.remarks })
        // After importing, the shortcut opens the main list and finishes.
        assertEquals(MainActivity::class.java.name, shadowOf(shortcut).nextStartedActivity.component!!.className)
        assertTrue(shortcut.isFinishing)
    }

    @Test
    fun imageWithoutACodeImportsNothing() {
        lateinit var main: MainActivity
        ActivityScenario.launch(MainActivity::class.java).onActivity { main = it }
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText(app.getString(R.string.novapulse_add_config_scan_qr_btn)).performScrollTo().performClick()
        // An all-white 200 by 200 image holds no code to decode.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        scan(main, image(blank))
        // The failure toast is the only visible sign; storage must remain empty afterwards.
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_failure) }
        assertTrue(MmkvManager.getAllGuids().isEmpty())
    }
}
