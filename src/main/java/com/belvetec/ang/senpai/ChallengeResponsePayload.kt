package com.belvetec.ang.senpai

import app.core.ya4

/**
 * Challenge response payload carrying the server nonce.
 */
data class ChallengeResponsePayload(
    @ya4("nonce") val nonce: String? = null
)
