package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's {@code generateSequence(nextFunction)} step (kind 7): it ignores the previous value and
 * asks the generator for the next one (null ends the sequence).
 */
public final class ZipEntryMapper implements Function1 {
    public final int kind;
    public final Function0 next;

    public ZipEntryMapper(int kind, Function0 next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public Object invoke(Object previous) {
        return next.invoke();
    }
}
