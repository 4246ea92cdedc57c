/*
 * Checks the main list's overflow menu and the logcat screen's share action, with each activity
 * launched under Robolectric. For each menu item, the helper opens flushes Compose and the main
 * looper, then reads the next activity start that the shadow application recorded. Reading a start
 * removes it, so the three assertions in menuItemsOpenTheirScreens depend on each item starting
 * exactly one activity, taken in order. The share test polls until a start appears and then
 * expects the started intent's action to be the chooser action.
 */
package com.belvetec.ang.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belvetec.ang.ui.backup.BackupActivity
import com.belvetec.ang.ui.checkupdate.CheckUpdateActivity
import com.belvetec.ang.ui.logcat.LogcatActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server list's menu opens the backup, check-update and logcat screens; the logcat bar's menu shares. */
@RunWith(RobolectricTestRunner::class)
class ListMenuScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the class name of the next recorded activity start, or null if nothing was started.
     * nextStartedActivity consumes the intent it returns, so a later call sees only starts made
     * after this one.
     */
    private fun opens(item: String): String? {
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText(item).performScrollTo().performClick()
        compose.waitForIdle()
        // Any start posted to the main looper by a click handler is only recorded once the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.component?.className
    }

    @Test
    fun menuItemsOpenTheirScreens() {
        ActivityScenario.launch(MainActivity::class.java as Class<Activity>)
        assertEquals(BackupActivity::class.java.name, opens("Configuration backup"))
        assertEquals(CheckUpdateActivity::class.java.name, opens("Check for update"))
        assertEquals(LogcatActivity::class.java.name, opens("Logcat"))
    }

    @Test
    fun logcatBarMenuSharesTheLines() {
        ActivityScenario.launch(LogcatActivity::class.java)
        compose.onNodeWithText("⋮").performClick()
        compose.onNodeWithText("Share logs").performClick()
        // The share may finish asynchronously, so each poll idles the main looper.
        // peekNextStartedActivity looks at the start without consuming it, which leaves the intent
        // for the assertion below.
        compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity() != null
        }
        // The share is expected to go through a system chooser intent, not straight to a target
        // app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.action)
    }
}
