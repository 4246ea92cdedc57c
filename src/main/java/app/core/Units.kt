package app.core

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Compose's sp text sizes, in their packed (long) form. */
object Units {
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Int): TextUnit = value.sp

    /** [sp] under the sales plan card's name. */
    @JvmStatic
    @JvmName("spInt")
    fun spInt(value: Int): TextUnit = value.sp

    /** A fractional sp size. */
    @JvmStatic
    @JvmName("sp")
    fun sp(value: Double): TextUnit = value.sp
}
