package com.belvetec.ang.dto

/** Events of a real-ping batch. */
sealed class RealPingEvent {
    /** The batch ended; [content] is the message sent on. */
    data class Finish(val content: String) : RealPingEvent()
}
