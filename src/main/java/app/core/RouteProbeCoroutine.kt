package app.core

import kotlinx.coroutines.flow.FlowCollector

private suspend fun CardContent.RouteProbeCoroutine(
    block: FlowCollector<String>,
    value: Any?,
    i: Int,
): Any? {
    // Mode 0 runs the transform directly on the given value; any other mode collects the upstream
    // flow through an inner collector.
    return when (i) {
        0 -> {
            this.transform.invoke(block, value)
            Unit
        }
        else -> {
            // In this mode the value is the coroutine scope the inner collector runs in
            val stylesMap = ValueHolder<Any?>()
            val collector = CardContent.RouteProbeInner<String>(stylesMap, value, this, block, 0)
            val upstream = this.flow
            upstream.collect(collector)
            Unit
        }
    }
}
