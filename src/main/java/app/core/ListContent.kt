package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.io.File

/*
 * The names SubscriptionSettingsContent's list (kind 2, which nothing of the app builds) declares.
 */

/** A scaffold's inner padding (Compose's PaddingValues) under the list's name. */
interface InnerPadding : PaddingValues

/** The list's rows: each item's text; a click hands the item to onSelect. */
class ListContent(
    val selectedState: StateHolder, val items: List<*>, val onSelect: Function1<Any?, *>, val expandedState: StateHolder,
    val filterState: StateHolder, val file: File, val onPick: Function1<Any?, *>, val scope: ScopeRef,
) : Function1<LazyListScope, Unit> {
    override fun invoke(list: LazyListScope) {
        list.items(items.size) { i ->
            Text(items[i].toString(), Modifier.fillMaxWidth().clickable { onSelect.invoke(items[i]) }.padding(12.dp))
        }
    }
}

object InsetsUtils {
    /** The navigation bars' insets as the list's content padding. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun navigationBarsPadding(composer: Composer): PaddingSpec {
        val insets = (@Composable { WindowInsets.navigationBars.asPaddingValues() } as (Composer, Int) -> PaddingValues)(composer, 0)
        return PaddingSpec(
            insets.calculateLeftPadding(LayoutDirection.Ltr).value, insets.calculateTopPadding().value,
            insets.calculateRightPadding(LayoutDirection.Ltr).value, insets.calculateBottomPadding().value,
        )
    }
}
