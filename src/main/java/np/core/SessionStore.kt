package np.core

import com.tencent.mmkv.MMKV

/**
 * Key-value store of the licence session (also called MessageStore). Callers hold
 * LauncherManager.sessionLock around writes that belong together. Reads give "" or 0 when a
 * value is absent or the store cannot be opened.
 */
object SessionStore {
    /** The session's MMKV store; null when it cannot be opened (MMKV not initialized). */
    @JvmStatic
    fun getMmkv(): MMKV? = runCatching { MMKV.mmkvWithID("np_session") }.getOrNull()

    @JvmStatic
    fun putString(key: String, value: String) {
        runCatching { getMmkv()?.encode(key, value) }
    }

    /** Note the order: the value comes first, then the key. */
    @JvmStatic
    fun putLong(value: Long, key: String) {
        runCatching { getMmkv()?.encode(key, value) }
    }

    @JvmStatic
    fun getString(key: String): String =
        runCatching { getMmkv()?.decodeString(key, "") }.getOrNull().orEmpty()

    @JvmStatic
    fun getLong(key: String): Long =
        runCatching { getMmkv()?.decodeLong(key, 0L) }.getOrNull() ?: 0L

    @JvmStatic
    fun getBool(key: String): Boolean =
        runCatching { getMmkv()?.decodeBool(key, false) }.getOrNull() ?: false
}
