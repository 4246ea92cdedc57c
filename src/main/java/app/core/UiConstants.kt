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

/** The connection card's column arrangement and its retry, stop (ComposableLambda 18) and CDN button labels. */
object UiConstants {
    @JvmField
    val topArrangement: Arrangement.Vertical = Arrangement.Top

    /** White on the retry button's red (its content colour is transparent). */
    @JvmField
    val retryContent: Content = Content(-1240131, label(R.string.qsn3d_retry, Color.White), false)

    /** ComposableLambda case 18: a small red square and the stop label. */
    @JvmField
    val stopContent: Content = Content(-1240132, rowContent(ComposableLambda(18)), false)

    @JvmField
    val cdnContent: Content = Content(-1240133, label(R.string.qsn3d_cdn, Color.Unspecified), false)

    /**
     * The label lambda as a button's row content: it casts its receiver to a Modifier and reads
     * nothing of it, so it gets the empty one in place of the row scope, and the app's composer.
     */
    private fun rowContent(lambda: ComposableLambda): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
            lambda.invoke(androidx.compose.ui.Modifier, app.core.Composer.of(composer), 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun label(resId: Int, color: Color): Function3<RowScope, Composer, Int, Unit> = object : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
            (@Composable { Text(stringResource(resId), color = color, fontWeight = FontWeight.SemiBold) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
