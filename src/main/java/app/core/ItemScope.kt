package app.core

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The scope a lazy list's item content runs in (Compose's [LazyItemScope]) under the name the list
 * rows (ListItemContent) cast their receiver to; [of] hands an item's own scope on under this name.
 */
interface ItemScope : LazyItemScope {
    companion object {
        @JvmStatic
        fun of(scope: LazyItemScope): ItemScope = scope as? ItemScope ?: LazyItemScopeAdapter(scope)
    }
}

private class LazyItemScopeAdapter(scope: LazyItemScope) : ItemScope, LazyItemScope by scope
