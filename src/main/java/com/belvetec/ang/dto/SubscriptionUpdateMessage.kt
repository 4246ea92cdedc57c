package com.belvetec.ang.dto

import java.io.Serializable

/** What SubscriptionUpdateService is asked to do ([key]) and for which subscriptions. */
data class SubscriptionUpdateMessage(val key: Int, val subIds: List<String>) : Serializable
