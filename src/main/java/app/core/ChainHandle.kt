package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A state of the custom config and proxy chain editors' top bar ([ProxyChainComposable],
 * [ProxyChainBody]): Compose's MutableState under the name the bar casts its remarks state to.
 */
interface ChainHandle : MutableState<Any?> {
    /**
     * The bar's name for its other states (the delete confirm, the config or members):
     * ProxyChainComposable imports it over the selection anchors' [app.core.Handle].
     */
    interface Handle : ChainHandle
}

/** A [ChainHandle.Handle] holding its value in Compose's snapshot state. */
class ChainState(value: Any?) : ChainHandle.Handle, MutableState<Any?> by mutableStateOf(value)
