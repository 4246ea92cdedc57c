/*
 * Checks the app picker under Robolectric. Three fake packages are installed into the shadow
 * package manager, and the picker is launched for a result with two of them preselected. A search
 * then narrows the list, the third app is tapped and back is pressed. The returned list must hold
 * all three packages in alphabetical order. Rows are found by their "app_<package>" test tags, and
 * every wait idles the main looper before testing its condition so that posted work can run.
 */
package com.belvetec.ang.ui.apppicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app picker lists the installed apps, a search narrows them, and back returns the sorted selection. */
@RunWith(RobolectricTestRunner::class)
class AppPickerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 15 seconds. Idling the paused main looper on each poll lets the screen's
     * posted updates run between checks.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of failing when no node carries the tag,
     * so this can be polled both for a row appearing and for one going away.
     */
    private fun listed(pkg: String) = compose.onAllNodes(hasTestTag("app_$pkg")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun opensWithTheGivenSelectionAndReturnsItSorted() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The packages are installed in non-alphabetical order (zeta, alpha, beta), so a sorted
        // result shows that the picker sorts rather than keeping insertion order.
        for (pkg in listOf("org.zeta.mail", "org.alpha.chat", "org.beta.maps")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
        val intent = Intent(app, AppPickerActivity::class.java)
            .putExtra("picker_title", "Pick")
            .putStringArrayListExtra("selected_packages", arrayListOf("org.zeta.mail", "org.alpha.chat"))
        // Launched for a result so that scenario.result later holds what the picker sets when back
        // is pressed.
        val scenario = ActivityScenario.launchActivityForResult<AppPickerActivity>(intent)
        waitFor { listed("org.zeta.mail") && listed("org.beta.maps") && listed("org.alpha.chat") }

        compose.onNodeWithTag("picker_search").performTextInput("beta")
        // Waiting for zeta.mail to leave the list confirms the "beta" filter has been applied
        // before beta.maps is tapped.
        waitFor { !listed("org.zeta.mail") }
        // Tapping the row adds beta.maps to the selection. The preselected zeta.mail and
        // alpha.chat stay selected even though the filter hides them.
        compose.onNodeWithTag("app_org.beta.maps").performClick()
        compose.onNodeWithTag("picker_back").performClick()

        val result = scenario.result
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The given order was zeta, alpha, then beta was added last. The result is alpha, beta,
        // zeta, which is sorted by package name.
        assertEquals(listOf("org.alpha.chat", "org.beta.maps", "org.zeta.mail"), result.resultData.getStringArrayListExtra("selected_packages"))
    }
}
