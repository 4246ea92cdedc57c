/*
 * Static wrappers over Kotlin collection helpers and a few Compose modifiers. Each method
 * delegates in one step, and the modifier results go through ComposedModifier.of or HomeWidgets.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.IntrinsicKt;
import java.util.ArrayList;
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

    /**
     * Returns the size when iterable is a Collection, and otherwise returns fallback. For example,
     * a plain Iterable with fallback 10 yields 10.
     */
    public static int p(Iterable<?> iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static <T> List<T> G(T[] elements) {
        // asList gives a fixed-size view over the array: writes to the array show in the list, and
        // adding or removing elements fails.
        return ArraysKt.asList(elements);
    }

    /** Modifier.consumeWindowInsets(padding). */
    public static rv2 q(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) {
        return HomeWidgets.consumeInsets(modifier, padding);
    }

    /** Kotlin's throwIndexOverflow. */
    public static void R() {
        // Always throws, so a call to R never returns to its caller.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** arrayListOf(elements). */
    public static <T> ArrayList<T> H(T[] elements) {
        // Copies the elements into a new mutable ArrayList, unlike G's fixed-size view.
        return CollectionsKt.arrayListOf(elements);
    }

    /** Modifier.height(IntrinsicSize.Min): a row as tall as its tallest child needs. */
    public static rv2 C(Modifier modifier) {
        return ComposedModifier.of(IntrinsicKt.height(modifier, IntrinsicSize.Min));
    }
}
