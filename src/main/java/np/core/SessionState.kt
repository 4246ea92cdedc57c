package np.core

/**
 * The licence session as stored on this device. Times are epoch seconds; an expiresAt of 0 or
 * less means the session does not expire. An empty state (all defaults) means no session.
 */
data class SessionState(
    val token: String = "",
    val isActive: Boolean = false,
    val licenseKey: String = "",
    val sessionId: String = "",
    val subscriptionUrl: String = "",
    val expiresAt: Long = 0L,
    val lastVerifiedAt: Long = 0L,
    val lastRefreshedAt: Long = 0L
) {
    /** isActive under the name other callers use. */
    val active: Boolean get() = isActive
}
