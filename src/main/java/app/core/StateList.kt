package app.core

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Compose's SnapshotStateList under the scan screen's name; its list iterator is a [StateListIterator]. */
class StateList(@JvmField val list: SnapshotStateList<Any?> = SnapshotStateList()) : MutableList<Any?> by list {
    override fun listIterator(): MutableListIterator<Any?> = StateListIterator(list.listIterator())
}

/** The iterator a [StateList] hands out. */
class StateListIterator(private val iterator: MutableListIterator<Any?>) : MutableListIterator<Any?> by iterator
