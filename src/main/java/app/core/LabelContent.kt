package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An add-config drawer item's slots: kind 0 the kind's name, kind 1 its initial as the icon. */
class LabelContent(@JvmField val type: ConfigType, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (@Composable {
            Text(if (kind == 0) type.name else type.name.take(1))
        } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
