package app.core

class ParallelTaskRunner {
    val tasks = ObjectVector(0, arrayOfNulls<RequestTarget>(16))

    // Runs the registered targets one after another with the given area
    suspend fun runAll(target: TargetArea) {
        val content = tasks.content
        // Size is read once, so targets added during this pass are not run.
        val size = tasks.size
        for (i in 0 until size) {
            val task = content[i] as RequestTarget
            RequestDispatch.dispatch(task, ValueLambda(9, target))
        }
    }
}
