package app.core

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

private class IndexedCollector<T>(
    private val upstream: SendChannel<IndexedValue<T>>,
    private val index: Int
) : FlowCollector<T> {
    /**
     * Tags each value with this collector's index so one shared channel can tell its producers
     * apart.
     */
    override suspend fun emit(value: T) {
        upstream.send(IndexedValue(index, value))
        // Give other producers a chance to run between sends.
        yield()
    }
}
