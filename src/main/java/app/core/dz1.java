package app.core;

import sh.calvin.reorderable.ScrollerKt;

import sh.calvin.reorderable.Scroller;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

import androidx.compose.foundation.lazy.grid.GridCells;

import androidx.compose.foundation.layout.PaddingValues;

/** C: the text, or null when it is null or blank; J and a: the server grid's scroller and LazyVerticalGrid. */
public final class dz1 {
    private dz1() {
    }

    public static String C(String text) {
        return text == null || StringUtils.isBlank(text) ? null : text;
    }

    /** The reorderable library's rememberScroller(grid, pixelAmountProvider), kept as {@link ReorderScroller} while it stays the same. */
    public static ReorderScroller J(dd2 grid, fp1 pixelAmountProvider, Composer composer) {
        Scroller scroller = ScrollerKt.rememberScroller(grid.state, pixelAmountProvider, 0L, composer, 0, 4);
        Object kept = composer.rememberedValue();
        if (!(kept instanceof ReorderScroller) || ((ReorderScroller) kept).scroller != scroller) {
            kept = new ReorderScroller(scroller);
            composer.updateRememberedValue(kept);
        }
        return (ReorderScroller) kept;
    }

    /** LazyVerticalGrid(columns, modifier, state, contentPadding) { content }, the other slots at their defaults. */
    public static void a(GridCells columns, Modifier modifier, dd2 state, PaddingValues contentPadding, Object a5, Object a6, Object a7, boolean reverseLayout,
            Object a9, Function1 content, Composer composer, int changed) {
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state.state, contentPadding, reverseLayout, null, null, null, true, null, content, composer, 0, 0, 736);
    }
}
