/*
 * Serves subscription lists from a local HttpServer and drives the editor, the main list,
 * WorkManager and SubscriptionUpdateService against it. Each test starts a fresh server on a free
 * port, and its handler base64-encodes whatever the links field holds at the moment of the
 * request, so a test can change what the next update fetches. Results are checked in MmkvManager
 * storage, in the Compose tree and in the latest toast. Editors that the list starts for a result
 * are built by hand and their result is returned by hand, and one run of scheduled work is
 * executed directly from its stored WorkSpec.
 */
package com.belvetec.ang.ui.subscription

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.ConfigUtils
import app.core.MmkvManager
import app.core.SubscriptionWorkScheduler
import com.belvetec.ang.dto.entities.SubscriptionItem
import com.belvetec.ang.service.SubscriptionUpdateService
import com.belvetec.ang.ui.main.MainActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Subscriptions against a subscription server on 127.0.0.1 that serves a base64 list of links:
 * the editor (SubEditActivity), the server list's update, the scheduled update (worker, then
 * SubscriptionUpdateService) and removal.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    /**
     * An empty rule, so the test attaches to whichever activity it launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: HttpServer
    @Volatile private var links = listOf<String>()
    /**
     * The port is known only after binding, so the URL is built when it is read.
     */
    private val url get() = "http://127.0.0.1:${server.address.port}/sub"

    @Before
    fun serve() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Joins the links with newlines and encodes them as base64; for example, links("one",
        // "two") gives two trojan lines in a single encoded body.
        server.createContext("/sub") { exchange ->
            val body = Base64.getEncoder().encode(links.joinToString("\n").toByteArray())
            // Sends the exact length, so the client reads a fixed-length body rather than a
            // chunked one.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body completes the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * For example, links("one") gives a trojan link to one.example.org:443 whose fragment "one"
     * becomes the imported server's remark.
     */
    private fun links(vararg names: String) = names.map { "trojan://secret@$it.example.org:443#$it" }

    private fun waitFor(condition: () -> Boolean) {
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()
        }
    }

    /**
     * A set, so the order of stored ids does not matter; !! fails the test if any id has no stored
     * config.
     */
    private fun remarksOf(subId: String) = MmkvManager.getServerIdsBySubscription(subId).map { MmkvManager.decodeServerConfig(it)!!.remarks }.toSet()

    /**
     * A null id opens the editor for a new subscription, while an existing id opens that
     * subscription.
     */
    private fun editor(subId: String?): ActivityScenario<Activity> =
        ActivityScenario.launch(Intent(app, SubEditActivity::class.java).putExtra(SubEditActivity.EXTRA_SUB_ID, subId))

    private fun updateFromTheList(subId: String) {
        ActivityScenario.launch<Activity>(Intent(app, MainActivity::class.java))
        // Waits until the subscription's remark appears anywhere in a node's text, so that its
        // group tab exists before it is clicked.
        waitFor { compose.onAllNodes(hasText(MmkvManager.getSubscription(subId)!!.remarks, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The group is selected before the menu opens, so Update subscription acts on that group.
        compose.onNodeWithTag("group_$subId").performClick()
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Update subscription").performScrollTo().performClick()
    }

    @Test
    fun addedSubscriptionUpdatesFromTheMenuIntoItsOwnGroup() {
        links = links("one", "two")
        val scenario = editor(null)
        compose.onNodeWithTag("sub_remarks").performTextInput("mine")
        compose.onNodeWithTag("sub_url").performTextInput(url)
        // A plain-HTTP URL is saved only with insecure URLs allowed.
        compose.onNodeWithTag("sub_save").performScrollTo().performClick()
        // The first save is refused with this exact toast because the URL is plain HTTP and
        // insecure URLs are not yet allowed.
        assertEquals("Insecure URL protocol", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithTag("sub_allow_insecure").performScrollTo().performClick()
        compose.onNodeWithTag("sub_save").performScrollTo().performClick()
        // single throws unless exactly one subscription has the remark "mine", so a duplicate save
        // would fail here.
        val subId = MmkvManager.getSubscriptionCaches().single { it.subscription.remarks == "mine" }.guid
        assertEquals(url, MmkvManager.getSubscription(subId)!!.url)
        scenario.close()

        updateFromTheList(subId)
        // Storage is checked first, then the list's text, then the toast, because all three follow
        // the same background update.
        waitFor { remarksOf(subId) == setOf("one", "two") }
        waitFor { compose.onAllNodes(hasText("two")).fetchSemanticsNodes().isNotEmpty() }
        waitFor { ShadowToast.getTextOfLatestToast() == "2 configs updated" }

        // The next request serves three different links, and the update must replace the stored
        // servers, not add to them.
        links = links("three", "four", "five")
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText("Update subscription").performScrollTo().performClick()
        waitFor { remarksOf(subId) == setOf("three", "four", "five") }
        // A count of three confirms that neither "one" nor "two" is left beside the new servers.
        assertEquals(3, MmkvManager.getServerIdsBySubscription(subId).size)
    }

    /** Opens the editor from the list's menu item, edits there, and returns to the list with the editor's result. */
    private fun throughTheEditor(main: MainActivity, item: String, edit: () -> Unit) {
        compose.onNodeWithTag("list_menu").performClick()
        compose.onNodeWithText(item).performScrollTo().performClick()
        // The list starts the editor for a result, and Robolectric only records it, so the test
        // builds the editor from that intent.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(SubEditActivity::class.java, started).setup()
        edit()
        // Both saving and deleting finish the editor, and the test waits for that before tearing
        // it down.
        waitFor { editor.get().isFinishing }
        editor.pause().stop().destroy()
        // The result is RESULT_CANCELED with no data, so the list's refresh must not depend on
        // what the editor returns.
        shadowOf(main).receiveResult(started, Activity.RESULT_CANCELED, null)
    }

    @Test
    fun onReturnFromTheEditorTheListShowsASavedSubscriptionsGroupAndDropsADeletedOnes() {
        val old = MmkvManager.putSubscription("", SubscriptionItem(remarks = "old"))
        // Adds one server, "kept", to the old subscription so the test can check that deleting the
        // subscription also removes it from the list.
        ConfigUtils.importConfigs(links("kept").single(), old, false)
        var main: MainActivity? = null
        ActivityScenario.launch<Activity>(Intent(app, MainActivity::class.java)).onActivity { main = it as MainActivity }
        waitFor { compose.onAllNodes(hasText("kept")).fetchSemanticsNodes().isNotEmpty() }

        // With no group selected, the settings item opens an editor that creates a new
        // subscription.
        throughTheEditor(main!!, "Subscription settings") {
            compose.onNodeWithTag("sub_remarks").performTextInput("mine")
            compose.onNodeWithTag("sub_save").performScrollTo().performClick()
        }
        val mine = MmkvManager.getSubscriptionCaches().single { it.subscription.remarks == "mine" }.guid
        waitFor { compose.onAllNodesWithTag("group_$mine").fetchSemanticsNodes().isNotEmpty() }

        // Selecting the old group changes the menu item's label to name that subscription.
        compose.onNodeWithTag("group_$old").performClick()
        throughTheEditor(main!!, "Subscription settings: old") { compose.onNodeWithTag("sub_delete").performScrollTo().performClick() }
        // The deleted group's tab and its server's text must both disappear from the list.
        waitFor { compose.onAllNodesWithTag("group_$old").fetchSemanticsNodes().isEmpty() && compose.onAllNodes(hasText("kept")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun subscriptionWithoutUrlIsSkipped() {
        val subId = MmkvManager.putSubscription("", SubscriptionItem(remarks = "blank"))
        updateFromTheList(subId)
        // A subscription with no URL counts as skipped, with this exact summary in the toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Configs 0, success 0, failure 0, skipped 1" }
        assertTrue(MmkvManager.getServerIdsBySubscription(subId).isEmpty())
    }

    @Test
    fun autoUpdateEnqueuesTheWorkerWhoseRunUpdatesThroughTheService() {
        links = links("one", "two")
        // Turns on the global subscription-update setting before auto-update is enabled in the
        // editor.
        MmkvManager.settingsStorage().encode("pref_update_subscription", true)
        // allowInsecureUrl is set here because the local URL is plain HTTP.
        val subId = MmkvManager.putSubscription("", SubscriptionItem(remarks = "auto", url = url, allowInsecureUrl = true))
        editor(subId)
        compose.onNodeWithTag("sub_auto_update").performScrollTo().performClick()
        compose.onNodeWithTag("sub_save").performScrollTo().performClick()
        assertTrue(MmkvManager.getSubscription(subId)!!.autoUpdate)

        // Work is unique per subscription, under the name subscription_update_ followed by its id.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("subscription_update_$subId").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // One run of the enqueued work, as WorkManager runs it: its class with its input.
        val executor = Executors.newSingleThreadExecutor()
        // Loads the stored WorkSpec on the executor's thread, not on the test thread, to obtain
        // the worker class and its input data.
        val spec = executor.submit<WorkSpec> { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString()) }.get()
        // Built by hand with the stored input and zero run attempts; both updaters throw, so any
        // progress or foreground call would fail the test.
        val params = WorkerParameters(
            UUID.randomUUID(), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // Instantiates the stored worker class by name; the cast to Worker lets doWork run
        // synchronously on the test thread.
        val worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, spec.workerClassName, params) as Worker
        worker.doWork()
        // The worker's observable effect is starting the update service, and the test then runs
        // that service itself.
        val started = shadowOf(app).nextStartedService
        assertEquals(SubscriptionUpdateService::class.java.name, started.component!!.className)

        val service = Robolectric.buildService(SubscriptionUpdateService::class.java, started).create().startCommand(0, 1).get()
        // The service must post a foreground notification with this title before it updates.
        assertEquals("Auto update subscription", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))
        waitFor { remarksOf(subId) == setOf("one", "two") }
    }

    @Test
    fun deletingRemovesTheSubscriptionItsServersAndItsWork() {
        val subId = MmkvManager.putSubscription("", SubscriptionItem(remarks = "gone", url = "https://127.0.0.1/none", autoUpdate = true))
        // Imports two servers into the subscription directly, with no server involved, so that
        // deletion has servers to remove.
        ConfigUtils.importConfigs(links("one", "two").joinToString("\n"), subId, false)
        val guids = MmkvManager.getServerIdsBySubscription(subId)
        assertEquals(2, guids.size)
        // KEEP leaves any work already scheduled under this name in place.
        SubscriptionWorkScheduler.schedule(app, subId, ExistingPeriodicWorkPolicy.KEEP)
        val workManager = WorkManager.getInstance(app)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("subscription_update_$subId").get().single().state)

        editor(subId)
        compose.onNodeWithTag("sub_delete").performScrollTo().performClick()
        waitFor { MmkvManager.getSubscription(subId) == null }
        guids.forEach { assertNull(MmkvManager.decodeServerConfig(it)) }
        // Deletion must also cancel the subscription's scheduled work, not only remove it from
        // storage.
        waitFor { workManager.getWorkInfosForUniqueWork("subscription_update_$subId").get().single().state == WorkInfo.State.CANCELLED }
    }
}
