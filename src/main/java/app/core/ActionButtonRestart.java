/*
 * Keeps the arguments of one NoticeActionButton call so Compose can draw that call again. When
 * Compose invokes it with a composer, it replays the same label, colours, enabled flag and click
 * handler, with bit 0 set in the change flags.
 */
package app.core;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.NoticeActionButton: re-runs it with the same arguments, marked as forced (bit 0). */
public final class ActionButtonRestart implements Function2 {
    public final String label;
    public final NoticeColors colors;
    public final boolean enabled;
    public final Function onClick;
    /**
     * The caller's change flags; invoke ORs 1 into them.
     */
    public final int changed;
    /**
     * Passed back unchanged, so the same parameters fall back to their defaults.
     */
    public final int defaults;

    public ActionButtonRestart(String label, NoticeColors colors, boolean enabled, Function onClick, int changed, int defaults) {
        this.label = label;
        this.colors = colors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The changedFlags argument is not read; only the stored flags are passed on.
        UpdateNoticeKt.NoticeActionButton(label, colors, enabled, onClick, (Composer) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
