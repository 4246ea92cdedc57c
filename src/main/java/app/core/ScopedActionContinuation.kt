/*
 * Forwards both state holders to the view state's sync call.
 */
package app.core

suspend fun scopedAction(viewState: ViewState, first: StateHolder, second: StateHolder) {
    viewState.sync(first, second)
}
