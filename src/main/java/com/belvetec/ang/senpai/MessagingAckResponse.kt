package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as JsonField

data class MessagingAckResponse(
    @JsonField("status") val status: String = "",
    @JsonField("server_time") val serverTime: Long = 0L,
    @JsonField("message_id") val messageId: String = "",
    @JsonField("action") val action: String = "",
    @JsonField("unread_count") val unreadCount: Int = 0,
)
