package app.core;

import androidx.compose.foundation.lazy.grid.LazyGridState;

/** Compose's LazyGridState under the name the server grid keeps per group (a final class, so carried). */
public final class dd2 {
    public final LazyGridState state;

    public dd2(int firstVisibleItemIndex, int firstVisibleItemScrollOffset) {
        this.state = new LazyGridState(firstVisibleItemIndex, firstVisibleItemScrollOffset);
    }
}
