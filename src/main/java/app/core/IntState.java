package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** Compose's snapshot MutableIntState under the scan screen's counter name; setInt is setIntValue. */
public final class IntState {
    public final MutableIntState state;

    public IntState(int initial) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(initial);
    }

    public int getIntValue() {
        return state.getIntValue();
    }

    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    public void setInt(int value) {
        state.setIntValue(value);
    }
}
