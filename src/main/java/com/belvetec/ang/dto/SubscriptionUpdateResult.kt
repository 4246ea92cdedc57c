package com.belvetec.ang.dto

/** Counts from updating subscriptions: configs imported, and subscriptions that succeeded, failed or were skipped. */
data class SubscriptionUpdateResult(
    val configCount: Int = 0,
    val successCount: Int = 0,
    val failureCount: Int = 0,
    val skipCount: Int = 0,
)
