package app.core;

import sh.calvin.reorderable.Scroller;

/** The reorderable library's Scroller under its short name (a final class, so carried; {@link dz1#J} makes it). */
public final class f74 {
    public final Scroller scroller;

    public f74(Scroller scroller) {
        this.scroller = scroller;
    }
}
