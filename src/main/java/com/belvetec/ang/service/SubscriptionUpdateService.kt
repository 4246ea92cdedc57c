/*
 * A foreground Android service that refreshes subscriptions on request. onStartCommand reads a
 * serialized message from the "content" extra and, for key 8, starts one coroutine per
 * subscription id on an IO scope. Each updateSubscription runs stages that depend on stored
 * boolean settings: import, a ping test through runTestPhase, removal of invalid servers, then
 * sorting. A counter of running batches lets only the last finishing batch stop the service.
 * onDestroy cancels the remaining ping testers and the scope. All progress notifications share id
 * 13.
 */
package com.belvetec.ang.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.quietstorm.ng.R
import com.belvetec.ang.dto.SubscriptionUpdateMessage
import com.belvetec.ang.dto.entities.SubscriptionCache
import app.core.FileUtil
import app.core.MmkvManager
import app.core.NetworkUtils
import app.core.NotificationChannel2
import app.core.NotificationHelper
import app.core.RealPingTester
import app.core.ServiceInitializer
import app.core.wrapContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class SubscriptionUpdateService : Service() {

    /**
     * Parent of every launched batch. Because it is a SupervisorJob, a failed batch does not
     * cancel other batches. It is cancelled in onDestroy.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Counts key-8 batches still in progress. With two overlapping commands it rises to 2, the
     * first finish drops it to 1 and the service stays up, and the second finish reaches 0 and
     * stops the service.
     */
    private val runningTasks = AtomicInteger(0)
    /**
     * Synchronized because testers are added from update coroutines, removed from their completion
     * callbacks and copied in onDestroy.
     */
    private val workers = Collections.synchronizedList(mutableListOf<RealPingTester>())

    private val concurrencyLimiter = Semaphore(2)

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.wrapContext())
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        ServiceInitializer.initialize(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Posted before the message is parsed, so even the missing-message path is in the
        // foreground before it stops.
        NotificationHelper.startForegroundNotification(this, NotificationChannel2.SUBSCRIPTION_UPDATE, getString(R.string.title_pref_auto_update_subscription), getString(R.string.app_name), null)

        // On API 33 and later the typed overload is used. Older versions use the untyped call with
        // a safe cast, so an extra of the wrong type becomes null.
        val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("content", SubscriptionUpdateMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("content") as? SubscriptionUpdateMessage
        }

        if (content == null) {
            // stopSelf(startId) stops the service only if no newer start request has arrived since
            // this one.
            stopSelf(startId)
            return START_NOT_STICKY
        }

        when (content.key) {
            8 -> {
                NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService starting update task for ${content.subIds.size} subscriptions", null)
                // Incremented before the coroutine launches, so the counter already includes this
                // batch when any earlier batch finishes.
                runningTasks.incrementAndGet()

                scope.launch {
                    // All subscriptions in the message update concurrently, each in its own async,
                    // and the batch waits for every one of them.
                    val updateJobs = content.subIds.map { subId ->
                        async {
                            updateSubscription(subId, false)
                        }
                    }

                    if (updateJobs.isNotEmpty()) {
                        updateJobs.forEach { it.await() }
                    }

                    // All update and test tasks finished, now stop service
                    if (runningTasks.decrementAndGet() == 0) {
                        // The no-argument stopSelf is used here because the counter has already
                        // confirmed that no other batch is running.
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }
                }
            }
            // Key 81 and any unknown key both end the service at once, without starting work.
            81 -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf(startId)
            }
            else -> {
                stopForeground(STOP_FOREGROUND_REMOVE)
                stopSelf(startId)
            }
        }

        return START_NOT_STICKY
    }

    suspend fun updateSubscription(subId: String, isRetry: Boolean) {
        // Returns silently for an unknown subscription, a disabled one or one with an empty URL.
        val item = MmkvManager.getSubscription(subId) ?: return
        if (!item.enabled || item.url.isEmpty()) return

        val cache = SubscriptionCache(subId, item)

        val subscriptionLabel = item.remarks
        NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: Updating $subscriptionLabel", null)

        // Uses the shared id 13, so each stage replaces the previous message, and concurrent
        // subscriptions overwrite each other's text.
        showNotification(R.string.title_pref_auto_update_subscription, this, getString(R.string.subscription_update_updating, subscriptionLabel))

        // 1. Import stage
        if (isRetry || MmkvManager.settingsStorage().decodeBool("pref_update_subscription", false)) {
            FileUtil.updateSubscription(cache)
        }

        // 2. Test stage (if enabled)
        if (MmkvManager.settingsStorage().decodeBool("pref_auto_test_after_update_subscription", false)) {
            runTestPhase(cache)

            // 3. Cleanup stage (remove invalid)
            if (MmkvManager.settingsStorage().decodeBool("pref_auto_remove_invalid_after_test", false)) {
                NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: removing invalid servers for $subscriptionLabel", null)
                showNotification(R.string.title_del_invalid_config, this, subscriptionLabel)
                FileUtil.removeInvalidServers(subId)
            }

            // 4. Sorting stage
            if (MmkvManager.settingsStorage().decodeBool("pref_auto_sort_after_test", false)) {
                NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: sorting servers for $subscriptionLabel", null)
                showNotification(R.string.title_sort_by_test_results, this, subscriptionLabel)
                FileUtil.sortByTestResults(subId)
            }
            NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: Finished $subscriptionLabel", null)
        } else {
            NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: Finished $subscriptionLabel", null)
        }
    }

    /**
     * Turns the callback-based RealPingTester into a suspending call. The tester's completion
     * callback removes it from workers and completes the deferred, and this function suspends
     * until that happens. It returns at once if the subscription has no servers.
     */
    suspend fun runTestPhase(cache: SubscriptionCache) {
        val subId = cache.guid
        val subscriptionLabel = cache.subscription.remarks

        NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: starting test phase for $subscriptionLabel", null)
        showNotification(R.string.title_real_ping_all_server, this, subscriptionLabel)

        val serversCache = MmkvManager.getServersBySubscription(subId)
        if (serversCache.isEmpty()) return

        val finishDeferred = CompletableDeferred<Unit>()
        // Declared lateinit so that the completion lambda can refer to the tester it is passed to.
        lateinit var worker: RealPingTester

        worker = RealPingTester(this, serversCache, false) {
            workers.remove(worker)
            finishDeferred.complete(Unit)
        }

        // Registered before runAll so that onDestroy can cancel it while it runs.
        workers.add(worker)

        worker.runAll()

        // Wait until all ping tests finish
        finishDeferred.await()
        NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService: test phase finished for $subscriptionLabel", null)
    }

    override fun onDestroy() {
        NetworkUtils.instance.log(Log.INFO, "com.quietstorm.ng", "SubscriptionUpdateService is being destroyed", null)
        // Iterates over a copy because completion callbacks may remove entries while the loop
        // runs. Cancelling the scope afterwards also ends coroutines still waiting in
        // runTestPhase.
        workers.toList().forEach { it.job.cancel() }
        workers.clear()
        job.cancel()
        stopForeground(STOP_FOREGROUND_REMOVE)
        // Clears the shared progress notification id 13 and its entry in the helper's tracking
        // map.
        NotificationHelper.getManager(this).cancel(13)
        NotificationHelper.activeNotifications.remove(13)
        super.onDestroy()
    }

    companion object {
        const val STATE_IDLE = 0

        /**
         * Ensures the channel exists and then posts or replaces the single progress notification
         * with id 13. It can be called with any context.
         */
        fun showNotification(resId: Int, context: Context, text: String) {
            val title = context.getString(resId)
            NotificationHelper.ensureChannel(NotificationChannel2.SUBSCRIPTION_UPDATE, context)
            NotificationHelper.getManager(context).notify(
                13,
                NotificationHelper.buildNotification(NotificationChannel2.SUBSCRIPTION_UPDATE, context, title, text, null).build()
            )
        }

    }
}
