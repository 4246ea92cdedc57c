package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * A Compose MutableState under every name the screens take it by (StateSource, oy2, lk4,
 * StateReader): reads and writes go to the real state, so composition follows it as usual.
 */
public class StateSource<T> implements oy2<T>, StateReader<T> {
    public final MutableState<T> state;

    public StateSource(MutableState<T> state) {
        this.state = state;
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
    public Function1<T, kotlin.Unit> component2() {
        return state.component2();
    }
}
