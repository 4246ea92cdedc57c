package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose state and text-size helpers the screens call. */
public final class UiUtil {
    private UiUtil() {
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static MutableState stateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** A font size in sp, packed as Compose's TextUnit. */
    public static long fontSize(int sp) {
        return Widgets.sp(sp);
    }
}
