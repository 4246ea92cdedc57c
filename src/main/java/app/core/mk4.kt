package app.core

import kotlinx.coroutines.flow.StateFlow

/** Kotlin's StateFlow under the type name the screens cast to ([vu0.G] makes it). */
class mk4(@JvmField val flow: StateFlow<Any?>) : StateFlow<Any?> by flow
