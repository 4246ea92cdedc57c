/*
 * Holds a Gson-parsed sync reply that wraps a list of MessagingItemDto entries with server
 * metadata.
 */
package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as ya4

/**
 * When the messages key is absent, the empty-list default is kept rather than null.
 */
data class MessagingSyncResponse(
    @field:ya4("status") val status: String = "",
    @field:ya4("server_time") val serverTime: Long = 0,
    @field:ya4("server_time_ms") val serverTimeMs: Long = 0,
    @field:ya4("segment") val segment: String = "all",
    @field:ya4("unread_count") val unreadCount: Int = 0,
    @field:ya4("messages") val messages: List<MessagingItemDto> = emptyList(),
)
