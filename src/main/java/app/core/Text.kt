/*
 * Maps the screens' packed, loosely typed arguments onto material3's Text. render resolves the
 * weight and the mask bits, then draws Text through a composable lambda run with the caller's
 * composer; unit turns each packed size back into a TextUnit.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * material3's Text under the screens' name, with Kotlin's default mask for overflow (bit 10),
 * softWrap (11), maxLines (12) and minLines (13). A 0 colour is "unspecified" (the theme's); the
 * weight comes as Compose's FontWeight or the screens' [FontFamily].
 */
object Text {
    @JvmStatic
    fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) {
        // The weight may come in any of three holders; anything else, null included, leaves Text
        // to take the weight from the style.
        val weight = when (fontWeight) {
            is FontWeight -> fontWeight
            is FontFamily -> fontWeight.weight
            is TypefaceOptions -> fontWeight.weight
            else -> null
        }
        (@Composable {
            // A set mask bit restores Text's default whatever was passed. Unmasked overflow 2
            // gives Ellipsis, 3 gives Visible and any other code gives Clip, so mask 1024 with
            // overflow 2 still clips. An unknown style falls back to LocalTextStyle.
            Text(
                text,
                modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = unit(fontSize),
                fontStyle = fontStyle as? FontStyle,
                fontWeight = weight,
                fontFamily = (fontFamily as? FontSpec)?.family,
                letterSpacing = unit(letterSpacing),
                textDecoration = decoration as? TextDecoration,
                textAlign = (decoration as? LineEnd)?.align,
                lineHeight = unit(lineHeight),
                overflow = if (mask and (1 shl 10) != 0) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
                softWrap = mask and (1 shl 11) != 0 || softWrap,
                maxLines = if (mask and (1 shl 12) != 0) Int.MAX_VALUE else maxLines,
                minLines = if (mask and (1 shl 13) != 0) 1 else minLines,
                style = style as? TextStyle ?: (style as? app.core.TextStyle)?.style ?: androidx.compose.material3.LocalTextStyle.current
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A packed TextUnit back as one: the unit type in bits 32..39, the value's float bits below. */
    private fun unit(raw: Long): TextUnit {
        // The low 32 bits are the float's bits, so raw 0x1_4180_0000 reads 16.0 with type 1 and
        // becomes 16.sp.
        val value = Float.fromBits(raw.toInt())
        // Only types 1 and 2 map to sp and em; 0 or any other code gives Unspecified, so a raw 0
        // leaves the size to the style.
        return when ((raw ushr 32) and 0xFF) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
