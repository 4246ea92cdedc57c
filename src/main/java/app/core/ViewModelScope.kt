package app.core

import kotlinx.coroutines.CoroutineScope

/** A view model's coroutine scope (lifecycle's viewModelScope) under the name the app declares. */
class ViewModelScope(@JvmField val scope: CoroutineScope) : CoroutineScope by scope
