package app.core

import androidx.compose.ui.Modifier

/** A ready-made Compose modifier (such as fillMaxSize) under the type name the screens declare. */
class ModifierType(val modifier: Modifier) : Modifier by modifier {
    override fun equals(other: Any?): Boolean = other is ModifierType && other.modifier == modifier

    override fun hashCode(): Int = modifier.hashCode()
}
