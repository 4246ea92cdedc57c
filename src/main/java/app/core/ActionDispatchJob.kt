package app.core

class ActionDispatchJob(
    private val target: IoContext,
    private val input: ActionInput,
    private val kind: Int
) {
    /**
     * The two-argument form always uses kind 3, which goes through ActionDispatcher.
     */
    constructor(input: ActionInput, target: IoContext) : this(target, input, 3)

    // The kind picks which call on the target this job makes.
    suspend fun run() {
        when (kind) {
            2 -> target.handleOther(input)
            3 -> ActionDispatcher.dispatch(input, TargetCallback(target, 1))
            else -> target.handleCurrent(input)
        }
    }
}
