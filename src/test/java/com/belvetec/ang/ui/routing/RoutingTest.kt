/*
 * Exercises the routing list and editor activities under Robolectric and checks each result in the
 * rulesets MmkvManager stores, not only on screen. An activity started by another one is only
 * recorded by the shadow application, so the test takes that intent and launches it with
 * ActivityScenario itself. The counts (4, then 3) and positions (1, 2) assume the four built-in
 * rulesets are stored when each test begins.
 */
package com.belvetec.ang.ui.routing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core.MmkvManager
import com.belvetec.ang.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The routing screen from the server list: the predefined import, a typed rule saved, moved and deleted. */
@RunWith(RobolectricTestRunner::class)
class RoutingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The main looper is idled on every poll so posted work, such as storage writes, runs before
     * the condition is checked; the wait gives up after 10 s.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /**
     * Substring match: true if any node's text contains the given words.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * orEmpty turns a missing list into an empty one, so size and index checks fail as assertions.
     */
    private fun remarks() = MmkvManager.getRulesets().orEmpty().map { it.remarks }

    @Test
    fun opensFromTheServerListAndImportsThePredefinedRuleset() {
        ActivityScenario.launch(MainActivity::class.java as Class<Activity>)
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Routing settings").performScrollTo().performClick()
        // The routing screen is only recorded as started; the check is on the component class of
        // that intent.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RoutingSettingActivity::class.java.name, started.component!!.className)

        // The first start seeded the built-in rules; the import replaces an emptied list with them.
        MmkvManager.saveRulesets(emptyList())
        // Launched after the list was emptied, so the rules that appear can only come from the
        // import.
        ActivityScenario.launch<Activity>(started)
        compose.onNodeWithText("Import predefined rules").performClick()
        waitFor { shown("Block ads") }
        // The predefined import's order is checked in full, not just its count.
        assertEquals(listOf("Block ads", "Direct private IPs", "Direct private domains", "Proxy the rest"), remarks())
        compose.onNodeWithText("Proxy the rest", substring = true).assertExists()
    }

    @Test
    fun aTypedRuleSavesMovesAndIsDeleted() {
        val list = ActivityScenario.launch<RoutingSettingActivity>(RoutingSettingActivity::class.java)
        waitFor { shown("Block ads") }
        compose.onNodeWithTag("routing_add").performClick()
        val editor = shadowOf(app).nextStartedActivity
        // The default of 0 passed here would read as the first rule, so this shows the add button
        // sends an explicit -1 for a new rule.
        assertEquals(-1, editor.getIntExtra(RoutingEditActivity.EXTRA_POSITION, 0))
        // The list is closed before the editor is launched, so only the editor's tree is on
        // screen.
        list.close()

        val edit = ActivityScenario.launch<RoutingEditActivity>(editor)
        // Field tags are built from the string resource id of each field's label.
        compose.onNodeWithTag("routing_field_${com.quietstorm.ng.R.string.sub_setting_remarks}").performTextInput("My rule")
        compose.onNodeWithTag("routing_field_${com.quietstorm.ng.R.string.routing_domain}").performTextInput("example.org, example.net")
        compose.onNodeWithTag("routing_save").performClick()
        // A new rule is stored at index 0, ahead of the built-in ones.
        waitFor { remarks().firstOrNull() == "My rule" }
        edit.close()
        val saved = MmkvManager.getRulesets()!![0]
        assertEquals("My rule", saved.remarks)
        // The typed "example.org, example.net" is split at the comma and trimmed into two entries.
        assertEquals(listOf("example.org", "example.net"), saved.domain)
        // No outbound was typed, so the stored outboundTag is proxy.
        assertEquals("proxy", saved.outboundTag)

        // Shown first; moved to the third place, the order is stored and outlives the screen.
        var screen = ActivityScenario.launch<RoutingSettingActivity>(RoutingSettingActivity::class.java)
        waitFor { shown("My rule") }
        // Tags are ruleset_ plus the index; the row's text shows remarks and outbound as "My rule
        // (proxy)".
        compose.onNodeWithTag("ruleset_0").assertExists().also { compose.onNodeWithText("My rule  (proxy)").assertExists() }
        // The move is called on the view model rather than dragged; after a relaunch the rule from
        // index 0 must be read from storage at index 2.
        screen.onActivity { it.settingsViewModel.value.move(0, 2) }
        screen.close()
        screen = ActivityScenario.launch(RoutingSettingActivity::class.java)
        waitFor { shown("My rule") }
        assertEquals("My rule", remarks()[2])

        // The remove tag carries the index, ruleset_remove_2 for the moved rule.
        compose.onNodeWithTag("ruleset_remove_2").performClick()
        waitFor { !shown("My rule") }
        assertFalse(remarks().contains("My rule"))
        // Four seeded rules plus one added and one removed leaves four.
        assertEquals(4, remarks().size)
    }

    @Test
    fun aRuleOpenedAtItsPositionIsReplacedOrDeleted() {
        // Index 1's stored state is taken before editing, so the id and outbound can be compared
        // afterwards.
        val second = MmkvManager.getRulesets()!![1]
        val intent = Intent(app, RoutingEditActivity::class.java).putExtra(RoutingEditActivity.EXTRA_POSITION, 1)
        val edit = ActivityScenario.launch<RoutingEditActivity>(intent)
        // Text typed into the outbound field changes outboundTag, which the wait below keys on.
        compose.onNodeWithTag("routing_field_${com.quietstorm.ng.R.string.routing_outbound}").performTextInput("x")
        compose.onNodeWithTag("routing_save").performClick()
        waitFor { MmkvManager.getRulesets()!![1].outboundTag != second.outboundTag }
        // Same id at the same index: the rule is replaced in place, and the count stays at 4.
        assertEquals(second.id, MmkvManager.getRulesets()!![1].id)
        assertEquals(4, remarks().size)
        edit.close()

        // The same intent reopens position 1, whose rule is now the edited one; delete removes it,
        // taking 4 down to 3.
        ActivityScenario.launch<RoutingEditActivity>(intent)
        compose.onNodeWithTag("routing_delete").performClick()
        waitFor { !remarks().contains(second.remarks) }
        assertEquals(3, remarks().size)
    }
}
