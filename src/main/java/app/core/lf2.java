package app.core;

import androidx.compose.foundation.lazy.LazyListState;

/** Compose's LazyListState under the name the server list keeps per group (a final class, so carried). */
public final class lf2 {
    public final LazyListState state;

    public lf2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.state = new LazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }

    /** A remembered state carried (the scan panels' {@link ListScrollState}). */
    public lf2(LazyListState state) {
        this.state = state;
    }
}
