package app.core

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed palette (packed colours) under its short name, as the activation gate, quota
 * card and rows use it: c footer text, d card, j accent, k and l card borders, m blocking error,
 * n error, s primary text, t secondary text, u dimmed text. The values are placeholders in the
 * gate's dark scheme.
 */
object fr3 {
    @JvmField val c: Long = Color(0xFF6B7280).value.toLong()
    @JvmField val d: Long = Color(0xFF161B26).value.toLong()
    @JvmField val j: Long = Color(0xFF4F8CFF).value.toLong()
    @JvmField val k: Long = Color(0xFF4F8CFF).value.toLong()
    @JvmField val l: Long = Color(0xFF8B5CF6).value.toLong()
    @JvmField val m: Long = Color(0xFFEF4444).value.toLong()
    @JvmField val n: Long = Color(0xFFF59E0B).value.toLong()
    @JvmField val s: Long = Color(0xFFECEFF4).value.toLong()
    @JvmField val t: Long = Color(0xFF9AA4B2).value.toLong()
    @JvmField val u: Long = Color(0xFF6B7280).value.toLong()
}
