package app.core

import androidx.compose.foundation.pager.PagerState

/**
 * Compose's PagerState under the name the server list's group pager keeps (SelectableItemList,
 * GroupTargetLocator): its page count is read from [pages]; n the page count, k and q the current page.
 */
open class qw0(initialPage: Int, private val pages: () -> Int) : PagerState(initialPage, 0f) {
    override val pageCount: Int get() = pages()

    fun n(): Int = pageCount

    fun k(): Int = currentPage

    fun q(): Int = currentPage
}
