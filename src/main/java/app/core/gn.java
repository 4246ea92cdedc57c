package app.core;

import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array functions under their short name: w0 is toSet, o0 getOrNull. */
public final class gn {
    private gn() {
    }

    public static <T> Set<T> w0(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    public static <T> T o0(int index, T[] elements) {
        return ArraysKt.getOrNull(elements, index);
    }
}
