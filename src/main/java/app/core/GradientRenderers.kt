/*
 * Wraps rememberLazyListState in ListScrollState by running that composable through the caller's
 * Composer as a (Composer, Int) function.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** rememberLazyListState() under the scan panels' name. */
object GradientRenderers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberListState(composer: Composer): ListScrollState =
        ListScrollState((@Composable { rememberLazyListState() } as (Composer, Int) -> LazyListState)(composer, 0))
}
