/*
 * Shows a notice paragraph's styled text, links included, as a Compose Text at 13.5 sp with 20 sp
 * line height; invoke casts the untyped composer and runs the composable with flags 0.
 */
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A notice paragraph's styled text (links included) in the notice text colour. */
class RichBodyText(@JvmField val text: RichText, @JvmField val modifier: Modifier?, @JvmField val singleLink: Boolean) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            // The palette's Long is read as the unsigned packed value Color takes, and a null
            // modifier falls back to plain Modifier.
            Text(
                text.text, modifier ?: Modifier, color = Color(NoticePalette.textPrimary.toULong()), fontSize = 13.5.sp,
                lineHeight = 20.sp,
            )
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
