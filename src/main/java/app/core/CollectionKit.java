/*
 * Static pass-throughs to the Kotlin stdlib that keep no state.
 */
package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers (listOf, collectionSizeOrDefault, throwIndexOverflow) under the notice cards' names. */
public final class CollectionKit {
    private CollectionKit() {
    }

    public static List listOf(Object[] items) {
        // asList wraps the array rather than copying it, so later writes to items show through the
        // list.
        return ArraysKt.asList(items);
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
