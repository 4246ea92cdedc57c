package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Composable blocks that carry one value, told apart by kind. Kind 7: the home orb's centre, a
 * placeholder for its power art: a solid disc in the orb's [OrbTint].
 */
class IndexedComposable(@JvmField val kind: Int, @JvmField val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            7 -> (@Composable { Box(Modifier.size(40.dp).background(Color((value as OrbTint).color.toULong()), CircleShape)) } as (Composer, Int) -> Unit)(composer, 0)
            else -> Unit
        }
    }
}
