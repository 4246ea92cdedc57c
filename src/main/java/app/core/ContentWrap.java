package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A single lazy item's content ({@code { content() }}): called with (scope, index, composer, changed),
 * it runs the item scope's content with the scope's change bits.
 */
public final class ContentWrap implements Function4 {
    public final int kind;
    public final Function3 content;

    public ContentWrap(int kind, Function3 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        content.invoke(scope, composer, ((Integer) changed) & 14);
        return Unit.INSTANCE;
    }
}
