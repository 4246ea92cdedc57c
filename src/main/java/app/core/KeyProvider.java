package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An item's key function (kinds 9 and 10, ContentLambda's grid and list). Its body is in no file
 * of the first commit and nothing builds ContentLambda, so it only throws.
 */
public final class KeyProvider implements Function1 {
    public final int kind;

    public KeyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        throw new UnsupportedOperationException("KeyProvider kind " + kind + " is in no file");
    }
}
