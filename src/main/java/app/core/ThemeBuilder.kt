/*
 * Builds outlined-text-field colours inside composition: each colour argument passes through
 * orTheme, the selection colours fall back to the ambient LocalTextSelectionColors, and the result
 * is wrapped in ThemeColors.
 */
package app.core

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An outlined text field's colours (OutlinedTextFieldDefaults.colors) as the per-app card builds
 * them: text, cursor, border, label and placeholder colours and the selection colours in packed form (0: the theme's).
 */
object ThemeBuilder {
    /**
     * One placeholder colour serves both the focused and unfocused states; every colour not passed
     * here keeps the default of OutlinedTextFieldDefaults.colors.
     */
    @JvmStatic
    @Composable
    @JvmName("buildTheme")
    fun buildTheme(
        focusedText: Color,
        unfocusedText: Color,
        cursor: Color,
        focusedBorder: Color,
        focusedLabel: Color,
        selectionColors: TextSelectionColors?,
        unfocusedBorder: Color,
        placeholder: Color,
    ): ThemeColors = ThemeColors(
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = orTheme(focusedText),
            unfocusedTextColor = orTheme(unfocusedText),
            cursorColor = orTheme(cursor),
            focusedBorderColor = orTheme(focusedBorder),
            unfocusedBorderColor = orTheme(unfocusedBorder),
            focusedLabelColor = orTheme(focusedLabel),
            focusedPlaceholderColor = orTheme(placeholder),
            unfocusedPlaceholderColor = orTheme(placeholder),
            selectionColors = selectionColors ?: LocalTextSelectionColors.current,
        ),
    )

    /**
     * Compares the raw packed bits, so only a colour whose value is exactly 0UL becomes
     * Color.Unspecified; every other colour, opaque black included, passes through unchanged.
     */
    private fun orTheme(color: Color): Color = if (color.value == 0UL) Color.Unspecified else color
}
