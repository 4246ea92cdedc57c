package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A Compose TextStyle under the connection card's name; [caption] is its caption style. */
class ControllerRef(style: TextStyle) : f05(style) {
    /**
     * TextStyle(color, fontSize, ...) as the text rows call it: mask bit 0 clear keeps the color,
     * bit 1 clear the font size; the rest are Compose's defaults.
     */
    constructor(color: Long, fontSize: Long, a3: Any?, a4: Any?, a5: Long, a6: Int, a7: Int, a8: Long, mask: Int) : this(
        TextStyle(
            color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (mask and 2 == 0) unit(fontSize) else TextUnit.Unspecified,
        )
    )

    companion object {
        @JvmField
        val caption = ControllerRef(TextStyle(fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.4.sp))
    }
}
