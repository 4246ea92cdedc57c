package app.core

import androidx.compose.ui.text.style.TextAlign

/** A text alignment by Compose's TextAlign value (1 Left ... 3 Center ... 6 End), as the scan hint passes it. */
class LineEnd(@JvmField val value: Int) {
    val align: TextAlign
        get() = when (value) {
            1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center
            4 -> TextAlign.Justify; 5 -> TextAlign.Start; 6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
}
