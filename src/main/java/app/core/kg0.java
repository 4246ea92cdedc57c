package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin's collection builders under their short name: G = listOf(elements). */
public final class kg0 {
    private kg0() {
    }

    public static <T> List<T> G(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
