package com.belvetec.ang.senpai

import com.google.gson.annotations.SerializedName as ya4

/**
 * Challenge response payload carrying the server nonce.
 */
data class ChallengeResponsePayload(
    @ya4("nonce") val nonce: String? = null
)
