package app.core

import androidx.compose.ui.text.font.FontWeight

/** A font weight under the subscription details' name; [TITLE] is their title's (semi-bold). */
class TextWeight(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField
        val TITLE = TextWeight(FontWeight.SemiBold)
    }
}
