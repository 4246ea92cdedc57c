package app.core;

/** A Compose MutableState under the name ResetAction clears. */
public interface StateValue extends androidx.compose.runtime.MutableState {
}
