package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function: the Kotlin stdlib {@code Function0}. Callers read its value under
 * several names; each one invokes it.
 */
public interface ValueSupplier extends Function0, fp1 {
    @Override
    Object invoke();

    /** fp1's name for {@link #invoke()}: screens cast these callbacks to fp1. */
    @Override
    default Object a() {
        return invoke();
    }

    /**
     * AlignmentOffset casts this value to SizeUtils, so it must return one there.
     */
    default Object getValue() {
        return invoke();
    }

    default Object getValue2() {
        return invoke();
    }

    default Object supply() {
        return invoke();
    }

    default Object get() {
        return invoke();
    }
}
