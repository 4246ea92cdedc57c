package app.core

import androidx.compose.ui.Modifier

/**
 * A real Compose modifier under the names the screens declare modifiers by (rv2,
 * ComposedModifier); equal when the modifiers it carries are equal.
 */
class ComposedModifier(@JvmField val modifier: Modifier) : rv2, ModifierChain, app.core.Modifier, Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is ComposedModifier && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()

    companion object {
        /** The modifier itself when it already passes as rv2, else carried. */
        @JvmStatic
        fun of(modifier: Modifier): ComposedModifier = modifier as? ComposedModifier ?: ComposedModifier(modifier)
    }
}
