/*
 * Runs the About activity in a Compose test rule under Robolectric and finds its rows by their
 * visible text. The opened helper clicks a row, waits for Compose to settle and returns the data
 * URI of the next activity intent the application recorded, after checking that it is a view
 * intent. The licence row opens no activity, so it is checked through its dialog's text instead.
 */
package com.belvetec.ang.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The About screen shows its rows and version; each link row opens its page, the licence row its dialog. */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<AboutActivity>()

    private fun opened(row: String): Uri {
        compose.onNodeWithText(row).performClick()
        compose.waitForIdle()
        // nextStartedActivity takes the oldest recorded intent off the queue, so each call sees
        // only the intent from its own click.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.data!!
    }

    @Test
    fun rowsOpenTheirPages() {
        compose.onNodeWithText("About").assertExists()
        // The version and the package are one node's text, joined by a newline.
        compose.onNodeWithText("2.7.0\ncom.quietstorm.ng").assertExists()
        assertEquals("https://github.com/example-owner/example-app", opened("Source code").toString())
        assertEquals("https://github.com/example-owner/example-app/issues", opened("Feedback").toString())
        assertEquals("https://t.me/example_channel", opened("Telegram channel").toString())
        assertEquals("https://github.com/example-owner/example-app/blob/master/PRIVACY.md", opened("Privacy policy").toString())
        compose.onNodeWithText("Open source licenses").performClick()
        // The match is by substring because the dialog's full text is longer than this phrase.
        compose.onNodeWithText("each under the Apache License 2.0", substring = true).assertExists()
    }
}
