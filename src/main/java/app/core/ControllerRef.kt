package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** A Compose TextStyle under the connection card's name; [caption] is its caption style. */
class ControllerRef(@JvmField val style: TextStyle) {
    companion object {
        @JvmField
        val caption = ControllerRef(TextStyle(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp))
    }
}
