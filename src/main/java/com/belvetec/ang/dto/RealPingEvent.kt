package com.belvetec.ang.dto

/** Events of a real-ping batch. */
sealed class RealPingEvent {
    /** One server's delay in ms (-1 failed), with the number of servers still pending. */
    data class Result(val guid: String, val delay: Long, val pending: Int) : RealPingEvent()

    /** The batch ended; [content] is the message sent on. */
    data class Finish(val content: String) : RealPingEvent()
}
