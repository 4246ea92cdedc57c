package app.core

import androidx.compose.foundation.layout.ColumnScope

/**
 * The scope a card's or column's content runs in (Compose's [ColumnScope]) under the name the
 * card lambdas cast their receiver to; [of] hands a column's own scope on under this name.
 */
interface KeyFactory : ColumnContentScope {
    companion object {
        @JvmStatic
        fun of(scope: ColumnScope): KeyFactory = scope as? KeyFactory ?: ColumnKeyFactory(scope)
    }
}

private class ColumnKeyFactory(scope: ColumnScope) : KeyFactory, ColumnScope by scope
