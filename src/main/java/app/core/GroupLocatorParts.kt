package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/*
 * The names GroupTargetLocator (the servers screen's jump to a group's server) declares, joined to
 * Compose: the view model's state type, the scroll priority, the pager's move, the grid and list
 * states' viewport and scroll, and the short wait; and its selector field (ContentLambda2's).
 */

/** The servers screen's state (ServersViewModel.uiStateFlow's). */
typealias ServersUiState = MainUiState

/** Compose's MutatePriority under its short name. */
typealias vy2 = MutatePriority

/** PagerState.scrollToPage (animated when asked). */
suspend fun bs2.Q(pager: qw0, page: Int, animate: Boolean) = if (animate) pager.animateScrollToPage(page) else pager.scrollToPage(page)

/** A short wait (kotlinx delay). */
suspend fun dy1.s(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

/** A lazy state's layout info as the locator reads it: g the viewport size, packed (width high, height low). */
class ViewportInfo(private val size: IntSize) {
    fun g(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}

fun dd2.i() = ViewportInfo(state.layoutInfo.viewportSize)

fun lf2.i() = ViewportInfo(state.layoutInfo.viewportSize)

/** The state's scroll with the block (the block's own scroll takes the state's mutex). */
suspend fun dd2.c(priority: vy2, block: ScrollToItemBlock) = block.run()

suspend fun lf2.c(priority: vy2, block: ScrollToItemBlock) = block.run()

/** Scrolls the grid (kind 1) or the list (kind 3) to the item, offset by the given pixels. */
class ScrollToItemBlock(private val target: Any, private val index: Int, private val offset: Int, continuation: Any?, private val kind: Int) {
    suspend fun run() {
        if (kind == 1) (target as dd2).state.scrollToItem(index, offset) else (target as lf2).state.scrollToItem(index, offset)
    }
}

/** A labelled read-only field that opens the options; a pick goes to onSelect. */
object SelectorField {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(label: String, selected: String, options: List<*>, onSelect: Function1<Any?, *>, modifier: Modifier?, composer: androidx.compose.runtime.Composer) =
        (@Composable {
            var open by remember { mutableStateOf(false) }
            Box(modifier ?: Modifier) {
                OutlinedTextField(selected, {}, Modifier.fillMaxWidth(), readOnly = true, label = { Text(label) })
                Box(Modifier.matchParentSize().clickable { open = true })
                DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                    options.forEach { option ->
                        DropdownMenuItem(text = { Text(option.toString()) }, onClick = { onSelect.invoke(option.toString()); open = false })
                    }
                }
            }
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
