/*
 * Holds one messaging item parsed from JSON by Gson. Each property is bound to a snake_case key
 * through the aliased SerializedName annotation, placed on the backing field by the field target
 * so Gson reads it there.
 */
package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as ya4

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON keep their defaults: kind stays announcement and dismissible stays
 * true. Only remainingSeconds is nullable, so when it is absent it reads as null rather than zero.
 */
data class MessagingItemDto(
    @field:ya4("id") val id: String = "",
    @field:ya4("source") val source: String = "campaign",
    @field:ya4("title") val title: String = "",
    @field:ya4("body") val body: String = "",
    @field:ya4("summary") val summary: String = "",
    @field:ya4("kind") val kind: String = "announcement",
    @field:ya4("severity") val severity: String = "info",
    @field:ya4("reason_code") val reasonCode: String = "",
    @field:ya4("target_segment") val targetSegment: String = "all",
    @field:ya4("starts_at") val startsAt: Long = 0,
    @field:ya4("expires_at") val expiresAt: Long = 0,
    @field:ya4("remaining_seconds") val remainingSeconds: Long? = null,
    @field:ya4("starts_in_seconds") val startsInSeconds: Long = 0,
    @field:ya4("priority") val priority: Int = 0,
    @field:ya4("auto_display") val autoDisplay: Boolean = false,
    @field:ya4("dismissible") val dismissible: Boolean = true,
    @field:ya4("image_url") val imageUrl: String = "",
    @field:ya4("cta_label") val ctaLabel: String = "",
    @field:ya4("cta_url") val ctaUrl: String = "",
    @field:ya4("is_seen") val isSeen: Boolean = false,
    @field:ya4("is_read") val isRead: Boolean = false,
    @field:ya4("is_dismissed") val isDismissed: Boolean = false,
    @field:ya4("created_at") val createdAt: Long = 0,
    @field:ya4("updated_at") val updatedAt: Long = 0,
)
