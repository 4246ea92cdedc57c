/*
 * Talks to a license server over JSON POST requests to redeem a license key, check its status,
 * refresh the device session and log it out, and keeps the resulting session in LauncherManager,
 * SessionStore and MmkvManager. Redeem and refresh use a challenge handshake: a nonce is fetched
 * from the challenge endpoint, DeviceIdentity signs it with a purpose string, and the signature
 * goes with the real request. verifyLicense drives status checks through checkLicenseStatus, which
 * may start refreshSessionIfStale; on a 401 "session_invalid" it retries with a newer token or
 * falls back to redeemLicense. SessionStore writes happen under LauncherManager.sessionLock, while
 * this object's own sessionLock serializes refresh and re-redeem, always taken as the outer lock.
 * Server and exception messages pass through redactMessage, and isTerminalStatus decides whether
 * an error is final or retryable.
 */
package com.belvetec.ang.senpai

import com.google.gson.Gson
import java.io.IOException
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.delay
import app.core.DeviceIdentity
import np.core.InvalidLicenseKey
import app.core.LauncherManager
import np.core.LicenseError
import app.core.LicenseErrors
import app.core.LogoutResponse
import np.core.LicenseKeyEmpty
import np.core.LicenseResult
import np.core.LicenseSuccess
import np.core.LogoutDone
import np.core.LogoutFailed
import np.core.LogoutResult
import np.core.LogoutRevoked
import app.core.MmkvManager
import np.core.NoServerConfigured
import app.core.RememberHelper
import np.core.ServerConfig
import np.core.SessionState
import np.core.SessionStore
import np.core.ValidLicenseKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object LicenseManager {

    /**
     * Accepts 6 to 128 characters: an ASCII letter or digit, then 5 to 127 letters, digits,
     * underscores or hyphens. For example "AB-123" matches, while "-ABCDE" (bad first character)
     * and "ABCDE" (only 5 characters) do not.
     */
    private val licenseKeyPattern = Regex("""^[A-Za-z0-9][A-Za-z0-9_-]{5,127}$""")
    /**
     * Finds key-like substrings for redactMessage: an uppercase group of 2 to 6 characters
     * followed by 2 to 5 hyphenated groups of 3 to 8 characters, such as "AB-CDE-FGH", or "nps_"
     * followed by at least 8 token characters. The \b anchors keep it from matching inside longer
     * words.
     */
    private val keyTokenPattern = Regex("""(\b[A-Z0-9]{2,6}(?:-[A-Z0-9]{3,8}){2,5}\b|\bnps_[A-Za-z0-9_=-]{8,})""")
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    private val gson = Gson()

    /**
     * Object-local monitor for refreshSessionIfStale and the re-redeem branch of verifyLicense. It
     * is separate from LauncherManager.sessionLock, which guards SessionStore writes; code here
     * takes this lock first and the launcher lock inside it, never the other way round.
     */
    private val sessionLock = Any()

    /**
     * One default OkHttpClient, built on first use. verifyLicense always uses it, and logoutRemote
     * and redeemLicense use it when their client argument is null.
     */
    private val clientLazy = lazy {
        OkHttpClient()
    }

    /**
     * Returns the four auth headers only when the session is active and both token and device id
     * are non-blank; otherwise the map is empty, and callers cannot tell which condition failed.
     */
    @JvmStatic
    fun buildAuthHeaders(): Map<String, String> {
        val session = LauncherManager.getSession()
        val token = session.token
        // Any exception from getDeviceId becomes "", which then selects the empty-map branch.
        val deviceId = runCatching { DeviceIdentity.getDeviceId(null) }.getOrDefault("")
        return if (session.isActive && token.isNotBlank() && deviceId.isNotBlank()) {
            mapOf(
                "Authorization" to "Bearer $token",
                "X-Device-Id" to deviceId,
                "Cache-Control" to "no-store",
                "X-NovaPulse-Protocols" to "all"
            )
        } else {
            emptyMap()
        }
    }

    /** Sends a JSON POST and returns the HTTP status code with the response body text. */
    fun postJson(
        client: OkHttpClient,
        url: String,
        body: String,
        headers: Map<String, String>
    ): Pair<Int, String> {
        val requestBuilder = Request.Builder().url(url)
            .method("POST", body.toRequestBody(jsonMediaType))
            .header("Accept", "application/json")
            .header("User-Agent", "NovaPulse/2.7.0")
        requestBuilder.header("X-App-Version-Code", "4000762")
        // Caller headers are applied last with header(), which replaces rather than appends, so a
        // caller can override Accept, User-Agent or the version-code header.
        for ((key, value) in headers) {
            requestBuilder.header(key, value)
        }
        val request = requestBuilder.build()
        // execute() blocks the calling thread until the response arrives and throws IOException on
        // network failure; use closes the response. Non-2xx codes are returned as they are, not
        // thrown, and a missing body becomes "".
        client.newCall(request).execute().use { res ->
            return Pair(res.code, res.body?.string().orEmpty())
        }
    }

    /**
     * Returns true only after a new non-blank token has been stored. A challenge failure
     * (exception, non-2xx, no nonce) or an empty signature returns false without touching
     * SessionStore. An IOException on the refresh call, a 409, or a 401 whose status is
     * "session_invalid" also sets a 10-minute backoff time; any other status just returns false.
     * Only IOException is caught around the refresh call, so other exceptions reach the caller,
     * which refreshSessionIfStale catches.
     */
    fun refreshSession(
        deviceId: String,
        baseUrl: String,
        client: OkHttpClient,
        session: SessionState
    ): Boolean {
        val challengeBody = gson.toJson(
            mapOf(
                "device_id" to deviceId,
                "purpose" to "refresh"
            )
        )
        val challengeResponse = try {
            postJson(
                client = client,
                url = "$baseUrl/api/v1/license/challenge",
                body = challengeBody,
                headers = mapOf(
                    "X-Device-Id" to deviceId
                )
            )
        } catch (_: Exception) {
            return false
        }

        // A nonce is read only from a 2xx reply; a parse failure or a missing field gives "",
        // which ends the refresh.
        val nonce = if (challengeResponse.first in 200..299) {
            runCatching {
                gson.fromJson(
                    challengeResponse.second,
                    ChallengeResponsePayload::class.java
                )?.nonce.orEmpty()
            }.getOrDefault("")
        } else {
            ""
        }
        if (nonce.isBlank()) return false

        // The purpose "refresh" matches the purpose sent in the challenge body; a signing
        // exception gives "" and stops the refresh.
        val signature = runCatching {
            DeviceIdentity.signChallenge(nonce, "refresh")
        }.getOrDefault("")
        if (signature.isBlank()) return false

        val refreshBody = gson.toJson(
            mapOf(
                "device_id" to deviceId,
                "app_version" to "2.7.0",
                "challenge_nonce" to nonce,
                "device_signature" to signature
            )
        )
        val response = try {
            postJson(
                client = client,
                url = "$baseUrl/api/v1/license/refresh",
                body = refreshBody,
                headers = mapOf(
                    "Authorization" to "Bearer ${session.token}",
                    "X-Device-Id" to deviceId
                )
            )
        } catch (_: IOException) {
            // The backoff is in milliseconds: with now = 1,000,000 the stored value is 1,600,000,
            // ten minutes ahead.
            val now = System.currentTimeMillis()
            synchronized(LauncherManager.sessionLock) {
                SessionStore.putLong(now + 10 * 60 * 1000L, "sess_refresh_fail_until_ms")
            }
            return false
        }

        if (response.first in 200..299) {
            // The refresh reply is read with the same LicenseRedeemResponse model as redeem; a 2xx
            // reply without a token returns false and writes nothing.
            val payload = parseRedeemResponse(response.second)
            val newToken = payload?.sessionToken?.trim().orEmpty()
            if (newToken.isBlank()) return false
            // 0 stands for "no expiry sent", so the stored and in-memory expiry are left as they
            // were.
            val expiresAt = payload?.sessionExpiresAt ?: 0L
            val subscriptionUrl = resolveSubscriptionUrl(payload?.resolvedSubscriptionUrl())
            // Seconds here, unlike the millisecond backoff value above; sess_last_verified is
            // compared in seconds by refreshSessionIfStale.
            val now = System.currentTimeMillis() / 1000L
            synchronized(LauncherManager.sessionLock) {
                // The token is stored only in encrypted form from RememberHelper.encrypt.
                SessionStore.putString("sess_tok_enc", RememberHelper.encrypt(newToken))
                if (expiresAt > 0L) {
                    SessionStore.putLong(expiresAt, "sess_expires_at")
                }
                if (subscriptionUrl.isNotBlank()) {
                    SessionStore.putString("sub_url", subscriptionUrl.trim())
                }
                SessionStore.putLong(now, "sess_last_verified")
                SessionStore.putLong(now, "sess_last_refreshed")
                // A successful refresh clears any backoff set by an earlier failure.
                SessionStore.putLong(0L, "sess_refresh_fail_until_ms")
                // Failure or a null MMKV instance is ignored, so the persisted token update still
                // counts as success.
                runCatching { SessionStore.getMmkv()?.encode("sess_active", true) }
                // The in-memory session is updated by copy; if licenseSession is null it stays
                // null, while the SessionStore values above are still written.
                LauncherManager.licenseSession = LauncherManager.licenseSession?.copy(
                    token = newToken,
                    subscriptionUrl = if (subscriptionUrl.isNotBlank()) subscriptionUrl.trim() else LauncherManager.licenseSession?.subscriptionUrl.orEmpty(),
                    expiresAt = expiresAt.takeIf { it > 0L } ?: LauncherManager.licenseSession?.expiresAt ?: 0L,
                    lastVerifiedAt = now,
                    lastRefreshedAt = now
                )
            }
            return true
        }

        // Only a 401 carrying "session_invalid", or any 409, falls through to the backoff below;
        // other 401s and other codes return false at once.
        if (response.first == 401) {
            val payload = parseRedeemResponse(response.second)
            if (payload?.resolvedStatusCode() != "session_invalid") {
                return false
            }
        } else if (response.first != 409) {
            return false
        }

        val now = System.currentTimeMillis()
        synchronized(LauncherManager.sessionLock) {
            SessionStore.putLong(now + 10 * 60 * 1000L, "sess_refresh_fail_until_ms")
        }
        return false
    }

    /**
     * Blank key or device id are left out of both payload and headers. A 2xx reply whose body
     * cannot be parsed is not a success: it takes the error branch with body null and status "",
     * so isTerminalStatus returns false for it. With startJob false the call only reports the
     * result and changes no session state.
     */
    fun checkLicenseStatus(
        baseUrl: String,
        client: OkHttpClient,
        licenseKey: String,
        deviceId: String,
        authToken: String,
        defaultRemark: String,
        startJob: Boolean
    ): LicenseResult {
        val payload = buildMap<String, Any> {
            if (licenseKey.isNotBlank()) put("license_key", licenseKey)
            if (deviceId.isNotBlank()) put("device_id", deviceId)
            put("app_version_code", 4000762)
        }
        val headers = buildMap<String, String> {
            if (authToken.isNotBlank()) put("Authorization", "Bearer $authToken")
            if (deviceId.isNotBlank()) put("X-Device-Id", deviceId)
        }

        try {
            val response = postJson(
                client = client,
                url = "$baseUrl/api/v1/license/status",
                body = gson.toJson(payload),
                headers = headers
            )
            val body = parseRedeemResponse(response.second)
            val responseStatusCode = body?.resolvedStatusCode().orEmpty()
            if (response.first in 200..299 && body != null) {
                // The server URL, or the default sub path on baseUrl, goes through
                // resolveSubscriptionUrl, which maps any URL on this server's sub path to the
                // canonical one.
                val subUrl = resolveSubscriptionUrl(
                    body.resolvedSubscriptionUrl().ifBlank { "$baseUrl/api/v1/license/sub" }
                )
                if (startJob) {
                    LauncherManager.updateSession(
                        expiresAt = body.sessionExpiresAt,
                        subscriptionUrl = subUrl
                    )
                    // Runs synchronously, so a status check past the six-hour mark can add a
                    // challenge and a refresh round trip before this method returns.
                    refreshSessionIfStale(deviceId, baseUrl, client)
                }
                return LicenseSuccess(
                    subscriptionUrl = subUrl,
                    configRemarks = body.resolvedRemarks(defaultRemark),
                    quota = body.toQuotaInfo(defaultRemark)
                )
            }

            // Terminal and errorCode come from the HTTP code together with the server status, exit
            // reason and revoke reason, not from the HTTP code alone.
            val terminal = isTerminalStatus(response.first, responseStatusCode)
            val errorCode = LicenseErrors.normalizeErrorCode(body?.exitReason, responseStatusCode, body?.revokeReason)
            // The message is the server's message, else its detail, else a 429-specific text, else
            // a generic text that includes the HTTP code.
            return LicenseError(
                message = redactMessage(
                    body?.message ?: body?.detail
                    ?: if (response.first == 429) "\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0645\u0648\u0642\u062a \u062a\u0639\u062f\u0627\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a\u200c\u0647\u0627 (\u0644\u0637\u0641\u0627\u064b \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f)" else
                        "\u0627\u0639\u062a\u0628\u0627\u0631 \u0644\u0627\u06cc\u0633\u0646\u0633 \u06cc\u0627 \u0646\u0634\u0633\u062a \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0645\u0646\u0642\u0636\u06cc \u06cc\u0627 \u0644\u063a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a (\u06a9\u062f " + response.first + ")"
                ),
                terminal = terminal,
                code = response.first,
                status = responseStatusCode,
                errorCode = errorCode,
                minimumVersion = body?.minVersionCode ?: 0,
                fallbackTelegramUrl = body?.fallbackTelegramUrl.orEmpty()
            )
        } catch (exception: Exception) {
            // Any exception, including a network failure or a bad URL, gives a non-terminal error
            // with no HTTP code or status set.
            return LicenseError(
                message = redactMessage(exception.message ?: "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"),
                terminal = false
            )
        }
    }

    /**
     * Returns true when nothing is pending. Only LogoutDone or LogoutRevoked clears the stored
     * token and device id; LogoutFailed leaves them for a later call. A null baseUrl or client
     * falls back to the defaults inside logoutRemote.
     */
    @JvmStatic
    fun flushPendingLogout(baseUrl: String?, client: OkHttpClient?): Boolean {
        val pending = LauncherManager.getPendingLogout() ?: return true
        val result = logoutRemote(
            token = pending.token,
            deviceId = pending.deviceId,
            baseUrl = baseUrl,
            client = client
        )
        val completed = result is LogoutDone || result is LogoutRevoked
        if (completed) {
            synchronized(LauncherManager.sessionLock) {
                SessionStore.putString("pending_logout_tok_enc", "")
                SessionStore.putString("pending_logout_dev", "")
            }
            return true
        }
        return false
    }

    /**
     * Any failure reading the cache gives "".
     */
    fun getSubscriptionId(): String {
        return runCatching {
            MmkvManager.getAtomicCache().decodeString("np_license_sub_id", "").orEmpty()
        }.getOrDefault("")
    }

    /**
     * The session's license key wins; otherwise the trimmed np_license_key cache entry is used,
     * which redeemLicense blanks after a successful redeem.
     */
    @JvmStatic
    fun getStoredLicenseKey(): String {
        val newKey = LauncherManager.getSession().licenseKey
        if (newKey.isNotBlank()) return newKey

        return runCatching {
            MmkvManager.getAtomicCache().decodeString("np_license_key", "").orEmpty().trim()
        }.getOrDefault("")
    }

    /**
     * Sends "{}" with the session token as Bearer. A 2xx reply gives LogoutDone with the server's
     * used-device count (0 if absent). A 401, 403 or 404 gives LogoutRevoked carrying the server
     * status. Any other code or an exception gives LogoutFailed with a redacted message. A blank
     * resolved base URL fails before any request is made.
     */
    fun logoutRemote(
        token: String,
        deviceId: String,
        baseUrl: String?,
        client: OkHttpClient?
    ): LogoutResult {
        val cleanBase = resolveBaseUrl(baseUrl)
        if (cleanBase.isBlank()) {
            return LogoutFailed("\u0622\u062f\u0631\u0633 \u0633\u0631\u0648\u0631 \u062a\u0646\u0638\u06cc\u0645 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.")
        }
        val httpClient = client ?: clientLazy.value
        return try {
            val response = postJson(
                client = httpClient,
                url = "$cleanBase/api/v1/license/logout",
                body = "{}",
                headers = mapOf(
                    "Authorization" to "Bearer $token",
                    "X-Device-Id" to deviceId
                )
            )
            val body = parseRedeemResponse(response.second)
            if (response.first in 200..299) {
                LogoutDone(usedDevices = body?.usedDevices ?: 0)
            } else if (response.first in setOf(401, 403, 404)) {
                LogoutRevoked(body?.resolvedStatusCode().orEmpty())
            } else {
                LogoutFailed(
                    redactMessage(
                        body?.message ?: "\u0639\u062f\u0645 \u067e\u0627\u0633\u062e\u200c\u06af\u0648\u06cc\u06cc \u0633\u0631\u0648\u0631 \u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c (\u06a9\u062f " + response.first + ")"
                    )
                )
            }
        } catch (exception: Exception) {
            LogoutFailed(redactMessage(exception.message ?: "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"))
        }
    }

    /**
     * Returns null for null, blank or malformed JSON. Valid JSON that lacks fields gives an object
     * with those fields null, so callers still check each field.
     */
    fun parseRedeemResponse(json: String?): LicenseRedeemResponse? {
        if (json.isNullOrBlank()) return null
        return runCatching { gson.fromJson(json, LicenseRedeemResponse::class.java) }.getOrNull()
    }

    /**
     * Refreshes at most once per stale period. 21600 s is six hours: with lastVerified = 1000, now
     * = 22000 is skipped (21000 < 21600), while now = 22600 refreshes. A lastVerified of 0 or less
     * is also skipped. The check runs once without the lock and again inside it against a freshly
     * read session, so a thread that waits for the lock sees another thread's refresh and skips.
     */
    fun refreshSessionIfStale(deviceId: String, baseUrl: String, client: OkHttpClient) {
        val now = System.currentTimeMillis() / 1000L
        val sessionSnapshot = LauncherManager.getSession()
        val lastVerified = sessionSnapshot.lastVerifiedAt
        if (lastVerified <= 0L || now - lastVerified < 21600L) return
        synchronized(sessionLock) {
            // If another holder has the lease, acquireRefreshLease returns null and this call does
            // nothing.
            val lease = LauncherManager.acquireRefreshLease() ?: return
            try {
                val session = LauncherManager.getSession()
                val current = System.currentTimeMillis() / 1000L
                if (!session.isActive || session.token.isBlank()) return
                val last = session.lastVerifiedAt
                // The returns here still pass through the finally block, so the lease is always
                // released.
                if (last <= 0L || current - last < 21600L) return
                // The Boolean result is discarded; only a thrown exception is logged, at level 5.
                runCatching { refreshSession(deviceId, baseUrl, client, session) }
                    .onFailure { error ->
                        LauncherManager.logger.log(5, "com.quietstorm.ng", "Non-fatal session refresh failure: " + error.message, null)
                    }
            } finally {
                LauncherManager.releaseRefreshLease(lease)
            }
        }
    }

    /**
     * The order of the branches matters. Rate limiting, 5xx and non-positive codes are never
     * terminal; 401, 403 and 426 always are; 404 is terminal only with the session or not-found
     * statuses. All other codes, including 2xx, depend on the status. For example, (404,
     * "expired") is false because "expired" is not in the 404 set, while (400, "expired") is true
     * and (403, "") is true.
     */
    fun isTerminalStatus(httpCode: Int, status: String): Boolean {
        return when {
            httpCode == 429 || httpCode >= 500 || httpCode <= 0 -> false
            httpCode == 401 || httpCode == 403 || httpCode == 426 -> true
            httpCode == 404 -> status in setOf(
                "invalid_license", "session_invalid", "session_revoked",
                "session_logged_out", "session_expired", "not_found"
            )
            else -> status in setOf(
                "revoked", "disabled", "expired", "quota_exceeded", "device_limit",
                "device_mismatch", "device_key_mismatch", "session_required", "session_invalid",
                "session_revoked", "session_logged_out", "session_expired", "session_legacy_upgrade_required",
                "invalid_license", "app_too_old"
            )
        }
    }

    /**
     * The first check accepts an active session whose expiry is unset (0 or less) or still in the
     * future. For example, with expiresAt = 100 and now = 200 it fails, and the answer then comes
     * from the np_license_session_active cache flag plus a non-blank token.
     */
    @JvmStatic
    fun hasActiveSession(): Boolean {
        val session = LauncherManager.getSession()
        if (session.isActive) {
            val nowSec = System.currentTimeMillis() / 1000L
            val expiresAt = session.expiresAt
            if (expiresAt <= 0L || expiresAt > nowSec) return true
        }
        val active = runCatching {
            MmkvManager.getAtomicCache().decodeBool("np_license_session_active", false)
        }.getOrDefault(false)
        return active && LauncherManager.getSession().token.isNotBlank()
    }

    /**
     * Returns true when the path, after dropping trailing slashes, is exactly /api/v1/license/sub
     * or lies below it, and the host equals the default base host ignoring case. If the base host
     * cannot be found, any host is accepted. An unparseable URL returns false.
     */
    fun isOwnSubscriptionUrl(url: String?): Boolean {
        val raw = url?.trim().orEmpty()
        if (raw.isEmpty()) return false
        val parsed = runCatching { URI(raw) }.getOrNull() ?: return false
        val path = parsed.path.orEmpty().trimEnd('/')
        if (path != "/api/v1/license/sub" && !path.startsWith("/api/v1/license/sub/")) return false
        val baseHost = runCatching { URI(resolveBaseUrl(null)).host }.getOrNull()
        return baseHost.isNullOrBlank() || parsed.host.equals(baseHost, ignoreCase = true)
    }

    /**
     * With no local session it returns LogoutRevoked("no_local_session") without a request.
     * Attempts are at least 1, and the delays grow linearly: with 3 attempts and 1000 ms it tries,
     * waits 1000 ms, tries, waits 2000 ms, then tries again. Each attempt uses the default base
     * URL and client. This method changes no local session state itself.
     */
    suspend fun logoutWithRetry(maxAttempts: Int, retryDelayMs: Long): LogoutResult {
        val session = LauncherManager.getSession()
        if (!session.isActive || session.token.isBlank()) {
            return LogoutRevoked("no_local_session")
        }
        val deviceId = runCatching { DeviceIdentity.getDeviceId(null) }.getOrDefault("")
        if (deviceId.isBlank()) {
            return LogoutFailed("\u0634\u0646\u0627\u0633\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a.")
        }
        var lastError: LogoutResult = LogoutFailed("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631")
        // Zero or negative maxAttempts still makes one attempt.
        val attemptCount = maxAttempts.coerceAtLeast(1)
        for (attempt in 1..attemptCount) {
            lastError = logoutRemote(session.token, deviceId, null, null)
            if (lastError is LogoutDone || lastError is LogoutRevoked) {
                return lastError
            }
            if (attempt < attemptCount && retryDelayMs > 0L) {
                delay(retryDelayMs * attempt)
            }
        }
        return lastError
    }

    /**
     * Validates and normalizes the key, then runs the challenge, sign and redeem sequence and
     * saves the new session. Network failures give a non-terminal LicenseError; validation
     * failures are terminal.
     */
    @JvmStatic
    fun redeemLicense(
        licenseKey: String,
        defaultRemark: String,
        deviceId: String?,
        baseUrl: String?,
        client: OkHttpClient?
    ): LicenseResult {
        // The key is trimmed here and uppercased only once valid, so " ab-1234 " becomes
        // "AB-1234". Any input containing "://" is rejected, which covers the listed schemes too.
        val normalized = licenseKey.trim()
        val validation = when {
            normalized.isEmpty() -> LicenseKeyEmpty
            normalized.lowercase(Locale.ROOT).let { lower ->
                lower.startsWith("http://") ||
                        lower.startsWith("https://") ||
                        lower.startsWith("vless://") ||
                        lower.startsWith("vmess://") ||
                        lower.startsWith("trojan://") ||
                        lower.startsWith("ss://") ||
                        lower.contains("://")
            } -> InvalidLicenseKey("\u0648\u0631\u0648\u062f\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a\u061b \u0641\u0642\u0637 \u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0645\u0639\u062a\u0628\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
            !licenseKeyPattern.matches(normalized) -> InvalidLicenseKey("\u0641\u0631\u0645\u062a \u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a.")
            else -> ValidLicenseKey(normalized.uppercase(Locale.ROOT))
        }

        return when (validation) {
            LicenseKeyEmpty -> LicenseError(message = "\u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", terminal = true)
            is InvalidLicenseKey -> LicenseError(message = validation.message, terminal = true)
            is ValidLicenseKey -> {
                val normalizedKey = validation.key
                val cleanBase = resolveBaseUrl(baseUrl)
                // A blank server address returns NoServerConfigured before any request is made.
                if (cleanBase.isBlank()) return NoServerConfigured

                val httpClient = client ?: clientLazy.value
                // A null, blank or fixed-literal device id is replaced by DeviceIdentity. This
                // call sits outside the try below, so an exception from it reaches the caller.
                val effectiveDeviceId = if (deviceId.isNullOrBlank() || deviceId == "YW5kcm9pZF9pZAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
                    DeviceIdentity.getDeviceId(null)
                else deviceId

                // Delivers any queued logout of an earlier session first; its result is ignored,
                // so redeem goes ahead either way.
                flushPendingLogout(cleanBase, httpClient)

                // Snapshot taken before redeem so the old session can be compared with the new one
                // afterwards.
                val previousSession = LauncherManager.getSession()
                val previousToken = previousSession.token

                try {
                    // The same public key is sent with the challenge and with the redeem request.
                    val publicKey = DeviceIdentity.getPublicKeyBase64()
                    val challengeBody = gson.toJson(
                        mapOf(
                            "device_id" to effectiveDeviceId,
                            "purpose" to "redeem",
                            "public_key" to publicKey
                        )
                    )
                    val challengeResponse = postJson(
                        client = httpClient,
                        url = "$cleanBase/api/v1/license/challenge",
                        body = challengeBody,
                        headers = mapOf(
                            "X-Device-Id" to effectiveDeviceId
                        )
                    )
                    // A failed challenge is reported with its own HTTP code and status, and its
                    // terminal flag comes from isTerminalStatus.
                    if (challengeResponse.first !in 200..299) {
                        val challengePayload = parseRedeemResponse(challengeResponse.second)
                        val challengeStatus = challengePayload?.resolvedStatusCode().orEmpty()
                        return LicenseError(
                            code = challengeResponse.first,
                            message = redactMessage(
                                challengePayload?.message ?: challengePayload?.detail
                                ?: "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0686\u0627\u0644\u0634 \u0627\u0645\u0646\u06cc\u062a\u06cc (\u06a9\u062f " + challengeResponse.first + ")"
                            ),
                            status = challengeStatus,
                            terminal = isTerminalStatus(challengeResponse.first, challengeStatus)
                        )
                    }
                    val nonce = runCatching {
                        gson.fromJson(
                            challengeResponse.second,
                            ChallengeResponsePayload::class.java
                        )?.nonce.orEmpty()
                    }.getOrDefault("")
                    // A 2xx challenge reply without a nonce gives an error with no HTTP code.
                    if (nonce.isBlank()) {
                        return LicenseError(
                            message = "\u067e\u0627\u0633\u062e \u0686\u0627\u0644\u0634 \u0627\u0645\u0646\u06cc\u062a\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a."
                        )
                    }

                    // The purpose "redeem" matches the challenge purpose; an exception here is
                    // caught by the handlers at the end.
                    val signature = DeviceIdentity.signChallenge(nonce, "redeem")
                    val deviceInfo = DeviceIdentity.getDeviceInfo()
                    // The slot fingerprint is optional and is left out of device_info when it
                    // fails or is blank.
                    val slotFp = runCatching { DeviceIdentity.getSlotId() }.getOrDefault("")
                    val deviceInfoMap = buildMap<String, Any?> {
                        put("device_name", deviceInfo.deviceName)
                        put("manufacturer", deviceInfo.manufacturer)
                        put("model", deviceInfo.model)
                        put("brand", deviceInfo.brand)
                        put("os_version", deviceInfo.osVersion)
                        put("api_level", deviceInfo.apiLevel)
                        put("app_version", deviceInfo.appVersion)
                        put("app_version_code", 4000762)
                        if (slotFp.isNotBlank()) put("device_slot_fp", slotFp)
                    }

                    val requestBody = gson.toJson(
                        mapOf(
                            "license_key" to normalizedKey,
                            "device_id" to effectiveDeviceId,
                            "public_key" to publicKey,
                            "challenge_nonce" to nonce,
                            "device_signature" to signature,
                            "device_info" to deviceInfoMap
                        )
                    )
                    val response = postJson(
                        client = httpClient,
                        url = "$cleanBase/api/v1/license/redeem",
                        body = requestBody,
                        headers = mapOf(
                            "X-Device-Id" to effectiveDeviceId
                        )
                    )
                    val body = parseRedeemResponse(response.second)
                    val responseStatusCode = body?.resolvedStatusCode().orEmpty()
                    val errorCode = LicenseErrors.normalizeErrorCode(body?.exitReason, responseStatusCode, body?.revokeReason)
                    // Success needs both a 2xx code and a parsed body; a 2xx reply without a
                    // usable token is still an error.
                    if (response.first in 200..299 && body != null) {
                        val sessionToken = body.sessionToken?.trim().orEmpty()
                        val sessionId = body.sessionId?.trim().orEmpty()
                        if (sessionToken.isBlank()) {
                            return LicenseError(
                                message = "\u0633\u0631\u0648\u0631 \u062a\u0648\u06a9\u0646 \u0646\u0634\u0633\u062a \u0645\u0639\u062a\u0628\u0631 \u0635\u0627\u062f\u0631 \u0646\u06a9\u0631\u062f."
                            )
                        }
                        val subscriptionUrl = resolveSubscriptionUrl(
                            body.resolvedSubscriptionUrl().ifBlank { "$cleanBase/api/v1/license/sub" }
                        )
                        // The server's key, uppercased, is stored when it sends one; otherwise the
                        // submitted key is used.
                        val responseKey = body.licenseKey?.trim()?.uppercase(Locale.ROOT).orEmpty()
                            .ifBlank { normalizedKey }

                        // A different license replaced the old session: log the old one out, or queue it if that fails.
                        if (previousSession.isActive && previousToken.isNotBlank() &&
                            previousToken != sessionToken &&
                            !previousSession.licenseKey.equals(responseKey, ignoreCase = true)
                        ) {
                            // Only LogoutFailed queues the old token for flushPendingLogout; Done
                            // or Revoked needs nothing more.
                            val prevLogout = logoutRemote(previousToken, effectiveDeviceId, cleanBase, httpClient)
                            if (prevLogout is LogoutFailed) {
                                LauncherManager.savePendingLogout(previousToken, effectiveDeviceId)
                            }
                        }
                        LauncherManager.saveSession(responseKey, sessionId, sessionToken, subscriptionUrl, body.sessionExpiresAt)

                        // Blanks the older cached key and sets the flag that hasActiveSession
                        // reads as a fallback; failures here do not undo the success.
                        runCatching {
                            MmkvManager.getAtomicCache().encode("np_license_key", "")
                            MmkvManager.getAtomicCache().encode("np_license_session_active", true)
                        }
                        LicenseSuccess(
                            subscriptionUrl = subscriptionUrl,
                            configRemarks = body.resolvedRemarks(defaultRemark),
                            quota = body.toQuotaInfo(defaultRemark)
                        )
                    } else {
                        // The server's message or detail wins; the code-specific texts below are
                        // used only when both are absent.
                        val message = body?.message ?: body?.detail
                        ?: when (response.first) {
                            401 -> "\u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u06cc\u0646 \u0644\u0627\u06cc\u0633\u0646\u0633 \u0645\u0633\u062f\u0648\u062f \u06cc\u0627 \u0633\u0642\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 \u0622\u0646 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a."
                            429 -> "\u062a\u0639\u062f\u0627\u062f \u062a\u0644\u0627\u0634\u200c\u0647\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627\u064b \u0644\u062d\u0638\u0627\u062a\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f."
                            403 -> "\u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u06cc\u0646 \u0644\u0627\u06cc\u0633\u0646\u0633 \u0645\u0633\u062f\u0648\u062f \u06cc\u0627 \u0633\u0642\u0641 \u062f\u0633\u062a\u06af\u0627\u0647 \u0622\u0646 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a."
                            404 -> "\u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a \u06cc\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."
                            else -> "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0644\u0627\u06cc\u0633\u0646\u0633 (\u06a9\u062f " + response.first + ")"
                        }
                        LicenseError(
                            message = redactMessage(message),
                            terminal = isTerminalStatus(response.first, responseStatusCode),
                            code = response.first,
                            status = responseStatusCode,
                            errorCode = errorCode,
                            minimumVersion = body?.minVersionCode ?: 0,
                            fallbackTelegramUrl = body?.fallbackTelegramUrl.orEmpty()
                        )
                    }
                } catch (exception: IOException) {
                    // Network errors stay non-terminal so the caller may retry.
                    LicenseError(
                        message = redactMessage(exception.message ?: "\u062e\u0637\u0627\u06cc \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0644\u0627\u06cc\u0633\u0646\u0633"),
                        terminal = false
                    )
                } catch (exception: Exception) {
                    // Any other exception, such as from signing or reading device info, is also
                    // non-terminal.
                    LicenseError(
                        message = redactMessage(exception.message ?: "\u062e\u0637\u0627\u06cc \u063a\u06cc\u0631\u0645\u0646\u062a\u0638\u0631\u0647 \u062f\u0631 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633"),
                        terminal = false
                    )
                }
            }
        }
    }

    /**
     * A null or blank argument selects the built-in decoded address. Either way surrounding
     * whitespace and every trailing slash are removed, so "abc//" becomes "abc".
     */
    @JvmStatic
    fun resolveBaseUrl(baseUrl: String? = null): String {
        val raw = if (baseUrl.isNullOrBlank()) {
            ServerConfig.decode(ServerConfig.encodedBaseUrl)
        } else baseUrl
        return raw.trim().trimEnd('/')
    }

    /**
     * Null or blank input gives "". Each key-like match is masked, so "key AB-CDE-FGH bad" becomes
     * "key [***] bad", and "nps_abcdefgh" becomes "[***]".
     */
    @JvmStatic
    fun redactMessage(message: String?): String {
        val clean = message?.trim().orEmpty()
        if (clean.isEmpty()) return ""
        return clean.replace(keyTokenPattern, "[***]")
    }

    /**
     * Empty input or a URL on this server's sub path gives the canonical default sub URL, so any
     * suffix or query on such a URL is dropped. A foreign URL is kept as trimmed.
     */
    fun resolveSubscriptionUrl(url: String?): String {
        val trimmed = url?.trim().orEmpty()
        if (trimmed.isEmpty()) {
            return resolveBaseUrl(null) + "/api/v1/license/sub"
        }
        return if (isOwnSubscriptionUrl(trimmed)) {
            resolveBaseUrl(null) + "/api/v1/license/sub"
        } else trimmed
    }

    /**
     * Checks the stored session against the default server. With no token it fails with 401
     * "session_required" and makes no request. On a 401 "session_invalid" it first retries with a
     * token another caller may have saved meanwhile, and only then re-redeems the key.
     */
    @JvmStatic
    fun verifyLicense(
        licenseKey: String,
        deviceId: String?,
        defaultRemark: String = "NovaPulse"
    ): LicenseResult {
        val cleanBase = resolveBaseUrl(null)
        if (cleanBase.isBlank()) return NoServerConfigured

        val currentSession = LauncherManager.getSession()
        val currentToken = currentSession.token
        val effectiveDeviceId = if (deviceId.isNullOrBlank() || deviceId == "YW5kcm9pZF9pZAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")
            // Unlike redeemLicense, a device id failure here becomes "", and the device id is then
            // left out of the status request.
            runCatching { DeviceIdentity.getDeviceId(null) }.getOrDefault("")
        else deviceId
        // A blank argument falls back to the session's stored license key.
        val normalizedKey = licenseKey.trim().uppercase(Locale.ROOT).ifBlank { currentSession.licenseKey }

        if (currentToken.isBlank()) {
            return LicenseError(
                message = "\u0646\u0634\u0633\u062a \u0641\u0639\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f\u061b \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.",
                terminal = LauncherManager.hasNoSession(),
                code = 401,
                status = "session_required"
            )
        }

        val client = clientLazy.value
        var firstAttempt = checkLicenseStatus(
            baseUrl = cleanBase,
            client = client,
            licenseKey = normalizedKey,
            deviceId = effectiveDeviceId,
            authToken = currentToken,
            defaultRemark = defaultRemark,
            startJob = currentSession.isActive
        )

        // A newer token means another thread already re-authenticated, so the status check is
        // simply repeated with it.
        if (firstAttempt is LicenseError && firstAttempt.code == 401 && firstAttempt.status == "session_invalid") {
            val refreshedSession = LauncherManager.getSession()
            if (refreshedSession.isActive && refreshedSession.token.isNotBlank() && refreshedSession.token != currentToken) {
                firstAttempt = checkLicenseStatus(
                    baseUrl = cleanBase,
                    client = client,
                    licenseKey = normalizedKey,
                    deviceId = effectiveDeviceId,
                    authToken = refreshedSession.token,
                    defaultRemark = defaultRemark,
                    startJob = refreshedSession.isActive
                )
            } else if (normalizedKey.isNotBlank()) {
                // Holding this lock around the redeem means concurrent callers that reach this
                // point wait; the next one sees the new token in the recheck and repeats the
                // status check instead of redeeming again.
                synchronized(sessionLock) {
                    val sessionAfterLock = LauncherManager.getSession()
                    if (sessionAfterLock.isActive && sessionAfterLock.token.isNotBlank() && sessionAfterLock.token != currentToken) {
                        firstAttempt = checkLicenseStatus(
                            baseUrl = cleanBase,
                            client = client,
                            licenseKey = normalizedKey,
                            deviceId = effectiveDeviceId,
                            authToken = sessionAfterLock.token,
                            defaultRemark = defaultRemark,
                            startJob = sessionAfterLock.isActive
                        )
                    } else {
                        synchronized(LauncherManager.sessionLock) {
                            // The refresh backoff is cleared before the redeem, since a new
                            // session is about to be issued.
                            SessionStore.putLong(0L, "sess_refresh_fail_until_ms")
                        }
                        // Re-activate the license; keep the original error unless redeem succeeded or failed for good.
                        val redeemResult = redeemLicense(normalizedKey, defaultRemark, effectiveDeviceId, cleanBase, client)
                        // A non-terminal redeem failure, such as a network error, keeps the
                        // original 401 result so callers still see "session_invalid".
                        if (redeemResult is LicenseSuccess || (redeemResult is LicenseError && redeemResult.terminal)) {
                            firstAttempt = redeemResult
                        }
                    }
                }
            }
        }
        return firstAttempt
    }

    // The members above under the names other callers use.
    @JvmField
    val instance: LicenseManager = this

    @JvmStatic
    fun cleanMessage(message: String?): String = redactMessage(message)

    @JvmStatic
    fun getSavedKey(): String = getStoredLicenseKey()

    @JvmStatic
    fun licenseKey(): String = getStoredLicenseKey()

    /**
     * isActivated and isEnabled give the same answer, both from hasActiveSession.
     */
    @JvmStatic
    fun isActivated(): Boolean = hasActiveSession()

    @JvmStatic
    fun isEnabled(): Boolean = hasActiveSession()

    @JvmStatic
    fun getHeaders(): Map<String, String> = buildAuthHeaders()

    /**
     * Suspends in the same way as logoutWithRetry and returns its result unchanged.
     */
    suspend fun logoutDevice(maxAttempts: Int, retryDelayMs: Long): LogoutResponse = logoutWithRetry(maxAttempts, retryDelayMs)
}
