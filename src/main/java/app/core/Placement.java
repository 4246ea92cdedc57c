/*
 * Holds one item's staggered index, its original index (stored in count) and the function that
 * measures it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class Placement {
    public final int index;
    public final int count;
    public final Function1 measurable;

    public Placement(int staggeredIndex, int originalIndex, Function1 measurable) {
        this.index = staggeredIndex;
        this.count = originalIndex;
        this.measurable = measurable;
    }
}
