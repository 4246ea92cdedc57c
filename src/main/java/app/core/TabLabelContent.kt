package app.core

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** A home tab's icon (its drawable, described by its label) for the tab bar item's icon slot. */
class TabLabelContent(@JvmField val icon: Int, @JvmField val label: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable { Icon(painterResource(icon), stringResource(label)) } as (androidx.compose.runtime.Composer, Int) -> Unit)(
            composer as androidx.compose.runtime.Composer, 0
        )
        return Unit
    }
}
