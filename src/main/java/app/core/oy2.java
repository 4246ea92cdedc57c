package app.core;

import androidx.compose.runtime.MutableState;

/** Compose's MutableState under its short name. */
public interface oy2<T> extends lk4<T>, MutableState<T> {
}
