package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** One interval of a lazy grid (Compose's LazyGridInterval): key, span and content type per index, and the item content. */
public final class ItemDescriptor {
    public final Function1 key;
    public final Function2 span;
    public final Function1 type;
    public final Content item;

    public ItemDescriptor(Function1 key, Function2 span, Function1 type, Content item) {
        this.key = key;
        this.span = span;
        this.type = type;
        this.item = item;
    }
}
