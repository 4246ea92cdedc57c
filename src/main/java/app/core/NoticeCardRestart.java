/*
 * Holds every argument of one NoticeCard call, so that Compose can run the same call again later
 * as its restart block. invoke ignores the changedFlags it is given and replays the stored flags
 * instead.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.NoticeCard: re-runs it with the same arguments, marked as forced (bit 0). */
public final class NoticeCardRestart implements Function2 {
    public final NoticeColors colors;
    public final NoticeKind kind;
    public final String badge;
    public final String title;
    public final String note;
    public final String currentVersion;
    public final String latestVersion;
    public final String abi;
    public final LayoutDirection direction;
    public final Content content;
    /**
     * The flags word of the original call, replayed on restart rather than the flags passed to
     * invoke.
     */
    public final int changed;

    public NoticeCardRestart(NoticeColors colors, NoticeKind kind, String badge, String title, String note, String currentVersion, String latestVersion, String abi, LayoutDirection direction, Content content, int changed) {
        this.colors = colors;
        this.kind = kind;
        this.badge = badge;
        this.title = title;
        this.note = note;
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
        this.abi = abi;
        this.direction = direction;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // For example, a stored value of 6 reaches NoticeCard as 7, and an already odd value
        // passes through unchanged. The composer must already be the app's Composer type, since it
        // is cast here rather than wrapped with Composer.of.
        UpdateNoticeKt.NoticeCard(colors, kind, badge, title, note, currentVersion, latestVersion, abi, direction, content, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
