/*
 * Gives the cards and the home labels Text entry points under fixed JVM names. text takes typed
 * Compose arguments that carry Text's own defaults, and it unwraps only the modifier and the
 * TextAppearance style. textWithOptions, seen from Java as Text, takes packed longs and a
 * TypefaceOptions weight and hands them to Text.render with the weight unwrapped. The file-level
 * JvmName fixes the class as TextKt for Java callers.
 */
@file:JvmName("TextKt")

package app.core

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Compose's Text as the cards call it: colour and sizes in packed form, the style as a
 * [TextAppearance]; the mask marks the arguments left to their defaults.
 */
@Composable
@NonRestartableComposable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextAppearance? = null,
) {
    // A null modifier becomes the empty Modifier and a null style becomes the theme's
    // LocalTextStyle, so callers may pass null for either. The colour is passed by position as
    // Text's third parameter.
    Text(
        text, modifier ?: Modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
        fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, lineHeight = lineHeight,
        overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
        style = style?.style ?: LocalTextStyle.current,
    )
}

/** [Text.render] as the home's label lambdas call it: the weight as [TypefaceOptions]. */
@JvmName("Text")
fun textWithOptions(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, weight: TypefaceOptions?, fontFamily: Any?,
    letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, mask: Int
) = app.core.Text.render(
    text, modifier, color, fontSize, fontStyle, weight?.weight, fontFamily, letterSpacing, decoration, lineHeight, overflow, softWrap,
    maxLines, minLines, style, composer, changed, changed1, mask
)
