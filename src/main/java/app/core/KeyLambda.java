package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's or grid's key per index (Compose's items(list, key)): the key function applied to
 * the list's item at the index. Kinds 7, 8 (ContentLambda) and 20 (ListContentBuilder) all do this.
 */
public final class KeyLambda implements Function1 {
    public final int kind;
    public final Function1 key;
    public final List list;

    public KeyLambda(int kind, Function1 key, List list) {
        this.kind = kind;
        this.key = key;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(list.get((Integer) index));
    }
}
