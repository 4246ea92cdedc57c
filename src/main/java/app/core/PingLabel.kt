package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** The ping button's label: the latency ("42 ms") or the test-ping text, in the given colour. */
class PingLabel(@JvmField val text: String, @JvmField val color: Long) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { Text(text, color = Color(color.toULong()), fontWeight = FontWeight.SemiBold) } as (Composer, Int) -> Unit)(composer, 0)
}
