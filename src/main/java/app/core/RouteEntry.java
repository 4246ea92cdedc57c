package app.core;

import kotlin.jvm.functions.Function1;

/** One interval of a lazy list (Compose's LazyListInterval): key and content type per index, and the item content. */
public final class RouteEntry {
    public final Function1 key;
    public final Function1 type;
    public final Content item;

    public RouteEntry(Function1 key, Function1 type, Content item) {
        this.key = key;
        this.type = type;
        this.item = item;
    }
}
