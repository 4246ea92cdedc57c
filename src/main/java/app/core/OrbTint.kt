package app.core

/**
 * The home orb's colour for the connection's phase (ConnectionStatusContent hands it to
 * AppHelper.drawOrb and to the orb's glyph, IndexedComposable kind 7).
 */
enum class OrbTint(@JvmField val color: Long) {
    IDLE(ColorTokens.OUTLINE),
    CONNECTING(ColorTokens.INFO),
    CONNECTED(ColorTokens.GOOD),
    FAILED(ColorTokens.HIGH);

    companion object {
        /** The tint for the state: failed, connected (the core runs), connecting, else idle. */
        @JvmStatic
        fun of(state: UpdateUiState): OrbTint = when {
            state.tunnelVerificationPhase == TunnelPhase.FAILED -> FAILED
            state.coreRunning -> CONNECTED
            state.tunnelVerificationPhase == TunnelPhase.VERIFYING || state.smartFlow?.busy == true -> CONNECTING
            else -> IDLE
        }
    }
}
