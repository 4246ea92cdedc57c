package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's snapshot MutableState under the name the scan screen's fields use (StateFactory.mutableStateOf). */
public final class MutableState implements androidx.compose.runtime.MutableState<Object>, ScanPanels.StateHolder {
    public final androidx.compose.runtime.MutableState<Object> state;

    public MutableState(Object initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    private MutableState(androidx.compose.runtime.MutableState<Object> state, boolean shared) {
        this.state = state;
    }

    /** The given state under this name (both read and write the same value). */
    public static MutableState sharing(androidx.compose.runtime.MutableState<Object> state) {
        return new MutableState(state, true);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }
}
