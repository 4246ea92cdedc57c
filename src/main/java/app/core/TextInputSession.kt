package app.core

/**
 * Local looked up on the layout node to find an intercepting session handler.
 */
val sessionScope = Spec(1) { null }

/**
 * Starts a text input session for this node through its owner.
 *
 * @throws IllegalArgumentException if the node is not attached
 */
suspend fun Node.establishTextInputSession(block: suspend MutableSpec.() -> Nothing): Nothing {
    require((this as ModifierNode).node.isAttached) { "establishTextInputSession called from an unattached node" }
    val spec = layout(this)
    val localMap = base(this).localMap
    // A session starts only when no handler is provided for sessionScope.
    if (localMap.read(sessionScope) == null) {
        spec.startInputSession(block)
    }
    // This line is reached only when the local is set, because startInputSession never returns
    // normally.
    InputSessionInterceptor.unavailable()
}

/**
 * Hands the session block to the owner.
 */
suspend fun MutableSpec.startInputSession(block: suspend MutableSpec.() -> Nothing): Nothing {
    (this as CameraSession).startSession(block)
}
