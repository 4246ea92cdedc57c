package app.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/** The app's value text style under its short name: a, monospaced (percentages, figures). */
object gr3 {
    @JvmField val a = ControllerRef(TextStyle(fontFamily = FontFamily.Monospace))
}
