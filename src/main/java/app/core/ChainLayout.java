/*
 * Lays out a row of tabs from a start offset, places indicator items, and scrolls the row to
 * center the selected tab when the selection changes. The shared position box is reset and then
 * advanced by span widths during placement. The scroll controller keeps the last selected index,
 * so a scroll is launched only on the pass where that index changes.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChainLayout implements Function1 {
    public final FloatBox position;
    public final float startOffset;
    public final ArrayList tabs;
    public final ArrayList indicators;
    public final TabScrollController scrollController;
    public final LayoutScope density;
    public final int trailingPadding;
    public final ArrayList spans;
    public final int selectedIndex;
    public final int crossAxisSize;

    public ChainLayout(FloatBox position, float startOffset, ArrayList tabs, ArrayList indicators, TabScrollController scrollController, LayoutScope density, int trailingPadding, ArrayList spans, int selectedIndex, int crossAxisSize) {
        this.position = position;
        this.startOffset = startOffset;
        this.tabs = tabs;
        this.indicators = indicators;
        this.scrollController = scrollController;
        this.density = density;
        this.trailingPadding = trailingPadding;
        this.spans = spans;
        this.selectedIndex = selectedIndex;
        this.crossAxisSize = crossAxisSize;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        FloatBox position = this.position;
        // Resetting on every placement pass makes each layout start from the same offset instead
        // of going on from where the last pass ended.
        position.value = this.startOffset;
        LayoutScope density = this.density;
        ArrayList tabs = this.tabs;
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            // Tabs and spans are read by the same index, so spans needs at least as many entries
            // as tabs. Each tab's x is the running float position rounded to pixels, and y is
            // always 0.
            PlacementScope.place(placementScope, (PlacedItem) tabs.get(i), density.roundToPx(position.value), 0);
            // The position moves by the unrounded width, so rounding does not pile up. For
            // example, widths of 10.4 put the tabs at x 0, 10 and 21.
            position.value += ((Span) this.spans.get(i)).width;
        }
        ArrayList indicators = this.indicators;
        int indicatorCount = indicators.size();
        for (int i = 0; i < indicatorCount; i++) {
            PlacedItem indicator = (PlacedItem) indicators.get(i);
            // The x offset comes from the selected span's width only. A 120 px span and a 40 px
            // indicator give x = 40, and an indicator wider than the span is clamped to 0. The y
            // puts the indicator's bottom edge at crossAxisSize.
            int x = Math.max(0, (density.roundToPx(((Span) this.spans.get(this.selectedIndex)).width) - indicator.width) / 2);
            PlacementScope.place(placementScope, indicator, x, this.crossAxisSize - indicator.height);
        }
        TabScrollController scrollController = this.scrollController;
        ScrollPosition scroll = scrollController.scroll;
        Integer current = scrollController.selectedIndex;
        int selectedIndex = this.selectedIndex;
        // The new index is stored before the scroll is worked out, so later passes with the same
        // selection skip this block even if no scroll was launched.
        if (current == null || current.intValue() != selectedIndex) {
            scrollController.selectedIndex = selectedIndex;
            // An index outside spans gives null, so there is no scroll, but the index stays
            // stored.
            Span selected = (Span) ListUtils.getOrNull(selectedIndex, this.spans);
            if (selected != null) {
                Span lastSpan = (Span) ListUtils.last(this.spans);
                // The content width is the right edge of the last span plus the trailing padding.
                int totalWidth = density.roundToPx(lastSpan.left + lastSpan.width) + this.trailingPadding;
                int visibleWidth = totalWidth - scroll.maxValue.getIntValue();
                // Offset that centers the selected tab in the visible area.
                int targetPosition = density.roundToPx(selected.left) - (visibleWidth / 2 - density.roundToPx(selected.width) / 2);
                // Example: content 1000, max scroll 600, so the visible width is 400. A tab at
                // left 500 that is 100 wide gives target 500 - (200 - 50) = 350. The available
                // space is 600, so the clamped value stays 350.
                int availableSpace = totalWidth - visibleWidth;
                // When the content is narrower than the visible area, the range collapses to [0,
                // 0].
                int clampedPosition = MathUtils.coerceIn(targetPosition, 0, availableSpace < 0 ? 0 : availableSpace);
                // The scroll coroutine is launched only when the current scroll value differs from
                // the target.
                if (scroll.value.getIntValue() != clampedPosition) {
                    Coroutines.launch(scrollController.scope, null, null, new SuspendBlock(scrollController, clampedPosition, null, 4), 3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
