package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The quota card's badge content (kind 4, the one kind the code builds): a dot in the card's tint,
 * the primary colour in the dark theme, else the error colour, padded inside the badge.
 */
class TintedComposable(@JvmField val dark: Boolean, @JvmField val kind: Int, marker: Byte) : ComposeFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val tint = Color((if (dark) QuotaColors.primary else QuotaColors.error).toULong())
        (@Composable {
            Box(Modifier.padding(horizontal = 10.dp, vertical = 6.dp).size(10.dp).background(tint, CircleShape))
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
