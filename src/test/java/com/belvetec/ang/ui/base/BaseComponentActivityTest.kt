package com.belvetec.ang.ui.base

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.Composer
import app.core.EmptySlot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * BaseComponentActivity sets its renderContent as the window's Compose content. The screen below
 * is written the way the decompiled activities are (a group opened by startGroup and closed by
 * endRestartGroup, a remembered value checked against EmptySlot, the restart block set on the
 * returned scope), so its state must survive recomposition and its restart block must redraw it.
 */
@RunWith(RobolectricTestRunner::class)
class BaseComponentActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    class Screen : BaseComponentActivity() {
        var clicks = 0
        var tick by mutableIntStateOf(0)

        override fun renderContent(changedFlags: Int, composer: Composer) {
            composer.startGroup(1730957062)
            var label = composer.rememberedValue()
            if (label === EmptySlot.MARKER) {
                label = "About"
                composer.updateRememberedValue(label)
            }
            val text = "$label ${tick}"
            (@Composable { Text(text, Modifier.clickable { clicks++; tick++ }) }
                as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            composer.endRestartGroup()?.block = { c: Any?, _: Any? -> renderContent(changedFlags or 1, c as Composer) }
        }
    }

    @Test
    fun rendersAndRecomposesTheActivityContent() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        compose.onNodeWithText("About 0").performClick()
        compose.onNodeWithText("About 1").performClick()
        compose.onNodeWithText("About 2").assertExists()
        assertEquals(2, activity.clicks)
    }
}
