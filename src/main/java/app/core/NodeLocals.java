package app.core;

/** Reads a value a node sees in its composition. */
public final class NodeLocals {
    private NodeLocals() {
    }

    public static Object current(Object node, Object key) {
        return ((ValueSource) node).valueOf(key);
    }

    /** A node that resolves its composition's values by key. */
    public interface ValueSource {
        Object valueOf(Object key);
    }
}
