package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.DownloadProgress: re-runs it with the same arguments, marked as forced (bit 0). The kind only tells the call sites apart. */
public final class ProgressRestart implements Function2 {
    public final NoticeColors colors;
    public final int percent;
    public final int changed;
    public final int kind;

    public ProgressRestart(NoticeColors colors, int percent, int changed, int kind) {
        this.colors = colors;
        this.percent = percent;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        UpdateNoticeKt.DownloadProgress(percent, colors, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
