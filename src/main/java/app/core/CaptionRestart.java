package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.CaptionText: re-runs it with the same arguments, marked as forced (bit 0). The kind only tells the call sites apart. */
public final class CaptionRestart implements Function2 {
    public final long color;
    public final String text;
    public final int changed;
    public final int kind;

    public CaptionRestart(long color, String text, int changed, int kind) {
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        UpdateNoticeKt.CaptionText(changed | 1, color, text, (Composer) composer);
        return Unit.INSTANCE;
    }
}
