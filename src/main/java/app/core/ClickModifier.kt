package app.core

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Compose's clickable modifier for Java callers (its Kotlin name is mangled). */
object ClickModifier {
    /** Modifier.clickable(enabled) { onClick() }. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: Function0<*>): rv2 =
        ComposedModifier.of(modifier.clickable(enabled = enabled) { onClick() })
}
