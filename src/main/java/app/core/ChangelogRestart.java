/*
 * Holds ChangelogEntry's section, colours, index and flags so Compose can call it again when that
 * entry's scope restarts.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.ChangelogEntry: re-runs it with the same arguments, marked as forced (bit 0). */
public final class ChangelogRestart implements Function2 {
    public final AnnouncementSection section;
    public final NoticeColors colors;
    public final int index;
    public final int changed;

    public ChangelogRestart(AnnouncementSection section, NoticeColors colors, int index, int changed) {
        this.section = section;
        this.colors = colors;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The flags Compose passes in are ignored; the stored ones with bit 0 set are used, so the
        // entry re-runs rather than being skipped.
        UpdateNoticeKt.ChangelogEntry(section, colors, index, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
