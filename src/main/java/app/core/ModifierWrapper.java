/*
 * Sends folding and predicate queries to the wrapped modifier and bases equality and hashing on
 * it, so two wrappers around equal modifiers compare equal.
 */
package app.core;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A Compose Modifier carried under another type name: every call goes to the wrapped modifier. */
public class ModifierWrapper implements Modifier {
    /**
     * Must not be null, since each method dereferences it.
     */
    public final Modifier modifier;

    public ModifierWrapper(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Only a ModifierWrapper can be equal, so comparing with a plain Compose modifier gives
        // false even when it is the one held.
        return other instanceof ModifierWrapper && ((ModifierWrapper) other).modifier.equals(modifier);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal wrappers hold equal modifiers, which share a hash code.
        return modifier.hashCode();
    }
}
