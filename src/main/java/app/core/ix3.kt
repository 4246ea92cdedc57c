package app.core

import sh.calvin.reorderable.ReorderableLazyListState

/** The reorderable library's ReorderableLazyListState under the name the server list keeps ([dy1.I] makes it). */
class ix3(@JvmField val state: ReorderableLazyListState)
