/*
 * Stack operation that pops entries from a stack manager at its stored index. When the index is
 * negative, the primary host's child manager gets the first chance to pop.
 */
package app.core;

import java.util.ArrayList;

public final class ItemFilter implements StackOperation {
    public final int index;
    public final StackManager onOffChangeListener;

    public ItemFilter(StackManager onOffChangeListener, int index) {
        this.onOffChangeListener = onOffChangeListener;
        this.index = index;
    }

    @Override
    public final boolean filter(ArrayList requestHistoryList, ArrayList results) {
        StackManager marker = this.onOffChangeListener;
        StackHost primary = marker.primary;
        int index = this.index;
        // The child pop runs only when a primary exists and the index is negative. If it succeeds,
        // the filter returns false and the manager's own pop is skipped.
        if (primary != null && index < 0 && primary.getChildManager().popImmediate()) {
            return false;
        }
        return marker.popState(index, 1, requestHistoryList, results);
    }
}
