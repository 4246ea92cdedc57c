package app.core

/** A gesture's state as CfScanCoroutine.startGesture drives it: its start value, then the wait for its updates and end. */
interface GestureState {
    var startValue: Long

    suspend fun await(update: GestureUpdate, end: GestureEnd)
}
