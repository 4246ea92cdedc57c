package app.core

import androidx.compose.foundation.lazy.LazyListState

/** A remembered LazyListState (GradientRenderers.rememberListState), handed to LazyLists.column. */
class ListScrollState(@JvmField val state: LazyListState)
