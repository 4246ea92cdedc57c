package app.core

/** Packs a text range's start and end into one long (start high, end low), as [PackedRange] reads it. */
object RangeFactory {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
