/*
 * Immutable holder that pairs an xv3 item with an integer index.
 */
package app.core;

import app.core.xv3;

public class IndexedItem {
    public final xv3 item;
    public final int index;

    public IndexedItem(xv3 job, int i) {
        this.item = job;
        this.index = i;
    }
}
