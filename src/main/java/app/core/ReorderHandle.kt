package app.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sh.calvin.reorderable.ReorderableCollectionItemScope

/** The server list's drag handle inside a reorderable item, for Java callers ([lp2]). */
object ReorderHandle {
    /** Box(Modifier.longPressDraggableHandle()) { content() }: a long press on the row starts its drag. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun box(scope: ReorderableCollectionItemScope, content: Function2<*, *, *>, composer: Composer) {
        val body = @Composable {
            with(scope) {
                Box(Modifier.longPressDraggableHandle()) { (content as @Composable () -> Unit)() }
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
