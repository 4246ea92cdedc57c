package app.core

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Button colours (Compose's ButtonDefaults.buttonColors) as the cards build them. */
object Brushes {
    @JvmField
    val DEFAULT_COLORS = ContentColors(ButtonDefaults)

    /** Colours given as packed values; 0 (none) leaves that colour to the theme. */
    @JvmStatic
    @Composable
    @JvmName("colors")
    fun colors(container: Color, content: Color, disabledContainer: Color, disabledContent: Color): ButtonColors =
        ButtonDefaults.buttonColors(orTheme(container), orTheme(content), orTheme(disabledContainer), orTheme(disabledContent))

    private fun orTheme(color: Color): Color = if (color.value == 0UL) Color.Unspecified else color
}
