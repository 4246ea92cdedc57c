package app.core;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.TextUnitKt;

/** Compose's sp under its short name, as a packed TextUnit (long). */
public final class m02 {
    private m02() {
    }

    public static long z(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long y(double value) {
        return TextUnitKt.getSp(value);
    }

    /** An index check: a negative index fails with IndexOutOfBoundsException. */
    public static void e(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index: " + index);
        }
    }

    /** rememberUpdatedState(value): the state always holds the newest value. */
    public static oy2 H(Object value, Composer composer) {
        return new StateSource((MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0));
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static oy2 F(Object value) {
        return new StateSource(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }
}
