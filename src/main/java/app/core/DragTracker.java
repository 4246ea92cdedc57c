package app.core;

import java.util.ArrayDeque;

/** A drag's queued movements and its x and y velocity trackers. */
public final class DragTracker {
    public final ArrayDeque<DragDelta> pending = new ArrayDeque<>();
    public final AdapterMap velocity = new AdapterMap(new VelocityTracker(), new VelocityTracker());

    /** The next queued movement, or null when none is queued. */
    public static DragDelta takeDelta(Object pending) {
        return (DragDelta) ((ArrayDeque) pending).poll();
    }
}
