/*
 * Captures the eight arguments of one AppUtils.flowRow call, including the item and line limits,
 * and replays them unchanged when invoked with a composer.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.flowRow: re-runs it with its arguments, marked as forced (bit 1). */
public final class FlowRowRestart implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalArrangement verticalArrangement;
    public final VerticalAlignment alignment;
    /**
     * maxItemsInRow and maxLines are passed back exactly as received; this class applies no limits
     * itself.
     */
    public final int maxItemsInRow;
    public final int maxLines;
    public final Content content;
    /**
     * Saved at construction, so every replay carries the same flags.
     */
    public final int changed;

    public FlowRowRestart(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, VerticalAlignment alignment, int maxItemsInRow, int maxLines, Content content, int changed) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.alignment = alignment;
        this.maxItemsInRow = maxItemsInRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.flowRow(modifier, horizontalArrangement, verticalArrangement, alignment, maxItemsInRow, maxLines, content, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
