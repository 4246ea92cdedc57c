/*
 * Adapts a GridSource's layout info to GridMeasureSource. It reports the first visible item index,
 * the total item count, the spacing, whether any items are visible, and an estimate of how many
 * lines fit in the viewport, based on the average size of the visible lines.
 */
package app.core;

import java.util.List;

public final class GridMeasureProvider implements GridMeasureSource {
    public final GridSource source;

    public GridMeasureProvider(GridSource source) {
        this.source = source;
    }

    @Override
    public final int getFirstItemIndex() {
        return ((GridItemInfo) ListUtils.first(this.source.getLayoutInfo().visibleItems)).index;
    }

    @Override
    public final int getItemSize() {
        GridSource gridSource = this.source;
        if (gridSource.getLayoutInfo().visibleItems.isEmpty()) {
            return 0;
        }
        ChunkState layoutInfo = gridSource.getLayoutInfo();
        // Main-axis extent of the viewport: the low 32 bits of the packed size when vertical, the
        // high 32 bits otherwise, matching how item sizes are unpacked below.
        int viewport = (int) (layoutInfo.orientation == EventListener.Vertical ? 4294967295L & layoutInfo.getViewportSize() : layoutInfo.getViewportSize() >> 32);
        ChunkState lineInfo = gridSource.getLayoutInfo();
        EventListener orientation = lineInfo.orientation;
        List list = lineInfo.visibleItems;
        boolean vertical = orientation == EventListener.Vertical;
        int i;
        if (list.isEmpty()) {
            i = 0;
        } else {
            int size = list.size();
            int lineCount = 0;
            i = 0;
            int totalLineSize = 0;
            // Average main-axis size of the visible lines, plus spacing.
            while (i < size) {
                GridItemInfo item = (GridItemInfo) list.get(i);
                int line = vertical ? item.row : item.column;
                if (line == -1) {
                    i++;
                } else {
                    int size2 = list.size();
                    int lineSize = 0;
                    while (i < size2) {
                        GridItemInfo lineItem = (GridItemInfo) list.get(i);
                        if ((vertical ? lineItem.row : lineItem.column) != line) {
                            break;
                        }
                        lineSize = Math.max(lineSize, (int) (vertical ? 4294967295L & ((GridItemInfo) list.get(i)).size : ((GridItemInfo) list.get(i)).size >> 32));
                        i++;
                    }
                    totalLineSize += lineSize;
                    lineCount++;
                }
            }
            i = (totalLineSize / lineCount) + lineInfo.itemSpacing;
        }
        // The result is at least 1: with a 420 viewport and a 50 line this gives 8, while a 30
        // viewport, or an average of 0, returns 1.
        if (i != 0) {
            int count = viewport / i;
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    @Override
    public final int getLineCount() {
        return this.source.getLayoutInfo().totalItemsCount;
    }

    @Override
    public final int getSpacing() {
        return this.source.getSpacing();
    }

    @Override
    public final boolean hasItems() {
        return !this.source.getLayoutInfo().visibleItems.isEmpty();
    }
}
