/*
 * Forwards a Text call made with flat arguments and a defaults bitmask to material3's Text. Each
 * optional argument is passed only when its bit in defaults is clear; otherwise Text's own default
 * is used in its place. Packed longs become Color or TextUnit values, and the overflow code
 * becomes a TextOverflow, before the call.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3's Text (TextKt) under its short name. */
object iz4 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style) as the screens call
     * it: defaults is Text's own default mask (bit 3 autoSize, 10 textAlign and 16 onTextLayout are
     * not passed); a set bit takes Text's default for that parameter.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: TypefaceOptions?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: f05?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // True when the bit is clear, meaning the caller supplied that value. For example,
        // defaults = 36 sets bits 2 and 5, so color becomes Color.Unspecified and fontStyle
        // becomes null, while every other argument is passed through.
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        // The Text call is wrapped in a composable lambda, which is then invoked directly with the
        // caller's composer and a changed value of 0.
        val content = @Composable {
            // Modifier and style also fall back when the argument is null, even with the bit
            // clear: a null modifier becomes the empty Modifier, and a null style becomes
            // LocalTextStyle.current.
            Text(
                text,
                if (set(1) && modifier != null) modifier else Modifier,
                color = if (set(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (set(4)) f05.unit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (set(5)) fontStyle as FontStyle? else null,
                fontWeight = if (set(6)) fontWeight?.weight else null,
                fontFamily = if (set(7)) fontFamily as FontFamily? else null,
                letterSpacing = if (set(8)) f05.unit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (set(9)) textDecoration else null,
                lineHeight = if (set(11)) f05.unit(lineHeight) else TextUnit.Unspecified,
                overflow = if (set(12)) textOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (set(13)) softWrap else true,
                maxLines = if (set(14)) maxLines else Int.MAX_VALUE,
                minLines = if (set(15)) minLines else 1,
                style = if (set(17) && style != null) style.style else androidx.compose.material3.LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Maps the overflow code: 2 gives Ellipsis, 3 gives Visible, and any other value gives Clip.
     */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
