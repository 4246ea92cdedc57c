package app.core;

import androidx.compose.runtime.State;

/** A Compose state read by lookup. */
public interface ComposeState<T> extends State<T> {
}
