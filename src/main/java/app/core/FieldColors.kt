package app.core

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** A text field's colours (material3's TextFieldColors) under the cards' type name. */
class FieldColors(@JvmField val colors: TextFieldColors) {
    companion object {
        /**
         * An outlined text field's colours as the range editor gives them: focused and unfocused
         * fill, cursor and focused outline, and the error outline; 0 (or the mask's bit) keeps a default.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun colors(
            focusedContainer: Long, unfocusedContainer: Long, disabledContainer: Long, errorContainer: Long, cursor: Long,
            selection: Any?, focusedBorder: Long, errorBorder: Long, composer: Composer, mask: Int
        ): ThemeColors {
            fun pick(bit: Int, packed: Long) = if (mask and (1 shl bit) != 0 || packed == 0L) Color.Unspecified else Color(packed.toULong())
            return ThemeColors((@Composable {
                OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = pick(0, focusedContainer),
                    unfocusedContainerColor = pick(1, unfocusedContainer),
                    disabledContainerColor = pick(2, disabledContainer),
                    errorContainerColor = pick(3, errorContainer),
                    cursorColor = pick(4, cursor),
                    focusedBorderColor = pick(6, focusedBorder),
                    errorBorderColor = pick(7, errorBorder),
                )
            } as (Composer, Int) -> TextFieldColors)(composer, 0))
        }
    }
}
