package app.core

import androidx.compose.ui.text.TextStyle

/** A Compose TextStyle under the quota card's name; [DEFAULT] is TextStyle.Default. */
class TextStyleSpec(@JvmField val style: TextStyle) {
    companion object {
        @JvmField
        val DEFAULT = TextStyleSpec(TextStyle.Default)
    }
}
