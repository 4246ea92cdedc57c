package app.core

import androidx.compose.ui.graphics.Color

/** The server rows' colours (packed): c a test delay, d a failed test, e the summary line. */
object q05 {
    @JvmField val c: Long = Color(0xFF4CAF50).value.toLong()
    @JvmField val d: Long = Color(0xFFF44336).value.toLong()
    @JvmField val e: Long = Color(0xFF9E9E9E).value.toLong()
}
