/*
 * Keeps per-CDN address ranges in one lazily built RangeStore and returns them deduplicated.
 * CloudFront ranges can be fetched from AWS's ip-ranges document into the fetched list, other
 * addresses are merged into a provider's discovered list, and a bundled asset is read without
 * touching the store. Each method that takes a Context, except readBundledCloudfrontRanges, stores
 * the application context first, because the store is built from appContext on first access.
 */
package app.core

import android.content.Context

object CloudRangeProvider {
    /**
     * Built once, on first access, from whatever appContext holds at that moment; later changes to
     * appContext do not rebuild it.
     */
    val storeLazy = lazy { RangeStore(appContext) }

    fun getStore(): RangeStore {
        return storeLazy.value
    }

    fun getRangesByProvider(context: Context, provider: CdnProvider): List<String> {
        this.appContext = context.applicationContext
        val store = getStore()
        synchronized(store.lock) {
            val ranges = store.load(provider)
            val filteredDiscovered = ranges.filter { it.discovered }
            // CloudFront puts discovered and manual sources ahead of fetched ones and drops any
            // other source; toSet keeps first-occurrence order, so a fetched prefix that repeats a
            // discovered one stays in the discovered position.
            return when (provider) {
                CdnProvider.CLOUDFRONT -> {
                    val aws = filteredDiscovered.filter {
                        it.source == RangeSource.DISCOVERED || it.source == RangeSource.MANUAL
                    }.map { it.address }
                    val fetched = filteredDiscovered.filter { it.source == RangeSource.FETCHED }
                        .map { it.address }
                    (aws + fetched).toSet().toList()
                }
                else -> filteredDiscovered.map { it.address }.toSet().toList()
            }
        }
    }

    fun fetchAwsCloudfrontRanges(context: Context): Result<List<String>?> {
        this.appContext = context.applicationContext
        // With no physical, non-VPN network, a failure is returned and no request is made.
        val network = NetworkUtils.acquireNetwork(
            context = context,
            timeoutSec = 6L,
            whitelistTimeoutSec = 8L,
            requirePhysical = true,
        ) ?: return Result.failure(IllegalStateException("No physical non-VPN internet available"))

        return runCatching {
            val requestBuilder = HttpRequestBuilder(10)
            requestBuilder.url(System.getProperty(RANGES_URL_PROPERTY) ?: "https://ip-ranges.amazonaws.com/ip-ranges.json")
            requestBuilder.get()
            val request = HttpRequest(requestBuilder)

            // A non-2xx status or an empty CloudFront list throws inside runCatching and comes
            // back as a failure; use closes the response either way.
            HttpClientFactory(network, request, false).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IllegalStateException("AWS ip-ranges HTTP ${response.code}")
                }

                val payload = response.body.string()
                val prefixes = payload.parseCloudFrontPrefixes()
                if (prefixes.isEmpty()) {
                    throw IllegalStateException("Empty CLOUDFRONT prefix list from AWS ip-ranges.json")
                }
                prefixes
            }
        }.map { prefixes ->
            val now = System.currentTimeMillis()
            // Runs only on success; the caller gets the raw prefixes, while the store gets the
            // normalized, deduplicated copy stamped with the fetch time.
            val store = getStore()
            synchronized(store.lock) {
                val current = store.get(CdnProvider.CLOUDFRONT)
                // The fetched list is replaced, not merged
                val fetchedList = prefixes.mapNotNull { it.normalizeCidr() }
                    .toSet()
                    .toList()
                store.put(
                    CdnProvider.CLOUDFRONT,
                    current.copy(
                        fetched = fetchedList,
                        lastUpdated = now
                    )
                )
            }
            prefixes
        }
    }

    @JvmStatic
    fun readBundledCloudfrontRanges(context: Context?): List<String> {
        if (context == null) {
            return emptyList()
        }
        return runCatching {
            val text = context.assets.open("cloudfront_ranges_v4.txt").bufferedReader().use { it.readText() }
            val result = LinkedHashSet<String>()
            for (line in text.lineSequence()) {
                // Text after a # is dropped, blank lines and lines that normalizeCidr rejects are
                // skipped, and the LinkedHashSet keeps file order; a missing asset gives an empty
                // list.
                val cleaned = line.substringBefore('#').trim()
                if (cleaned.isEmpty()) continue
                val normalized = cleaned.normalizeCidr()
                if (normalized != null) {
                    result.add(normalized)
                }
            }
            result.toList()
        }.getOrDefault(emptyList())
    }

    @JvmStatic
    fun loadRanges(context: Context, provider: CdnProvider): List<RangeEntry> {
        this.appContext = context.applicationContext
        // Reads without taking store.lock.
        return getStore().load(provider)
    }

    fun mergeDiscoveredRanges(context: Context, provider: CdnProvider, list: List<String>): List<String> {
        this.appContext = context.applicationContext
        val store = getStore()
        synchronized(store.lock) {
            if (provider == CdnProvider.UNKNOWN) {
                return emptyList<String>()
            }
            val stored = store.get(provider)
            val validList = list.mapNotNull { it.normalizeCidr() }
            // Stored entries keep their order and new ones follow; for example, stored [a, b] and
            // input [b, x, c], where x fails normalizeCidr, give [a, b, c].
            val merged = (stored.discovered + validList)
                .toSet()
                .toList()
            store.put(provider, stored.copy(discovered = merged))
            return merged
        }
    }

    /**
     * Each Context-taking method overwrites this, but the store only uses the value present at its
     * first access.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * The system property that, when set, replaces the address of AWS's ip-ranges document (a run
     * or test points it at this machine; see README).
     */
    const val RANGES_URL_PROPERTY = "app.cloudfront.ranges_url"
}
