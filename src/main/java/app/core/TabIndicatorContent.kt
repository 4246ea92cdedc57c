package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/** A home tab's label for the tab bar item's label slot, bold on the selected tab. */
class TabIndicatorContent(@JvmField val label: Int, @JvmField val selected: TabKind, @JvmField val tab: TabKind) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            Text(stringResource(label), fontWeight = if (selected == tab) FontWeight.Bold else FontWeight.Normal)
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
