package app.core

import kotlinx.coroutines.CoroutineScope

/*
 * The types runInputSession (PostConnectOptimizer.kt) names. That function is a copy of Compose
 * foundation's platform text input session (internal there, so it cannot hand on to it) and
 * nothing in the app starts it; these carry only what it uses.
 */

/** Where the session's text state and overlay forward their changes. */
interface InputSink

interface ImeConfig
interface InputFocus
interface InputHandler
interface InputAction
interface InputTracker

/** The text field's state: forwards its changes to the sink until cancelled. */
fun interface TextFieldSource {
    suspend fun forwardTo(sink: InputSink)
}

/** A second source of changes (the handwriting trigger). */
fun interface OverlaySource {
    suspend fun forwardTo(sink: InputSink)
}

/** The input method's requests; collecting them never returns. */
fun interface EventStream {
    suspend fun collect(collector: EventCollector): Nothing
}

/** Sends cursor updates for the source to the sink within the session's scope. */
class InputDispatcher(
    @JvmField val source: TextFieldSource,
    @JvmField val config: ImeConfig,
    @JvmField val sink: InputSink,
    @JvmField val scope: CoroutineScope,
)

/** Answers the input method's requests from the session's parts. */
class EventCollector(
    @JvmField val source: TextFieldSource,
    @JvmField val focus: InputFocus,
    @JvmField val sink: InputSink,
    @JvmField val primaryHandler: InputHandler,
    @JvmField val dispatcher: InputDispatcher,
    @JvmField val config: ImeConfig,
    @JvmField val action: InputAction,
    @JvmField val tracker: InputTracker,
    @JvmField val secondaryHandler: InputHandler,
)
