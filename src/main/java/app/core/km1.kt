package app.core

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight under its short name: b0 Normal, c0 Medium, d0 SemiBold, e0 Bold. */
class km1(weight: FontWeight) : TypefaceOptions(weight) {
    companion object {
        @JvmField val b0 = km1(FontWeight.Normal)
        @JvmField val c0 = km1(FontWeight.Medium)
        @JvmField val d0 = km1(FontWeight.SemiBold)
        @JvmField val e0 = km1(FontWeight.Bold)
    }
}
