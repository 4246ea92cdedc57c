package app.core

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * material3's ButtonDefaults under the screens' name: the content padding and the filled and
 * outlined colours (outlinedColors' mask: bit 1 container, bits 4 and 8 the disabled colours).
 */
object ButtonStyles {
    @JvmField
    val defaultPadding = ContentPadding(ButtonDefaults.ContentPadding)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun filledColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int): ButtonColorSet =
        ButtonColorSet((@Composable {
            ButtonDefaults.buttonColors(color(container), color(content), color(disabledContainer), color(disabledContent))
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun outlinedColors(container: Long, content: Long, composer: Composer, mask: Int): ButtonColorSet =
        ButtonColorSet((@Composable {
            ButtonDefaults.outlinedButtonColors(
                containerColor = if (mask and 1 != 0) Color.Transparent else color(container),
                contentColor = color(content)
            )
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0))

    private fun color(packed: Long) = Color(packed.toULong())
}
