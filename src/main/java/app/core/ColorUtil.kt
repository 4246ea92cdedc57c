package app.core

import androidx.compose.ui.graphics.Color

/** Packed Compose colours: the same colour at another alpha, and transparent. */
object ColorUtil {
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
