package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under their short name: F = listOf(element), G = listOf(elements),
 * p = collectionSizeOrDefault.
 */
public final class kg0 {
    private kg0() {
    }

    public static <T> List<T> F(T element) {
        return CollectionsKt.listOf(element);
    }

    public static int p(Iterable<?> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static <T> List<T> G(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Modifier.consumeWindowInsets(padding). */
    public static rv2 q(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return HomeWidgets.consumeInsets(modifier, padding);
    }

    /** Kotlin's throwIndexOverflow. */
    public static void R() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
