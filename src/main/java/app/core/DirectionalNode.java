package app.core;

/** A node laid out along one axis in its layout direction; its tracker is refreshed before each step. */
public final class DirectionalNode implements NodeLocals.ValueSource {
    public final Tracker tracker;
    public final boolean horizontal;
    public DirectionInfo layoutDirection = DirectionInfo.LTR;

    public DirectionalNode(Tracker tracker, boolean horizontal) {
        this.tracker = tracker;
        this.horizontal = horizontal;
    }

    @Override
    public Object valueOf(Object key) {
        return CompositionKeys.LAYOUT_DIRECTION.equals(key) ? layoutDirection : null;
    }

    /** Keeps the node's measured state current. */
    public interface Tracker {
        void refresh();
    }
}
