package app.core

/** Finds a text range (a [PackedRange]) in a text around a value, or null. */
interface RangeFinder {
    fun findRange(text: String, value: Long): PackedRange?
}
