package app.core;

import kotlin.jvm.functions.Function1;

/** A lazy item's key for any index ({@code { _ -> key }}); kind tells the call sites apart. */
public final class NamedNode implements Function1 {
    public final int kind;
    public final Object value;

    public NamedNode(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object index) {
        return value;
    }
}
