/*
 * Adapts a pager state into page-count figures, shifting results by a fixed page offset. The last
 * visible page is the first visible page's offset plus pageOffset, capped at the last page index.
 * The max offset is reduced by pageOffset and floored at zero.
 */
package app.core;

public final class PageCountInfo implements PagerInfo {
    public final PagerState pagerState;
    public final int pageOffset;

    public PageCountInfo(PagerState pagerState, int i) {
        this.pagerState = pagerState;
        this.pageOffset = i;
    }

    @Override
    public final int getLastVisiblePage() {
        // Example: with 10 pages, a first visible offset of 8 and a pageOffset of 3, the result is
        // min(9, 11) = 9.
        return Math.min(this.pagerState.getPageCount() - 1, ((VisiblePage) ListUtils.first(this.pagerState.getLayoutInfo().visiblePages)).offset + this.pageOffset);
    }

    @Override
    public final int getMaxOffset() {
        return Math.max(0, this.pagerState.maxOffset - this.pageOffset);
    }

    @Override
    public final int getPageCount() {
        return this.pagerState.getPageCount();
    }

    @Override
    public final int getPagesPerScreen() {
        PagerState pagerState = this.pagerState;
        int size = pagerState.getLayoutInfo().visiblePages.size();
        if (size == 0) {
            return 0;
        }
        // The computed size is divided by one page plus spacing, and the result is at least 1
        // whenever any page is visible; for example, 1000 / (300 + 20) = 3.
        int computeItemSize = PagerLayoutUtils.computeItemSize(pagerState.getLayoutInfo());
        int pageSpan = pagerState.getLayoutInfo().pageSize + pagerState.getLayoutInfo().spacing;
        if (pageSpan != 0) {
            int pages = computeItemSize / pageSpan;
            if (pages >= 1) {
                return pages;
            }
        }
        return 1;
    }

    @Override
    public final boolean hasPages() {
        return !this.pagerState.getLayoutInfo().visiblePages.isEmpty();
    }
}
