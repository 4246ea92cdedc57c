package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Composable blocks that carry one value, told apart by kind. Kind 7: the home orb's centre, the
 * power glyph in the orb's [OrbTint].
 */
class IndexedComposable(@JvmField val kind: Int, @JvmField val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            7 -> (@Composable { Text("\u23FB", color = Color((value as OrbTint).color.toULong()), fontSize = 56.sp) } as (Composer, Int) -> Unit)(composer, 0)
            else -> Unit
        }
    }
}
