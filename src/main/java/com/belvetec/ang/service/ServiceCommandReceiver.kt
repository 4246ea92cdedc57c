package com.belvetec.ang.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.AppLogger
import app.core.CoreTaskLambda
import app.core.RealPingListener
import app.core.RealPingTester
import app.core.ServiceHelper
import com.belvetec.ang.dto.RealPingEvent
import com.belvetec.ang.dto.TestServiceMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The service side of the screens' commands (the manifest registers it on the service action).
 * The "key" extra picks the command: 1 asks whether a core runs (answers 11 or 12), 4 stops the
 * core and its service (41), 5 restarts the running core with the selected server's current
 * config (31 or 32), 6 measures the running server's delay (CoreTaskLambda kind 3, answers 61),
 * 7 tests the servers of a TestServiceMessage (RealPingTester: each result stored and answered
 * with 72, the progress with 73, the end with 74).
 */
class ServiceCommandReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val app = context.applicationContext
        when (intent?.getIntExtra("key", 0) ?: 0) {
            1 -> reply(app, if (CoreLoop.running.isEmpty()) 12 else 11, "")
            4 -> if (CoreLoop.running.isEmpty()) reply(app, 41, "") else CoreLoop.stopAll()
            5 -> CoreLoop.running.forEach { it.restart() }
            6 -> scope.launch {
                try {
                    CoreTaskLambda(2, null, 3).invokeSuspend(Unit)
                } catch (e: Exception) {
                    AppLogger.log(6, "com.quietstorm.ng", "Delay test failed", e)
                }
            }
            7 -> {
                val message = if (Build.VERSION.SDK_INT >= 33) {
                    intent?.getSerializableExtra("content", TestServiceMessage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent?.getSerializableExtra("content") as? TestServiceMessage
                } ?: return
                val total = message.serverGuids.size
                RealPingTester(app, message.serverGuids, false, RealPingListener { event ->
                    when (event) {
                        is RealPingEvent.Result -> {
                            reply(app, 72, "")
                            reply(app, 73, "${total - event.pending} / $total")
                        }
                        is RealPingEvent.Finish -> reply(app, 74, event.content)
                    }
                }).runAll()
            }
        }
    }

    private fun reply(context: Context, key: Int, content: String) =
        ServiceHelper.sendCommand(context, CoreLoop.ACTION_ACTIVITY, key, content)

    private companion object {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
