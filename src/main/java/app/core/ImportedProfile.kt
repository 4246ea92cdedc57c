package app.core

/**
 * One scanned address (CloudflareScanner's ScanResult): TLS latency in ms, -1 when the test
 * failed, and upload/download speed in KB/s. A result holding only the address is a failed test.
 */
data class ImportedProfile(
    @JvmField val ip: String,
    @JvmField val latencyMs: Long = -1L,
    @JvmField val uploadKbps: Long = 0L,
    @JvmField val downloadKbps: Long = 0L,
) {
    val isAvailable: Boolean get() = latencyMs >= 0L

    /** The names SmartOptimizeCoroutine reads: available, upload speed, address. */
    fun isSuccess(): Boolean = isAvailable
    val speed: Long get() = uploadKbps
    val address: String get() = ip
}
