package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of AppUtils.legendRow; the kind only tells the callers apart: re-runs it with its arguments, marked as forced (bit 1). */
public final class LegendRowRestart implements Function2<Object, Object, Object> {
    public final String title;
    public final String message;
    public final long dotColor;
    public final int changed;
    public final int kind;

    public LegendRowRestart(String title, String message, long dotColor, int changed, int kind) {
        this.title = title;
        this.message = message;
        this.dotColor = dotColor;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        AppUtils.legendRow(title, message, dotColor, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
