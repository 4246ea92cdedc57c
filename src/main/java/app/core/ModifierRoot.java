/*
 * A stateless singleton that acts as a chain with no elements, so its folds and predicates never
 * call the functions they are given.
 */
package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The empty Modifier (Compose's Modifier companion) as the notice cards name it: it holds no element, and then(other) is other. */
public final class ModifierRoot implements rv2 {
    public static final ModifierRoot EMPTY = new ModifierRoot();
    /**
     * The same object as EMPTY, so identity checks against either name match.
     */
    public static final ModifierRoot INSTANCE = EMPTY;

    private ModifierRoot() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        // Vacuously true: with no elements, no predicate call can fail.
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        // Returning other unchanged means chaining adds no wrapper; for example, EMPTY.then(EMPTY)
        // is EMPTY itself.
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
