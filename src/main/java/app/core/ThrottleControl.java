/*
 * A scroll-control contract. Implementers report whether a scroll is in progress, apply raw
 * deltas, and run suspending scroll blocks at a given priority. Both direction checks default to
 * true.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public interface ThrottleControl {
    default boolean canScrollForward() {
        return true;
    }

    boolean isInProgress();

    Object scroll(ScrollPriority priority, Function2 block, Continuation2 continuation);

    default boolean canScrollBackward() {
        return true;
    }

    float dispatchRawDelta(float f);
}
