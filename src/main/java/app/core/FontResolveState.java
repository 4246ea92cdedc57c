package app.core;

import androidx.compose.runtime.State;

/** Compose's read-only {@code State} under the name the screens read switch and selection values through. */
public interface FontResolveState<T> extends State<T> {
}
