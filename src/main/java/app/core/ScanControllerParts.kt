package app.core

/*
 * The names that ScanController (which nothing of the first commit builds) declares and no file
 * holds: its listeners, store and tasks. Only ScanController names them, and it calls no member of
 * them, so they are bare types; the two lazy tasks' bodies are in no file and throw if ever run.
 */

/** What ScanController receives its events as. */
interface ScanEventHandler {
    fun onEvent(i: Int)
}

/** The store ScanController keeps as its dispatcher. */
interface ScanStore

interface InitialState

interface SaveRequest

interface SuccessLoop

interface FailureLoop

interface UiStateListener

interface SaveConfirmation

interface ScanConfig

interface DismissAction

/** ScanController's state, created and not kept. */
class ControllerState

/** Loads the controller's configuration lazily (kind 0); its body is in no file. */
class ConfigLoader(@JvmField val config: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("ConfigLoader $kind")
}

/** ScanController's lazy task (kind 13); its body is in no file. */
class ControllerTask(@JvmField val kind: Int, @JvmField val controller: ScanController) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("ControllerTask $kind")
}
