package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScope's weight modifier, as the screens' inlined Rows call it. */
public final class Scale2 {
    public static final Scale2 INSTANCE = new Scale2();

    private Scale2() {
    }

    /** Modifier.weight(weight) inside a Row (filling the share it gets). */
    public Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
