package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A [MutableStateHolder] under the name ActionRunner2 declares. */
class CoroutineFlow<T>(flow: MutableStateFlow<T>) : MutableStateHolder<T>(flow)
