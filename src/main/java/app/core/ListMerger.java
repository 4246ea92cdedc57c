package app.core;

import java.util.ArrayList;
import java.util.List;

/** Merges gathered items with newly arrived ones. */
public final class ListMerger implements Tag {
    public static final ListMerger merger = new ListMerger();

    private ListMerger() {
    }

    /** The gathered items followed by the new ones. */
    public static List merge(List items, List added) {
        ArrayList merged = new ArrayList(items);
        merged.addAll(added);
        return merged;
    }
}
