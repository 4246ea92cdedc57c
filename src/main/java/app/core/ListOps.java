/*
 * Static pass-throughs to Kotlin's CollectionsKt for Java callers, each returning a new list or
 * set built from its arguments.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin stdlib collection functions ({@code kotlin.collections.CollectionsKt}) under CoreConfigBuilder's name. */
public final class ListOps {
    private ListOps() {
    }

    /**
     * The result lists first's elements followed by second's, in iteration order.
     */
    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Kotlin's toSet keeps each element's first occurrence, in iteration order.
     */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toMutableList(Collection items) {
        return CollectionsKt.toMutableList(items);
    }
}
