package app.core

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.belvetec.ang.dto.GroupMapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The names SelectableItemList (the servers screen's body: the group selector above the group
 * pager) declares, written from its calls: the selector, its select action, the pager, its page key
 * and its page.
 */

/** The selector's action (kind 28): scrolls the pager to the picked group's page. */
class d0(@JvmField val kind: Int, private val scope: CoroutineScope, private val pager: qw0) : hp1 {
    override fun j(p1: Any?): Any? = scope.launch { pager.animateScrollToPage(p1 as Int) }
}

/** The pager's page key (kind 1): the page's group id (the item itself when it is no group). */
class yb0(@JvmField val kind: Int, private val list: List<*>) : hp1 {
    override fun j(p1: Any?): Any? = list[p1 as Int].let { (it as? GroupMapItem)?.id ?: it }!!
}

/** The group selector: one tab per group (its remarks), the page's tab selected. */
object RegexMatcherHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(list: List<*>, page: Int, viewModel: ServersViewModel, onSelect: hp1, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
        (@Composable {
            PrimaryScrollableTabRow(selectedTabIndex = page, modifier = modifier ?: Modifier) {
                list.forEachIndexed { i, item ->
                    Tab(
                        selected = i == page, onClick = { onSelect.j(i) }, text = { Text((item as? GroupMapItem)?.remarks ?: item.toString()) },
                        modifier = Modifier.testTag("group_" + ((item as? GroupMapItem)?.id ?: i)),
                    )
                }
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/** Compose's HorizontalPager (CustomConfigScreen.b): the state, modifier, pages kept beside the shown one, key and page content. */
object GroupPager {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(state: qw0, modifier: Modifier, beyondViewport: Int, key: hp1?, content: Any, composer: androidx.compose.runtime.Composer) =
        (@Composable {
            HorizontalPager(state, modifier, beyondViewportPageCount = beyondViewport, key = key?.let { k -> { page: Int -> k.j(page)!! } }) { page ->
                (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(this, page, androidx.compose.runtime.currentComposer, 0)
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

/**
 * A page: the group's servers (UiHelpers.serverListContent) in grid or compact form, filtered by
 * the query, with the remembered list and grid states; a row's tap is onSelect, its test onTest; its
 * other actions put its guid in the two holders (the row's menu, the shared row).
 */
class bp2(
    private val list: List<*>, private val viewModel: ServersViewModel, private val query: String, private val grid: Boolean,
    private val compact: Boolean, private val gridStates: oi4<*, *>, private val listStates: oi4<*, *>, private val onSelect: hp1,
    private val onTest: hp1, private val menuFor: oy2<Any?>, private val shareFor: oy2<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        val group = list[page as Int]
        UiHelpers.serverListContent(
            (group as? GroupMapItem)?.id ?: group.toString(), viewModel, viewModel.uiStateFlow.value.selectedGuid.orEmpty(), grid, compact, query,
            listStates, gridStates, onSelect, vp1 { guid, _ -> shareFor.value = guid }, vp1 { guid, _ -> menuFor.value = guid },
            vp1 { guid, _ -> menuFor.value = guid }, onTest, cb3(0f, 0f, 0f, 0f), composer as xq1, 0,
        )
        return Unit
    }
}
