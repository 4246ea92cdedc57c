/*
 * Calls a suspend delegate and emits its result into the receiving flow collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitFromProducer(delegate: suspend (Any?) -> Any?, arguments: Any?) {
        emit(delegate(arguments))
    }

/**
 * Only arguments[0] and arguments[1] are passed.
 */
internal suspend fun FlowCollector<Any?>.emitFromPair(delegate: suspend (Any?, Any?) -> Any?, arguments: Array<Any?>) {
        emit(delegate(arguments[0], arguments[1]))
    }
