/*
 * Turns a span style kept as plain fields into a Compose SpanStyle: toSpanStyle builds it
 * parameter by parameter, consulting set for each bit of defaults and, for the weight, weightOf.
 * Colours are Longs holding a Color's bits and are rewrapped as Color; packed sizes go through
 * f05.unit.
 */
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * A text span's style as the notice text builds it: SpanStyle's parameters in order, colours and
 * sizes packed; a set bit of defaults (bit n for parameter n) takes SpanStyle's default instead.
 */
class TextSpanStyle(
    val color: Long, val fontSize: Long, val fontWeight: Any?, val fontStyle: Any?, val fontSynthesis: Any?,
    val fontFamily: Any?, val fontFeatureSettings: String?, val letterSpacing: Long, val baselineShift: Any?,
    val textGeometricTransform: TextGeometricTransform?, val localeList: LocaleList?, val background: Long,
    val textDecoration: TextDecoration?, val shadow: Shadow?, val defaults: Int,
) {
    /**
     * True when bit is clear in defaults, meaning the argument was given; the infix and binds
     * tighter than ==, so this reads (defaults and mask) == 0. Example: defaults = 0b10 keeps
     * color in use but gives fontSize TextUnit.Unspecified.
     */
    private fun set(bit: Int) = defaults and (1 shl bit) == 0

    /** The real SpanStyle. */
    fun toSpanStyle(): SpanStyle = SpanStyle(
        color = if (set(0)) Color(color.toULong()) else Color.Unspecified,
        fontSize = if (set(1)) f05.unit(fontSize) else TextUnit.Unspecified,
        fontWeight = if (set(2)) weightOf(fontWeight) else null,
        fontStyle = if (set(3)) fontStyle as FontStyle? else null,
        fontSynthesis = if (set(4)) fontSynthesis as FontSynthesis? else null,
        fontFamily = if (set(5)) fontFamily as FontFamily? else null,
        fontFeatureSettings = if (set(6)) fontFeatureSettings else null,
        letterSpacing = if (set(7)) f05.unit(letterSpacing) else TextUnit.Unspecified,
        baselineShift = if (set(8)) baselineShift as BaselineShift? else null,
        textGeometricTransform = if (set(9)) textGeometricTransform else null,
        localeList = if (set(10)) localeList else null,
        background = if (set(11)) Color(background.toULong()) else Color.Unspecified,
        textDecoration = if (set(12)) textDecoration else null,
        shadow = if (set(13)) shadow else null,
    )

    /**
     * Accepts a FontWeight as is or unwraps a TypefaceOptions; any other value, null included,
     * yields null, whereas the other Any? fields are cast directly and fail on a type that does
     * not match.
     */
    private fun weightOf(weight: Any?): FontWeight? = when (weight) {
        is FontWeight -> weight
        is TypefaceOptions -> weight.weight
        else -> null
    }
}
