package app.core

/** A text range packed in a long by [RangeFactory.pack]: start in the high 32 bits, end in the low. */
class PackedRange(@JvmField val packed: Long) {
    companion object {
        /** Whether [range] holds the packed range [packed]; a null range holds none. */
        @JvmStatic
        fun equalsRange(packed: Long, range: PackedRange?): Boolean = range != null && range.packed == packed
    }
}
