package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.belvetec.ang.dto.entities.RulesetItem
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/** The routing list's drag state (the reorderable library's lazy-list state), as ListItemContent casts it. */
class ReorderState(@JvmField val state: ReorderableLazyListState)

/** The reorderable library's ReorderableItem under the name ListItemContent calls. */
object ReorderableItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reorderableItem(
        scope: LazyItemScope, state: ReorderState, key: Any, modifier: Modifier?, enabled: Boolean, animateModifier: Modifier?,
        content: Any, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = (@Composable {
        scope.ReorderableItem(state.state, key, modifier ?: Modifier, true, animateModifier ?: Modifier,
            content as @Composable ReorderableCollectionItemScope.(Boolean) -> Unit)
    } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
}

/** A ruleset row's actions besides opening it: removal of the row at an index. */
fun interface RulesetActions {
    fun remove(index: Int)
}

/**
 * One ruleset row (ListItemContent case 1's block): its remarks and outbound tag, a drag handle that
 * moves it, a click that opens it (onOpen gets the index) and a remove button.
 */
class RulesetItemContent(val item: RulesetItem, val onOpen: kotlin.jvm.functions.Function1<Any?, Any?>, val index: Int, val actions: RulesetActions) :
    kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, dragging: Any?, composer: Any?, changed: Any?): Any? =
        (@Composable { Row(scope as ReorderableCollectionItemScope) } as (androidx.compose.runtime.Composer, Int) -> Unit)
            .invoke(composer as androidx.compose.runtime.Composer, 0)

    @Composable
    fun Row(scope: ReorderableCollectionItemScope) {
        Row(Modifier.fillMaxWidth().clickable { onOpen.invoke(index) }.padding(8.dp).testTag("ruleset_$index"), verticalAlignment = Alignment.CenterVertically) {
            Text("≡", with(scope) { Modifier.draggableHandle() }.padding(8.dp))
            Text("${item.remarks.orEmpty()}  (${item.outboundTag})", Modifier.weight(1f))
            TextButton(onClick = { actions.remove(index) }, modifier = Modifier.testTag("ruleset_remove_$index")) { Text("✕") }
        }
    }
}
