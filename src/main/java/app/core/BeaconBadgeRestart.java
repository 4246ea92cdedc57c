/*
 * Holds the arguments of one UpdateNoticeKt.BeaconBadge call so Compose can run that call again on
 * recomposition, passing the stored kind, colors, pulse and orbit back with the composer it is
 * handed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UpdateNoticeKt.BeaconBadge: re-runs it with the same arguments, marked as forced (bit 0). */
public final class BeaconBadgeRestart implements Function2 {
    public final NoticeKind kind;
    public final NoticeColors colors;
    public final float pulse;
    public final float orbit;
    public final int changed;

    public BeaconBadgeRestart(NoticeKind kind, NoticeColors colors, float pulse, float orbit, int changed) {
        this.kind = kind;
        this.colors = colors;
        this.pulse = pulse;
        this.orbit = orbit;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The flags come from the stored changed value, not from changedFlags; OR-ing 1 turns 4
        // into 5 and leaves 5 as 5.
        UpdateNoticeKt.BeaconBadge(kind, colors, pulse, orbit, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
