package app.core

/** A gesture's update step: the node, state, callback and scope it was started with. */
class GestureUpdate(
    @JvmField val node: GestureNode, @JvmField val state: GestureState,
    @JvmField val callback: GestureCallback, @JvmField val scope: GestureScope,
)
