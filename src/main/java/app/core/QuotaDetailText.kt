package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The quota card's detail box content: the detail line, 13 sp in the label colour, padded 11 by 6
 * dp (the text row ProfileTextComposable's default branch draws; that file stays out of the build).
 */
class QuotaDetailText(@JvmField val text: String?) : ComposeFunction2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? {
        (@Composable {
            Text(text.orEmpty(), Modifier.padding(horizontal = 11.dp, vertical = 6.dp), color = Color(QuotaColors.labelColor.toULong()), fontSize = 13.sp)
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
