package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Compose's LazyColumn ({@link fy1#a}) under the info list's name. */
public final class LazyLists {
    private LazyLists() {
    }

    /** lazyColumn with the scan panels' remembered list state. */
    public static void column(int changed, int defaults, Object a3, Object a4, Arrangement.Vertical verticalArrangement, Object a6, Function1 content, Composer composer, ListScrollState state, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        fy1.a(changed, defaults, a3, a4, verticalArrangement, a6, content, composer, state == null ? null : new lf2(state.state), modifier, contentPadding, reverseLayout);
    }

    /** The state is an lf2, or the licence card's list's {@link LayoutState2}. */
    public static void lazyColumn(int changed, int defaults, Object a3, Object a4, Arrangement.Vertical verticalArrangement, Object a6, Function1 content, Composer composer, Object state, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        fy1.a(changed, defaults, a3, a4, verticalArrangement, a6, content, composer, state instanceof LayoutState2 ? new lf2(((LayoutState2) state).state) : (lf2) state, modifier, contentPadding, reverseLayout);
    }

    /** The list's modifier; its state goes to the column itself ({@link #lazyColumn} with a {@link LayoutState2}). */
    public static app.core.Modifier withListState(Modifier modifier, LayoutState2 state) {
        return ComposedModifier.of(modifier);
    }
}
