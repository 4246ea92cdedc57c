package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The three-button row's labels (ContentLambda2 kind 6); no code gives their texts, so they show none. */
object Demo {
    @JvmField
    val firstLabel: @Composable RowScope.() -> Unit = {}

    @JvmField
    val secondLabel: @Composable RowScope.() -> Unit = {}

    @JvmField
    val thirdLabel: @Composable RowScope.() -> Unit = {}
}
