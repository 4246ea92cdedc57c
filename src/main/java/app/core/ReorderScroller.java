package app.core;

import sh.calvin.reorderable.Scroller;

/** The reorderable library's Scroller under the callers' name (a final class, so carried; {@link dz1#J} makes it). */
public final class ReorderScroller {
    public final Scroller scroller;

    public ReorderScroller(Scroller scroller) {
        this.scroller = scroller;
    }
}
