package app.core

/** Receives a CloudflareScanner scan's progress, then its best result or its cancellation. */
interface ScanListener {
    /** [lastResult] is the address just tested when it was available, else null. */
    fun onProgress(tested: Int, total: Int, lastResult: ImportedProfile?)

    /** [best] is null when no address was available. */
    fun onFinished(best: ImportedProfile?)

    fun onCancelled()
}

/** A listener that hands progress and the result to two functions; a cancelled scan ends with null. */
fun ScanListener(
    onProgress: (tested: Int, total: Int, lastResult: ImportedProfile?) -> Unit,
    onDone: (ImportedProfile?) -> Unit,
): ScanListener = object : ScanListener {
    override fun onProgress(tested: Int, total: Int, lastResult: ImportedProfile?) = onProgress(tested, total, lastResult)
    override fun onFinished(best: ImportedProfile?) = onDone(best)
    override fun onCancelled() = onDone(null)
}
