package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quietstorm.ng.R

/** The connection card's column arrangement and its retry, stop and CDN button labels. */
object UiConstants {
    @JvmField
    val topArrangement: Arrangement.Vertical = Arrangement.Top

    /** White on the retry button's red (its content colour is transparent). */
    @JvmField
    val retryContent: Content = Content(-1240131, label(R.string.qsn3d_retry, Color.White), false)

    @JvmField
    val stopContent: Content = Content(-1240132, label(R.string.novapulse_connect_stop_btn, Color.Unspecified), false)

    @JvmField
    val cdnContent: Content = Content(-1240133, label(R.string.qsn3d_cdn, Color.Unspecified), false)

    @Suppress("UNCHECKED_CAST")
    private fun label(resId: Int, color: Color): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
            (@Composable { Text(stringResource(resId), color = color, fontWeight = FontWeight.SemiBold) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
