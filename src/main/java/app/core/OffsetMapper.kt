package app.core

/** Maps a text offset from one text to another (original to shown). */
interface OffsetMapper {
    fun map(offset: Int): Int
}
