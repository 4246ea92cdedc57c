/*
 * Keeps a local message-center cache and a sales-plan list in a key-value store and keeps both in
 * step with a backend over HTTP. A sync posts to the server, maps the returned DTOs into items and
 * writes them through saveCachedMessages, which sorts them and keeps at most 80; the read methods
 * return that cache. Marking an action edits the cached item first and then posts an
 * acknowledgement. Push-token registration compares a device/token fingerprint with the last
 * successful one to skip repeat posts, and storePendingPushToken clears that fingerprint so the
 * next call registers again. Every network call uses OkHttp's blocking execute on the calling
 * thread.
 */
package app.core

import android.content.Context
import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvetec.ang.senpai.LicenseManager
import com.belvetec.ang.senpai.MessageCenterItem
import com.belvetec.ang.senpai.MessagingSyncResponse
import com.belvetec.ang.senpai.PlansListResponse
import com.belvetec.ang.senpai.SalesPlanUiItem
import java.security.MessageDigest
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object MessageCenterRepository {

    /**
     * Exposed as a plain static field so callers outside Kotlin can build request bodies with the
     * same JSON media type.
     */
    @JvmField
    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    private val gson = Gson()

    /**
     * The TypeToken keeps the generic element type, so Gson builds MessageCenterItem objects
     * instead of generic maps.
     */
    private val messagesListType = object : TypeToken<List<MessageCenterItem>>() {}.type
    private val plansListType = object : TypeToken<List<SalesPlanUiItem>>() {}.type

    /**
     * Volatile so that replacing the store is seen by every thread that calls into this object.
     */
    @Volatile
    var prefs = MmkvStore(13)

    /**
     * Built on the first network call and then shared by all requests made here.
     */
    private val httpClient by lazy { OkHttpClient.Builder().build() }

    // ── Read / cache ─────────────────────────────────────────────────────────

    /** Returns the IDs of messages that were already shown automatically. */
    @JvmStatic
    fun getAutoShownMsgIds(): Set<String> {
        // The stored value is comma-separated, so " a, ,b" yields the set {a, b}; a missing key
        // gives an empty set.
        val raw = prefs.getStoredString("np_auto_shown_msg_ids").orEmpty()
        return raw.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    @JvmStatic
    fun loadCachedMessages(): List<MessageCenterItem> {
        val raw = prefs.getStoredString("np_cached_messages_json").orEmpty()
        // A blank value means no cache; malformed JSON or a null parse result also ends as an
        // empty list.
        if (raw.isBlank()) return emptyList()
        return runCatching { gson.fromJson<List<MessageCenterItem>>(raw, messagesListType) ?: emptyList() }
            .getOrElse { emptyList() }
    }

    @JvmStatic
    fun countUnread(items: List<MessageCenterItem>): Int = items.count { it.isUnread }

    private fun saveCachedMessages(items: List<MessageCenterItem>) {
        // Sorts by priority, highest first, and then by effectiveSortAt, newest first, and keeps
        // the first 80. With 85 items, the five lowest-ranked are dropped.
        val trimmed = items.sortedWith(
            compareByDescending<MessageCenterItem> { it.priority }
                .thenByDescending { it.effectiveSortAt },
        ).take(80)
        prefs.putString("np_cached_messages_json", gson.toJson(trimmed))
    }

    @JvmStatic
    fun loadPlans(): List<SalesPlanUiItem> {
        // Without a base URL no request is made, and the cached or built-in plans are returned.
        val baseUrl = LicenseManager.resolveBaseUrl()
        if (baseUrl.isBlank()) {
            return loadCachedPlans()
        }

        val authHeaders = LicenseManager.buildAuthHeaders()

        val httpReq = Request.Builder()
            .url("$baseUrl/api/v1/plans")
            .get()
            .header("Accept", "application/json")
            .header("User-Agent", "NovaPulse/2.7.0")
            .apply { authHeaders.forEach { (k, v) -> header(k, v) } }
            .build()

        // A non-2xx status gives null, and any exception is swallowed as null; both lead to the
        // cached plans below.
        val response = runCatching {
            httpClient.newCall(httpReq).execute().use { httpResp ->
                if (!httpResp.isSuccessful) {
                    null
                } else {
                    gson.fromJson(httpResp.body?.string().orEmpty(), PlansListResponse::class.java)
                }
            }
        }.getOrNull()

        // Inactive plans are dropped. A missing maxDevices counts as 0, so a plan with null
        // maxDevices becomes flexible with maxDevices 0, while maxDevices 3 with the flag false
        // stays 3.
        val items = response?.plans?.filter { it.active }?.map { dto ->
            val devLimit = dto.maxDevices ?: 0
            val isFlexible = dto.flexibleDevices == true || devLimit <= 0
            SalesPlanUiItem(
                id = dto.id,
                title = dto.title,
                subtitle = dto.subtitle,
                volumeGb = dto.volumeGb,
                durationDays = dto.durationDays,
                maxDevices = if (isFlexible) 0 else devLimit,
                priceToman = dto.priceToman,
                priceLabel = dto.priceLabel,
                badge = dto.badge,
                description = dto.description,
                targetSegment = dto.targetSegment,
                sortOrder = dto.sortOrder,
                flexibleDevices = isFlexible,
            )
        } ?: emptyList()

        // Only a non-empty result overwrites the cache, so an empty or failed response never
        // erases the last good plan list.
        return if (items.isNotEmpty()) {
            prefs.putString("np_cached_plans_json", gson.toJson(items))
            items
        } else {
            loadCachedPlans()
        }
    }

    @JvmStatic
    fun loadCachedPlans(): List<SalesPlanUiItem> {
        val raw = prefs.getStoredString("np_cached_plans_json").orEmpty()
        val cached = if (raw.isNotBlank()) {
            runCatching { gson.fromJson<List<SalesPlanUiItem>>(raw, plansListType) ?: emptyList() }
                .getOrElse { emptyList() }
        } else emptyList()
        // The three built-in plans are used only when the cache is empty or unreadable, and they
        // are not written back to the store.
        if (cached.isNotEmpty()) return cached
        return listOf(
            SalesPlanUiItem(
                id = "plan_flex_5_30gb",
                title = "بسته حجمی انعطاف\u200cپذیر (۵ تا ۳۰ گیگابایت)",
                subtitle = "هر گیگابایت ۶,۰۰۰ تومان — متناسب با نیاز شما",
                volumeGb = 30,
                durationDays = 30,
                maxDevices = 0,
                priceToman = 6_000,
                priceLabel = "هر گیگابایت ۶,۰۰۰ تومان (۵ تا ۳۰ گیگ)",
                badge = "اقتصادی",
                description = "امکان سفارش حجم دلخواه از ۵ تا ۳۰ گیگابایت با قیمت ثابت ۶,۰۰۰ تومان به ازای هر گیگابایت و تعداد کاربر دلخواه.",
                targetSegment = "all",
                sortOrder = 10,
                flexibleDevices = true,
            ),
            SalesPlanUiItem(
                id = "plan_50gb_2u",
                title = "اشتراک ۵۰ گیگابایت — ۲ کاربره",
                subtitle = "قابل استفاده همزمان روی ۲ دستگاه",
                volumeGb = 50,
                durationDays = 30,
                maxDevices = 2,
                priceToman = 300_000,
                priceLabel = "۳۰۰,۰۰۰ تومان",
                badge = "پرفروش",
                description = "۵۰ گیگابایت ترافیک پرسرعت با امکان اتصال همزمان ۲ کاربر روی یک لایسنس اختصاصی.",
                targetSegment = "all",
                sortOrder = 20,
            ),
            SalesPlanUiItem(
                id = "plan_100gb_1m_1u",
                title = "اشتراک ۱۰۰ گیگابایت — ۱ ماهه (۱ کاربره)",
                subtitle = "اعتبار ۳۰ روزه ویژه مصرف بالا، ۱ دستگاه",
                volumeGb = 100,
                durationDays = 30,
                maxDevices = 1,
                priceToman = 300_000,
                priceLabel = "۳۰۰,۰۰۰ تومان",
                badge = "حجم بالا",
                description = "۱۰۰ گیگابایت حجم ماهانه با اعتبار یک\u200cماهه برای یک کاربر همزمان با بالاترین پایداری اتصال.",
                targetSegment = "all",
                sortOrder = 30,
            ),
        )
    }

    // ── Mark message action (seen / read / dismissed) ────────────────────────

    /** markMessageAction under the names the screens call. */
    @JvmStatic
    fun markEvent(messageId: String, action: String) = markMessageAction(messageId, action)

    /**
     * Same behaviour as markEvent; both names forward unchanged to markMessageAction.
     */
    @JvmStatic
    fun reportEvent(messageId: String, action: String) = markMessageAction(messageId, action)

    /** loadCachedMessages under the name the screens call. */
    @JvmStatic
    fun loadMessages(): List<MessageCenterItem> = loadCachedMessages()

    /**
     * Applies the action to the cached copy first and then tries to acknowledge it on the server,
     * so the screen reflects the change even when offline.
     */
    @JvmStatic
    fun markMessageAction(messageId: String, action: String) {
        val safeId = messageId.trim()
        // The action is trimmed and lowercased with the root locale, so " READ " matches "read"
        // and the same normalized text is sent in the acknowledgement.
        val safeAction = action.trim().lowercase(Locale.ROOT)
        if (safeId.isBlank()) return

        // Update local cache immediately
        val cached = loadCachedMessages().toMutableList()
        // Only the first item with this id is updated. When no item matches, the cache is left
        // alone, but the acknowledgement is still sent.
        val idx = cached.indexOfFirst { it.id == safeId }
        if (idx >= 0) {
            val item = cached[idx]
            // "read" and "clicked" set read and seen, and "dismissed" sets all three flags. Any
            // other action keeps the item unchanged, though the cache is still rewritten.
            cached[idx] = when (safeAction) {
                "read" -> item.copy(isRead = true, isSeen = true)
                "seen" -> item.copy(isSeen = true)
                "dismissed" -> item.copy(isDismissed = true, isSeen = true, isRead = true)
                "clicked" -> item.copy(isRead = true, isSeen = true)
                else -> item
            }
            // Saving re-sorts the list and trims it to 80, so an update can drop low-ranked items.
            saveCachedMessages(cached)
        }

        // Send ack to backend (fire-and-forget)
        val authHeaders = LicenseManager.buildAuthHeaders()
        // Without auth headers or a base URL, the change stays local only.
        if (authHeaders.isEmpty()) return
        val baseUrl = LicenseManager.resolveBaseUrl()
        if (baseUrl.isBlank()) return

        val payload = mapOf(
            "message_id" to safeId,
            "action" to safeAction,
        )
        val request = Request.Builder()
            .url("$baseUrl/api/v1/messages/ack")
            .post(gson.toJson(payload).toRequestBody(JSON_MEDIA_TYPE))
            .header("Accept", "application/json")
            .header("User-Agent", "NovaPulse/2.7.0")
            .apply { authHeaders.forEach { (k, v) -> header(k, v) } }
            .build()

        // Exceptions and HTTP failures are swallowed, and the local cache update above stays in
        // place either way.
        runCatching {
            httpClient.newCall(request).execute().use { resp -> resp.isSuccessful }
        }.getOrDefault(false)
    }

    // ── Push token registration ──────────────────────────────────────────────

    fun registerPushToken(context: Context?, token: String? = null, force: Boolean) {
        // An explicit token takes precedence; otherwise the pending token saved earlier is used.
        val rawToken = token ?: prefs.getStoredString("np_pending_fcm_token") ?: ""
        val safeToken = rawToken.trim()
        // Tokens shorter than 20 characters after trimming are ignored without any request.
        if (safeToken.length < 20) return

        // Lowercase hex SHA-256 of the token. If hashing throws, the token length as text is used
        // instead.
        val tokenHash = runCatching {
            MessageDigest.getInstance("SHA-256")
                .digest(safeToken.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }.getOrDefault(safeToken.length.toString())
        // A failure to read the device id gives an empty id, so the fingerprint becomes "|"
        // followed by the hash.
        val deviceId = runCatching { DeviceIdentity.getInstance().id }.getOrDefault("")
        val fingerprint = "$deviceId|$tokenHash"

        // Register again only when forced or when the device/token fingerprint changed
        if (!force && prefs.getStoredString("np_registered_fcm_hash") == fingerprint) return

        val authHeaders = LicenseManager.buildAuthHeaders()
        if (authHeaders.isEmpty()) return
        val baseUrl = LicenseManager.resolveBaseUrl()
        if (baseUrl.isBlank()) return

        // Takes the language of the first configured locale. A null context, a missing value or an
        // exception falls back to "fa".
        val language = if (context != null) {
            runCatching { context.resources?.configuration?.locales?.get(0)?.language }.getOrNull()
        } else null
        val localeTag = (language ?: "").ifBlank { "fa" }

        val payload = mapOf(
            "token" to safeToken,
            "provider" to "fcm",
            "app_version_code" to 4000762,
            "app_version_name" to "2.7.0",
            "locale" to localeTag,
            "enabled" to true,
        )
        val request = Request.Builder()
            .url("$baseUrl/api/v1/push/register")
            .post(gson.toJson(payload).toRequestBody(JSON_MEDIA_TYPE))
            .header("Accept", "application/json")
            .header("User-Agent", "NovaPulse/2.7.0")
            .apply { authHeaders.forEach { (k, v) -> header(k, v) } }
            .build()

        val ok = runCatching {
            httpClient.newCall(request).execute().use { resp -> resp.isSuccessful }
        }.getOrDefault(false)
        // Only a successful post records the token and fingerprint, so a failed registration is
        // retried on the next call even without force.
        if (ok) {
            prefs.putString("np_pending_fcm_token", safeToken)
            prefs.putString("np_registered_fcm_hash", fingerprint)
        }
    }

    /** Stores a new push token and clears the registration fingerprint when it changed. */
    fun storePendingPushToken(token: String) {
        // Trimmed tokens shorter than 20 characters are ignored, matching the check in
        // registerPushToken.
        val safeToken = token.trim()
        if (safeToken.length < 20) return
        val stored = prefs.getStoredString("np_pending_fcm_token") ?: ""
        // A changed token clears the fingerprint, so the next registerPushToken call posts even
        // when force is false.
        if (stored != safeToken) {
            prefs.putString("np_pending_fcm_token", safeToken)
            prefs.putString("np_registered_fcm_hash", "")
        }
    }

    // ── Sync ─────────────────────────────────────────────────────────────────

    @JvmStatic
    fun syncMessages(): ArrayList<MessageCenterItem>? {
        // Read before the request, stored in every item and persisted below, so server-relative
        // times can later be measured against the device's monotonic clock.
        val syncElapsed = SystemClock.elapsedRealtime()
        val authHeaders = LicenseManager.buildAuthHeaders()
        if (authHeaders.isEmpty()) return null
        val baseUrl = LicenseManager.resolveBaseUrl()
        if (baseUrl.isBlank()) return null

        val payload = mapOf(
            "app_version_code" to 4000762,
            "include_read" to true,
            "include_dismissed" to true,
        )
        val request = Request.Builder()
            .url("$baseUrl/api/v1/messages/sync")
            .post(gson.toJson(payload).toRequestBody(JSON_MEDIA_TYPE))
            .header("Accept", "application/json")
            .header("User-Agent", "NovaPulse/2.7.0")
            .apply { authHeaders.forEach { (k, v) -> header(k, v) } }
            .build()

        // The body is read inside use, so the response is closed before parsing. Exceptions from
        // execute are not caught here and reach the caller.
        val code: Int
        val body: String
        httpClient.newCall(request).execute().use { resp ->
            code = resp.code
            body = resp.body?.string() ?: ""
        }
        // A non-2xx status returns null and leaves the cache untouched, which callers can tell
        // apart from an empty message list.
        if (code !in 200..299) return null

        // A body that fails to parse also returns null without changing the cache.
        val response = runCatching { gson.fromJson(body, MessagingSyncResponse::class.java) }.getOrNull()
            ?: return null
        val items = response.messages.mapTo(ArrayList()) { dto ->
            MessageCenterItem(
                dto.id,
                dto.source,
                dto.title,
                dto.body,
                dto.summary,
                dto.kind,
                dto.severity,
                dto.reasonCode,
                dto.targetSegment,
                dto.expiresAt,
                dto.remainingSeconds,
                syncElapsed,
                dto.priority,
                dto.autoDisplay,
                dto.dismissible,
                dto.imageUrl,
                dto.ctaLabel,
                dto.ctaUrl,
                dto.isSeen,
                dto.isRead,
                dto.isDismissed,
                dto.createdAt,
            )
        }
        // The cache receives the sorted list trimmed to 80, while the caller gets the full list in
        // server order.
        saveCachedMessages(items)
        // Failures writing these two values are ignored, so a storage error cannot discard
        // messages that were already cached.
        try {
            prefs.mmkv.value.encode("np_msg_last_server_time", response.serverTime)
        } catch (_: Throwable) {
        }
        try {
            prefs.mmkv.value.encode("np_msg_last_sync_elapsed", syncElapsed)
        } catch (_: Throwable) {
        }
        return items
    }
}
