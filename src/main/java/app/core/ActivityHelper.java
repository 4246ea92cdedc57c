package app.core;

import java.util.List;

/** List helpers under the name the subscription migration calls. */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Moves the item at from to index to; false when either index is out of range. */
    public static boolean moveItem(List list, int from, int to) {
        if (from < 0 || from >= list.size() || to < 0 || to >= list.size()) return false;
        list.add(to, list.remove(from));
        return true;
    }

    /** Unregisters a node leaving its tree. */
    public static void unregister(Node node) {
        node.unregister();
    }
}
