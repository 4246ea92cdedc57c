package app.core

/** One stored CDN range (a normalized IPv4 CIDR), its source, and whether it is in use. */
data class RangeEntry(val address: String, val source: RangeSource, val discovered: Boolean)
