package com.belvetec.ang.ui.base

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.Alignments
import app.core.Arrangements
import app.core.ColumnLayouts
import app.core.Composer
import app.core.EmptySlot
import app.core.ModifierFactory
import app.core.NodeSetters
import app.core.ParcelWriter
import app.core.SharedUtils
import app.core.TextStyle2
import com.quietstorm.ng.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * BaseComponentActivity sets its renderContent as the window's Compose content. The screen below
 * is written the way the decompiled screens are (AboutActivity's group opened by startGroup and
 * closed by endRestartGroup, ContentLambda2's inlined Column whose node group starts with
 * startDefaults, a remembered value checked against EmptySlot, the restart block set on the
 * returned scope): the composer must balance those groups, keep the state across recomposition and
 * redraw through the restart block; the rows' taps reach their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class BaseComponentActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    class Screen : BaseComponentActivity() {
        var clicks = 0
        var tick by mutableIntStateOf(0)

        override fun renderContent(changedFlags: Int, composer: Composer) {
            // As AboutActivity: a group opened by startGroup and closed by endRestartGroup.
            composer.startGroup(1730957062)
            // As ContentLambda2: an inlined Column whose node group is opened by startDefaults.
            val policy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = java.lang.Long.hashCode(composer.compositeKeyHash)
            val locals = composer.currentCompositionLocalScope()
            val modifier = SharedUtils.materialize(composer, ModifierFactory.fillModifier)
            composer.startDefaults()
            if (composer.S) composer.createNode(NodeSetters.create) else composer.useNode()
            TextStyle2.set(policy, NodeSetters.measurePolicy, composer)
            TextStyle2.set(locals, NodeSetters.locals, composer)
            TextStyle2.set(keyHash, NodeSetters.keyHash, composer)
            TextStyle2.init(composer, NodeSetters.attach)
            TextStyle2.set(modifier, NodeSetters.modifier, composer)
            var label = composer.rememberedValue()
            if (label === EmptySlot.MARKER) {
                label = "About"
                composer.updateRememberedValue(label)
            }
            val icon = ParcelWriter.painter(R.drawable.ic_feedback_24dp, composer, 0)
            ParcelWriter.item(icon, "$label $tick", { clicks++; tick++ }, null, null, composer, 8, 24)
            ParcelWriter.item(icon, "Second row", { clicks += 10 }, null, null, composer, 8, 24)
            composer.end(true)
            composer.endRestartGroup()?.block = { c: Any?, _: Any? -> renderContent(changedFlags or 1, c as Composer) }
        }
    }

    @Test
    fun rendersAndRecomposesTheActivityContent() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        compose.onNodeWithText("About 0").performClick()
        compose.onNodeWithText("About 1").performClick()
        compose.onNodeWithText("Second row").performClick()
        compose.onNodeWithText("About 2").assertExists()
        assertEquals(12, activity.clicks)
    }
}
