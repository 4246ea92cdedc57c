package app.core

import com.belvetec.ang.dto.RealPingEvent

/** Receives a real-ping batch's events (RealPingTester.listener). */
fun interface RealPingListener {
    fun onEvent(event: RealPingEvent)
}
