package com.belvetec.ang.dto

import java.io.Serializable

/** A request to the test service: its [key], the subscription, the server guids, and whether results come from cache. */
data class TestServiceMessage(
    val key: Int,
    val subscriptionId: String = "",
    val serverGuids: List<String> = emptyList(),
    val useCache: Boolean = false,
) : Serializable
