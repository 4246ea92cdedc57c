package app.core

/** A gesture's end step: the node, state and target it was started with. */
class GestureEnd(@JvmField val node: GestureNode, @JvmField val state: GestureState, @JvmField val target: GestureTarget, @JvmField val variant: Int)
