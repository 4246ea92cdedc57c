/*
 * Records selection-handle info on an EventHandler: a start or end handle, the position read from
 * the clock, a left or right anchor, and a visibility flag derived from that position.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionUpdater implements Function1 {
    public final boolean $isLeft;
    public final boolean $isStart;
    public final TimeSource clock;

    public SelectionUpdater(TimeSource timeSource, boolean z, boolean z2) {
        this.clock = timeSource;
        this.$isStart = z;
        this.$isLeft = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        EventHandler eventHandler = (EventHandler) obj;
        // The position is read once, so the stored position and the visibility test use the same
        // value.
        long j = this.clock.read();
        // Visible unless the packed position is the unspecified (NaN, NaN) value.
        eventHandler.set(HandleKeys.handleInfo, new HandleInfo(this.$isStart ? HandleType.SelectionStart : HandleType.SelectionEnd, j, this.$isLeft ? HandleAnchor.Left : HandleAnchor.Right, (0x7fffffff7fffffffL & j) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
