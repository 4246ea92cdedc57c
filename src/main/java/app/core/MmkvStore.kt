package app.core

import com.tencent.mmkv.MMKV

/**
 * A named MMKV store opened on first use. The number is the store's slot in the app's store
 * table; 13 is the message centre's (cached messages and plans, push token, auto-shown ids).
 */
class MmkvStore(private val slot: Int) {
    @JvmField
    val mmkv: Lazy<MMKV> = lazy { MMKV.mmkvWithID("store_$slot") }

    fun getStoredString(key: String): String? = mmkv.value.decodeString(key)

    fun getString(key: String): String? = getStoredString(key)

    fun putString(key: String, value: String) {
        mmkv.value.encode(key, value)
    }
}
