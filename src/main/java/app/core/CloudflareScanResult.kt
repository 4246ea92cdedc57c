package app.core

/** A Cloudflare range the one-time discovery found usable: the range and its fastest tested IP. */
data class CloudflareScanResult(val range: String, val ip: String, val latencyMs: Long)

/** Progress of the one-time Cloudflare discovery: ranges found, ranges tested, ranges in all. */
interface CloudflareScanProgressCallback {
    fun onProgress(found: Int, tested: Int, total: Int)
}

/** The end of the one-time Cloudflare discovery, with the ranges it found. */
interface CloudflareScanResultCallback {
    fun onFinished(result: List<CloudflareScanResult>)
}
