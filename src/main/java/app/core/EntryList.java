package app.core;

import java.util.Arrays;

/** The observers' entries in order: slots 0 to count - 1. */
public final class EntryList {
    public Object[] slots = new Object[16];
    public int count;

    public void add(ScopeEntry entry) {
        if (count == slots.length) {
            slots = Arrays.copyOf(slots, count * 2);
        }
        slots[count++] = entry;
    }
}
