/*
 * Holds the arguments of one AppUtils.flowRowLayout call so the composer can run that call again
 * later. Invoking it repeats the call with the saved values, not with any values passed in.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.flowRowLayout; the kind only tells the callers apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class FlowLayoutRestart implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalArrangement verticalArrangement;
    public final LayoutPolicy overflow;
    public final Content content;
    /**
     * These are the flags of the original call. OR-ing in 1 turns, say, 6 into 7, while 7 stays 7.
     */
    public final int changed;
    public final int kind;

    public FlowLayoutRestart(Modifier modifier, HorizontalArrangement horizontalArrangement, VerticalArrangement verticalArrangement, LayoutPolicy overflow, Content content, int changed, int kind) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.flowRowLayout(modifier, horizontalArrangement, verticalArrangement, overflow, content, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
