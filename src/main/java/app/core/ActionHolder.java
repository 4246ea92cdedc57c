package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * Compose's {@code MutableState} under the name the screens keep their dialog flags and selections
 * in: a snapshot state ({@code mutableStateOf}), so a write recomposes its readers.
 */
public final class ActionHolder<T> extends StateSource<T> implements FontResolveState<T> {
    public ActionHolder(T initial) {
        super(SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
