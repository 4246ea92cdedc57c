package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

/** Compose's mutableStateOf(value, policy) under the name the screens declare. */
@Suppress("UNCHECKED_CAST")
open class MutableValue(value: Any?, policy: LayoutPolicy) :
    MutableState<Any?> by mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>) {
    /** A state under the structural-equality policy. */
    constructor(value: Any?) : this(value, LayoutPolicy.STRUCTURAL)
}
