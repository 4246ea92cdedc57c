package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** Compose's TextStyle under its short name; [a] is its copy with Kotlin's default mask. */
open class f05(@JvmField val style: TextStyle) {
    companion object {
        /** LineBreak.Paragraph packed (strategy HighQuality, strictness Strict, word break Default). */
        private const val PARAGRAPH = 0x10402

        /**
         * TextStyle.copy(color, fontSize, ..., lineBreak, ...) as the screens call it: mask bit 0
         * keeps the color, bit 1 the font size, bit 21 the line break; the callers mask the others.
         */
        @JvmStatic
        fun a(
            style: f05, color: Long, fontSize: Long, a3: Any?, a4: Any?, a5: Long, a6: Int, a7: Long, a8: Any?,
            lineBreak: Int, mask: Int
        ): f05 {
            var s = style.style
            if (mask and 1 == 0) s = s.copy(color = Color(color.toULong()))
            if (mask and 2 == 0) s = s.copy(fontSize = unit(fontSize))
            if (mask and (1 shl 21) == 0) s = s.copy(lineBreak = if (lineBreak == PARAGRAPH) LineBreak.Paragraph else LineBreak.Simple)
            return f05(s)
        }

        /** A packed TextUnit (as [m02.z] gives it): type in the high word (1 sp, 2 em), value low. */
        @JvmStatic
        fun unit(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed ushr 32) {
                1L -> value.sp
                2L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
