/*
 * Tests the per-app proxy choice from picking an app through to the VPN builder. Choosing rows on
 * PerAppProxyActivity stores a package set and a bypass flag under ProxyViewModel's keys.
 * CoreVpnService, run with ShadowVpnBuilder, reads those keys and reports the excluded apps, which
 * the shadow collects in its disallowed list. The main list's app picker receives the stored
 * choice as an intent extra and returns a new choice as an activity result. The default-list
 * import fetches its names from a URL given by a system property. clearChoice removes both keys
 * and the property after every test, and two tests also call it first, so no test starts with
 * another's choice.
 */
package com.belvetec.ang.ui.perappproxy

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.MmkvManager
import app.core.ProxyViewModel
import com.belvetec.ang.service.CoreVpnService
import com.belvetec.ang.ui.apppicker.AppPickerActivity
import com.belvetec.ang.ui.main.MainActivity
import com.belvetec.ang.service.ShadowVpnBuilder
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The per-app screen lists the installed apps; the chosen ones and bypass mode are stored and kept out of the VPN. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class PerAppProxyTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every poll idles the main looper so posted UI and view-model work runs between checks. The
     * wait gives up after 15 seconds.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Each app row is tagged "app_" plus its package name; the tests find and click rows by this
     * tag.
     */
    private fun listed(pkg: String) = compose.onAllNodes(hasTestTag("app_$pkg")).fetchSemanticsNodes().isNotEmpty()

    @After
    fun clearChoice() {
        MmkvManager.settings().removeValueForKey(ProxyViewModel.KEY_PER_APP_SET)
        MmkvManager.settings().removeValueForKey(ProxyViewModel.KEY_BYPASS_APPS)
        System.clearProperty(ProxyViewModel.LIST_URL_PROPERTY)
    }

    /**
     * Installing through the shadow PackageManager makes each package appear in queries for
     * installed apps. The package name also serves as the application's name.
     */
    private fun install(packages: List<String>) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        for (pkg in packages) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
    }

    @Test
    fun chosenAppsAndBypassAreStoredAndKeptOutOfTheTunnel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Clearing first ensures that no earlier choice pre-checks any rows.
        clearChoice()
        val packages = listOf("org.zeta.mail", "org.alpha.chat", "org.beta.maps")
        install(packages)
        val scenario = ActivityScenario.launch(PerAppProxyActivity::class.java)
        waitFor { packages.all { listed(it) } }

        // Each click toggles a row, so two of the three apps end up chosen.
        compose.onNodeWithTag("app_org.zeta.mail").performClick()
        compose.onNodeWithTag("app_org.beta.maps").performClick()
        compose.onNodeWithTag("perapp_bypass").performClick()
        // The bypass flag is stored asynchronously, so the test polls until it reads true.
        waitFor { ProxyViewModel.storedBypass() }
        assertEquals(setOf("org.zeta.mail", "org.beta.maps"), ProxyViewModel.storedPackages())
        scenario.close()

        ShadowVpnBuilder.disallowed.clear()
        // Any exception from starting the service is swallowed. The test checks only what reached
        // the shadow builder.
        runCatching { Robolectric.buildService(CoreVpnService::class.java, Intent(app, CoreVpnService::class.java)).create().startCommand(0, 1) }
        // The app's own package is excluded along with the two chosen ones, so exactly three
        // entries are expected.
        assertTrue(ShadowVpnBuilder.disallowed.containsAll(listOf(app.packageName, "org.zeta.mail", "org.beta.maps")))
        assertEquals(3, ShadowVpnBuilder.disallowed.size)
    }

    @Test
    fun aChosenAppThatIsGoneLeavesTheOthersOutOfTheTunnel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        install(listOf("org.beta.maps"))
        // The stored set is newline-separated package names. org.alpha.gone is not installed.
        MmkvManager.settings().encode(ProxyViewModel.KEY_PER_APP_SET, "org.alpha.gone\norg.beta.maps")
        MmkvManager.settings().encode(ProxyViewModel.KEY_BYPASS_APPS, true)
        ShadowVpnBuilder.disallowed.clear()
        runCatching { Robolectric.buildService(CoreVpnService::class.java, Intent(app, CoreVpnService::class.java)).create().startCommand(0, 1) }
        // This compares the exact list: the app's own package comes first, and the missing package
        // is skipped without dropping the installed one.
        assertEquals(listOf(app.packageName, "org.beta.maps"), ShadowVpnBuilder.disallowed)
    }

    /**
     * The server list's "Proxy settings" opens the app picker on the stored choice; the picker's
     * returned selection is the per-app screen's choice on its next opening.
     */
    @Test
    fun appPickerFromTheListMenuEditsTheStoredChoice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        install(listOf("org.zeta.mail", "org.alpha.chat", "org.beta.maps"))
        // One package is pre-stored so the test can check that the picker's intent carries it.
        MmkvManager.settings().encode(ProxyViewModel.KEY_PER_APP_SET, "org.zeta.mail")
        val main = ActivityScenario.launch(MainActivity::class.java)
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Proxy settings").performScrollTo().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(app).nextStartedActivity
        // The picker receives the current choice as the ArrayList extra "selected_packages".
        assertEquals(arrayListOf("org.zeta.mail"), picker.getStringArrayListExtra("selected_packages"))
        // launchActivityForResult keeps the picker's result readable after it finishes, and use
        // closes its scenario.
        val result = ActivityScenario.launchActivityForResult<AppPickerActivity>(picker).use {
            waitFor { listed("org.alpha.chat") }
            compose.onNodeWithTag("app_org.alpha.chat").performClick()
            // The back control finishes the picker, which returns the choice with alpha added.
            compose.onNodeWithTag("picker_back").performClick()
            it.result
        }
        // The picker ran in its own scenario, so its result is passed to MainActivity by hand
        // through the shadow's receiveResult, matched against the intent MainActivity started.
        main.onActivity { shadowOf(it).receiveResult(picker, result.resultCode, result.resultData) }
        main.close()

        ActivityScenario.launch(PerAppProxyActivity::class.java).use {
            waitFor { listed("org.beta.maps") }
            // Expected: alpha added by the picker, zeta kept from storage, and beta never chosen.
            for ((pkg, chosen) in listOf("org.alpha.chat" to true, "org.zeta.mail" to true, "org.beta.maps" to false)) {
                // The on/off state lives on the row's single toggleable child, not on the row
                // itself.
                compose.onNodeWithTag("app_$pkg").onChildren().filterToOne(isToggleable()).assert(if (chosen) isOn() else isOff())
            }
        }
    }

    /**
     * The default list's import (ProxyListFetcher, from the setting's local server) selects the
     * installed apps it names and the Google apps, WebView left out, and turns proxy mode on.
     */
    @Test
    fun defaultListImportSelectsTheNamedApps() {
        clearChoice()
        val packages = listOf("org.zeta.mail", "org.alpha.chat", "com.google.android.gm", "com.google.android.webview")
        install(packages)
        // The JDK's HttpServer binds to a free loopback port and serves the list.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/proxy.txt") { exchange ->
            val body = "org.alpha.chat\ncom.google.android.webview\n".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // ProxyViewModel reads the list's address from this property, so the import fetches
            // from the server above.
            System.setProperty(ProxyViewModel.LIST_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/proxy.txt")
            // Bypass is set beforehand so that the false result below shows the import switched to
            // proxy mode.
            MmkvManager.settings().encode(ProxyViewModel.KEY_BYPASS_APPS, true)
            ActivityScenario.launch(PerAppProxyActivity::class.java).use {
                waitFor { packages.all { listed(it) } }
                compose.onNodeWithTag("perapp_default").performClick()
                waitFor { ProxyViewModel.storedPackages().isNotEmpty() }
            }
            // gm is chosen although the list does not name it, WebView is left out although the
            // list does, and zeta is not chosen.
            assertEquals(setOf("org.alpha.chat", "com.google.android.gm"), ProxyViewModel.storedPackages())
            assertFalse(ProxyViewModel.storedBypass())
        } finally {
            server.stop(0)
        }
    }
}
