package app.core

import androidx.compose.material3.Typography

/** The update card's text styles: Material 3's baseline typography. */
object AppTypography {
    /** Label small: the current-version line. */
    @JvmField
    val label = TextAppearance(Typography().labelSmall)
}
