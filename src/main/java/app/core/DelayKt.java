package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's plain arrangements under the names the update card reads: a row's and a column's defaults. */
public final class DelayKt {
    /** Arrangement.Start. */
    public static final Arrangement.Horizontal DEFAULT = Arrangement.INSTANCE.getStart();
    /** Arrangement.Top. */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    private DelayKt() {
    }
}
