package app.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * CDN ranges per provider, kept as JSON in MMKV under "cdn_ranges_<provider>". Callers hold
 * [lock] around reads and writes that must not interleave.
 */
class RangeStore(val context: Context?) {
    /** The ranges of one provider: discovered (scans, merges), fetched (AWS list) and the fetch time. */
    data class Ranges(
        val discovered: List<String> = emptyList(),
        val fetched: List<String> = emptyList(),
        val lastUpdated: Long = 0L,
    )

    val lock = Any()

    fun get(provider: CdnProvider): Ranges {
        val json = MmkvManager.kv().decodeString("cdn_ranges_" + provider.name) ?: return Ranges()
        return runCatching { Gson().fromJson(json, Ranges::class.java) }.getOrNull() ?: Ranges()
    }

    fun put(provider: CdnProvider, ranges: Ranges) {
        MmkvManager.kv().encode("cdn_ranges_" + provider.name, Gson().toJson(ranges))
    }

    /** Discovered ranges first, then fetched ones; every stored entry is in use. */
    fun load(provider: CdnProvider): List<RangeEntry> {
        val ranges = get(provider)
        return ranges.discovered.map { RangeEntry(it, RangeSource.DISCOVERED, true) } +
            ranges.fetched.map { RangeEntry(it, RangeSource.FETCHED, true) }
    }
}

/** The CIDR normalized to its network address, or null if it is not a valid IPv4 CIDR. */
fun String.normalizeCidr(): String? = IpRanges.normalizeCidr(this)

/** ip_prefix values of the AWS ip-ranges.json entries whose service is CLOUDFRONT, without duplicates. */
fun String.parseCloudFrontPrefixes(): List<String> {
    if (isBlank()) return emptyList()
    val prefixes = JsonParser.parseString(this).asJsonObject.getAsJsonArray("prefixes") ?: return emptyList()
    val result = LinkedHashSet<String>()
    for (element in prefixes) {
        if (!element.isJsonObject) continue
        val entry = element.asJsonObject
        val service = entry.get("service")?.asString ?: continue
        if (!service.equals("CLOUDFRONT", ignoreCase = true)) continue
        val prefix = entry.get("ip_prefix")?.asString ?: continue
        IpRanges.normalizeCidr(prefix)?.let { result.add(it) }
    }
    return result.toList()
}
