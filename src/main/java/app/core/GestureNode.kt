package app.core

/** The node a gesture runs on: it computes the gesture's start value for a target. */
interface GestureNode {
    fun computeStart(target: GestureTarget, value: Long): Long
}
