package app.core

import androidx.compose.runtime.MutableState

/** A state the settings tab keeps and the licence card's buttons set (Compose's MutableState), under the card's name. */
interface ScopeRef : MutableState<Any?>
