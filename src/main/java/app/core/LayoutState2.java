package app.core;

import androidx.compose.foundation.lazy.LazyListState;

/** A lazy list's scroll state: Compose's {@code LazyListState} (final, so held here). */
public final class LayoutState2 {
    public final LazyListState state;

    public LayoutState2(LazyListState state) {
        this.state = state;
    }
}
