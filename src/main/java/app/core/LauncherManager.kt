package app.core

import android.content.Context
import android.util.Log
import com.belvetec.ang.service.CoreLoop
import java.util.concurrent.atomic.AtomicBoolean
import np.core.SessionState
import np.core.SessionStore

/**
 * App-wide manager (also called WatchdogManager). Here: the stored licence session, the queued
 * logout of a replaced session, the refresh lease, and the log.
 */
object LauncherManager {

    /** Guards the stored session values (also called lock). */
    @JvmField
    val sessionLock = Any()

    /** The session as last read or written; null until first read. */
    @Volatile
    @JvmStatic
    var licenseSession: SessionState? = null

    private val refreshLeaseHeld = AtomicBoolean(false)

    /** This manager, for callers that log through it. */
    val logger: LauncherManager get() = this

    /**
     * The stored session, read from SessionStore on first use (kept only once the store is open);
     * empty when there is none.
     */
    @JvmStatic
    fun getSession(): SessionState = synchronized(sessionLock) {
        licenseSession ?: loadSession().also { if (SessionStore.getMmkv() != null) licenseSession = it }
    }

    private fun loadSession(): SessionState {
        val tokenEnc = SessionStore.getString("sess_tok_enc")
        val token = if (tokenEnc.isBlank()) "" else RememberHelper.decrypt(tokenEnc).orEmpty()
        return SessionState(
            token = token,
            isActive = SessionStore.getBool("sess_active") && token.isNotBlank(),
            licenseKey = SessionStore.getString("sess_license_key"),
            sessionId = SessionStore.getString("sess_id"),
            subscriptionUrl = SessionStore.getString("sub_url"),
            expiresAt = SessionStore.getLong("sess_expires_at"),
            lastVerifiedAt = SessionStore.getLong("sess_last_verified"),
            lastRefreshedAt = SessionStore.getLong("sess_last_refreshed")
        )
    }

    /** True when neither a session token nor a licence key is stored. */
    @JvmStatic
    fun hasNoSession(): Boolean = getSession().let { it.token.isBlank() && it.licenseKey.isBlank() }

    /** Stores a newly redeemed session as the active one, verified now. */
    @JvmStatic
    fun saveSession(licenseKey: String, sessionId: String, token: String, subscriptionUrl: String, expiresAt: Long) {
        val now = System.currentTimeMillis() / 1000L
        synchronized(sessionLock) {
            SessionStore.putString("sess_license_key", licenseKey)
            SessionStore.putString("sess_id", sessionId)
            SessionStore.putString("sess_tok_enc", RememberHelper.encrypt(token))
            SessionStore.putString("sub_url", subscriptionUrl)
            SessionStore.putLong(expiresAt, "sess_expires_at")
            SessionStore.putLong(now, "sess_last_verified")
            SessionStore.putLong(now, "sess_last_refreshed")
            runCatching { SessionStore.getMmkv()?.encode("sess_active", true) }
            licenseSession = SessionState(token, true, licenseKey, sessionId, subscriptionUrl, expiresAt, now, now)
        }
    }

    /**
     * Records a successful status check. An expiresAt of 0 or less (absent from the answer) keeps
     * the stored expiry, as a refresh does, instead of making the session never expire.
     */
    @JvmStatic
    fun updateSession(expiresAt: Long, subscriptionUrl: String) {
        val now = System.currentTimeMillis() / 1000L
        synchronized(sessionLock) {
            if (expiresAt > 0L) SessionStore.putLong(expiresAt, "sess_expires_at")
            if (subscriptionUrl.isNotBlank()) SessionStore.putString("sub_url", subscriptionUrl.trim())
            SessionStore.putLong(now, "sess_last_verified")
            licenseSession = getSession().let { s ->
                s.copy(
                    expiresAt = if (expiresAt > 0L) expiresAt else s.expiresAt,
                    subscriptionUrl = subscriptionUrl.trim().ifBlank { s.subscriptionUrl },
                    lastVerifiedAt = now
                )
            }
        }
    }

    /** A session token whose server logout failed, kept to be sent later. */
    class PendingLogout(@JvmField val token: String, @JvmField val deviceId: String)

    /** The queued logout, or null when none is queued. */
    @JvmStatic
    fun getPendingLogout(): PendingLogout? = synchronized(sessionLock) {
        val tokenEnc = SessionStore.getString("pending_logout_tok_enc")
        val token = if (tokenEnc.isBlank()) "" else RememberHelper.decrypt(tokenEnc).orEmpty()
        val deviceId = SessionStore.getString("pending_logout_dev")
        if (token.isBlank() || deviceId.isBlank()) null else PendingLogout(token, deviceId)
    }

    /** Queues a logout of token for deviceId (also called queuePendingLogout). */
    @JvmStatic
    fun savePendingLogout(token: String, deviceId: String) {
        synchronized(sessionLock) {
            SessionStore.putString("pending_logout_tok_enc", RememberHelper.encrypt(token))
            SessionStore.putString("pending_logout_dev", deviceId)
        }
    }

    /**
     * Grants the one session-refresh lease, or null when another caller holds it or the backoff
     * after a failed refresh (sess_refresh_fail_until_ms, epoch milliseconds) has not run out.
     */
    @JvmStatic
    fun acquireRefreshLease(): Any? {
        if (System.currentTimeMillis() < SessionStore.getLong("sess_refresh_fail_until_ms")) return null
        return if (refreshLeaseHeld.compareAndSet(false, true)) Any() else null
    }

    @JvmStatic
    fun releaseRefreshLease(lease: Any) {
        refreshLeaseHeld.set(false)
    }

    /** Writes to the Android log; tr, when given, is appended with its stack trace. */
    @JvmStatic
    fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        Log.println(priority, tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))
    }

    // The session members under the names other callers use.
    val lock: Any get() = sessionLock

    @JvmStatic
    fun currentSession(): SessionState = getSession()

    @JvmStatic
    fun queuePendingLogout(token: String, deviceId: String) = savePendingLogout(token, deviceId)

    /**
     * Asks the core service to stop (message 4 on the service action): the core and its service
     * stop, and the service answers 41.
     */
    @JvmStatic
    fun sendServiceKey4(context: Context) =
        ServiceHelper.sendCommand(context, "com.quietstorm.ng.action.service", 4, "")

    /** The application's context (CoreTaskLambda's delay test sends its answers through it). */
    @JvmStatic
    fun getContext(): Context? = AppHolder.getContext()

    /** The running core's controller; throws when no core runs. */
    @JvmStatic
    val coreController: libv2ray.CoreController
        get() = CoreLoop.current() ?: throw IllegalStateException("core not running")

    /**
     * Stops the core before a logout: onStart, then up to 20 attempts (attempt asks the core to
     * stop), pollMs apart, until isDown reports it stopped, then onStopped. False when it did not stop.
     */
    suspend fun stopCoreAndAwait(
        onStart: () -> Unit, onStopped: () -> Unit, attempt: () -> Any?, isDown: () -> Boolean, pollMs: Long
    ): Boolean {
        onStart()
        repeat(20) {
            attempt()
            kotlinx.coroutines.delay(pollMs)
            if (isDown()) {
                onStopped()
                return true
            }
        }
        return false
    }

    /**
     * The dropdown field's colours (EditableTextField mode 0): [FieldColors.colors] with its
     * containers, cursor and selection colours; 0 keeps a default.
     */
    @JvmStatic
    fun buildTheme(
        focusedContainer: Long, unfocusedContainer: Long, disabledContainer: Long, errorContainer: Long, cursor: Long,
        selection: SelectionColors, focusedBorder: Long, errorBorder: Long, composer: androidx.compose.runtime.Composer, mask: Int
    ): FieldColors = FieldColors(FieldColors.colors(focusedContainer, unfocusedContainer, disabledContainer, errorContainer, cursor,
        selection, focusedBorder, errorBorder, composer, 0).colors)

    /** Stops the proxy core in whichever core service runs it. */
    @JvmStatic
    fun stopCore(context: Context) = sendServiceKey4(context)
}
