package app.core

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Material3's FloatingActionButton (its Java name is mangled), for UiHelpers' copy of it. */
object FloatingButtons {
    /**
     * The button with the copy's arguments: colors packed, content a composable lambda, and the
     * defaults bits of its parameters (2 modifier, 4 shape, 8 container, 16 content color, 32 elevation).
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun fab(
        onClick: () -> Unit, modifier: Modifier, shape: Shape?, containerColor: Long, contentColor: Long,
        elevation: FloatingActionButtonElevation?, content: Any, defaults: Int,
    ) {
        val container = if (defaults and 8 != 0) FloatingActionButtonDefaults.containerColor else Color(containerColor.toULong())
        FloatingActionButton(
            onClick = onClick,
            modifier = if (defaults and 2 != 0) Modifier else modifier,
            shape = if (defaults and 4 != 0 || shape == null) FloatingActionButtonDefaults.shape else shape,
            containerColor = container,
            contentColor = if (defaults and 16 != 0) contentColorFor(container) else Color(contentColor.toULong()),
            elevation = if (defaults and 32 != 0 || elevation == null) FloatingActionButtonDefaults.elevation() else elevation,
            content = content as @Composable () -> Unit,
        )
    }
}
