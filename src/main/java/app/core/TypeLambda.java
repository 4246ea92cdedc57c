package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list's or grid's content type per index (Compose's items(list) with its default
 * contentType): null for every item. Kinds 6, 7 (ContentLambda) and 14 (ListContentBuilder).
 */
public final class TypeLambda implements Function1 {
    public final int kind;
    public final List list;

    public TypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
