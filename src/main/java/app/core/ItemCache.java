package app.core;

import androidx.compose.foundation.lazy.layout.MutableIntervalList;

/** The intervals of a lazy list, kept in Compose's MutableIntervalList. */
public final class ItemCache {
    public final MutableIntervalList list = new MutableIntervalList();

    /** Appends an interval of size items holding value. */
    public void add(int size, Object value) {
        list.addInterval(size, value);
    }

    /** {@link #add} under the name ContentLambda's grid calls. */
    public void addItems(int size, Object value) {
        add(size, value);
    }
}
