package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** A lazy list's key by index: the key selector applied to the list's item at that index. */
public final class IndexedKeyMapper implements Function1 {
    public final int kind;
    public final Function1 keySelector;
    public final List items;

    public IndexedKeyMapper(int kind, Function1 keySelector, List items) {
        this.kind = kind;
        this.keySelector = keySelector;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return keySelector.invoke(items.get(((Number) index).intValue()));
    }
}
