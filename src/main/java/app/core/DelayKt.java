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

    /** Arrangement.Top and Arrangement.Start under the IP card's names. */
    public static final RowMeasurePolicy top = new RowMeasurePolicy(TOP);
    public static final Arrangement.Horizontal start = DEFAULT;
}
