package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose's padding modifiers (sizes in dp) and material3's IconButton under the scan panels' names. */
object PaddingModifiers {
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** paddingEdges; mask bits 1, 2, 4 and 8 leave start, top, end and bottom at 0. */
    @JvmStatic
    fun paddingEdgesWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingEdges(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)

    /** IconButton(onClick, modifier, enabled) { content }; mask bit 4 leaves enabled at true. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconButton(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
                   content: Function2<*, *, *>, composer: Composer, changed: Int, mask: Int) {
        (@Composable {
            IconButton({ onClick.invoke() }, modifier ?: Modifier, mask and 4 != 0 || enabled) {
                (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.padding(paddingValues) with a scaffold's inner padding. */
    @JvmStatic
    fun padding(modifier: Modifier, padding: InnerPadding): app.core.Modifier = ComposedModifier.of(modifier.padding(padding))
}
