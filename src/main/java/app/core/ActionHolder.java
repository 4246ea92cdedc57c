package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's {@code MutableState} under the name the screens keep their dialog flags and selections
 * in: a snapshot state ({@code mutableStateOf}), so a write recomposes its readers.
 */
public final class ActionHolder<T> implements MutableState<T>, FontResolveState<T> {
    public final MutableState<T> state;

    public ActionHolder(T initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public T component1() {
        return state.component1();
    }

    @Override
    public Function1<T, Unit> component2() {
        return state.component2();
    }
}
