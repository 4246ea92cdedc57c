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
    val defaultPadding = PaddingSpec(24f, 8f, 24f, 8f)

    /** The content padding as the connection card holds it. */
    @JvmField
    val contentPadding = PaddingSpec(24f, 8f, 24f, 8f)

    /** Filled colours under the connection card's name (mask as [buttonColors]). */
    @JvmStatic
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, mask: Int): ButtonColorSet =
        buttonColors(container, content, disabledContainer, disabledContent, composer, mask)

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

    /** Filled colours; mask bits 1, 2, 4 and 8 leave container, content and the disabled colours at their defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, mask: Int): ButtonColorSet {
        fun pick(bit: Int, packed: Long) = if (mask and bit != 0) Color.Unspecified else color(packed)
        return ButtonColorSet((@Composable {
            ButtonDefaults.buttonColors(pick(1, container), pick(2, content), pick(4, disabledContainer), pick(8, disabledContent))
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0))
    }

    /** [textColors] under the scan card's name. */
    @JvmStatic
    fun textButtonColors(content: Long, composer: Composer): ButtonColorSet = textColors(content, composer)

    /** A text button's colours: the content colour given. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun textColors(content: Long, composer: Composer): ButtonColorSet =
        ButtonColorSet((@Composable {
            ButtonDefaults.textButtonColors(contentColor = Color(content.toULong()))
        } as (Composer, Int) -> androidx.compose.material3.ButtonColors)(composer, 0))

    /** The content padding and the outlined colours under the licence card's names. */
    @JvmField
    val CONTENT_PADDING = contentPadding

    @JvmStatic
    fun outlinedButtonColors(container: Long, content: Long, composer: Composer, mask: Int): ButtonColorSet =
        outlinedColors(container, content, composer, mask)
}
