package app.core;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/** Compose's lazy column and kotlinx's undelivered-element call, under the names the screens use. */
public final class ScreenHelpers {
    private ScreenHelpers() {
    }

    /** The list's modifier; the list state itself goes to {@link #screen}. */
    public static Modifier withLayoutState(Modifier modifier, LayoutState2 state) {
        return modifier;
    }

    /** Compose's LazyColumn; the nulls and false stand for defaults that the mask marks. */
    public static void screen(int changed, int defaults, Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            FlingBehavior flingBehavior, OverscrollEffect overscroll, Function1 content, Composer composer,
            LayoutState2 state, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        LazyDslKt.LazyColumn(modifier, state.state, contentPadding, reverseLayout, arrangement, alignment, flingBehavior,
                true, overscroll, content, composer, changed, defaults);
    }

    /** The navigation bar's insets as padding. */
    public static PaddingValues navigationBarsPadding(Composer composer) {
        return WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 0), composer, 0);
    }

    /** Hands an element that was never delivered to the channel's handler. */
    public static void restore(Function1 onUndeliveredElement, Object element, CoroutineContext context) {
        OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, element, context);
    }
}
