package app.core;

import androidx.compose.runtime.SnapshotStateKt;

/** A screen's observable value ({@link StateSource} over a new snapshot state) under the editors' name. */
public class ValueState<T> extends StateSource<T> {
    public ValueState(T initial) {
        super(SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
