package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A list item's key function (kind 2: ListContentBuilder's stored profiles). Its body is in no file
 * of the first commit and nothing builds ListContentBuilder, so it only throws.
 */
public final class KeyContext implements Function1 {
    public final int kind;

    public KeyContext(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        throw new UnsupportedOperationException("KeyContext kind " + kind + " is in no file");
    }
}
