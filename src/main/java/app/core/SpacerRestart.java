package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.TintedSpacer: re-runs it with the same arguments, marked as forced (bit 0). */
public final class SpacerRestart implements Function2 {
    public final long color;
    public final int changed;

    public SpacerRestart(long color, int changed) {
        this.color = color;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        UpdateNoticeKt.TintedSpacer(color, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
