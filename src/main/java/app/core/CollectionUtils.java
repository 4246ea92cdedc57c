/*
 * Static pass-throughs to Kotlin stdlib collection functions, next to the statics inherited from
 * ListUtils.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin stdlib collection functions ({@code CollectionsKt}) under their callers' names. */
public final class CollectionUtils extends ListUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static List copyToList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List takeFirst(Iterable items, int n) {
        // A negative n throws IllegalArgumentException, zero gives an empty list, and an n past
        // the size returns all items.
        return CollectionsKt.take(items, n);
    }
}
