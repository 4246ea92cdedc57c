package app.core;

import androidx.compose.runtime.State;

/** Compose's State under its short name (a value that composition reads and follows). */
public interface lk4<T> extends State<T> {
}
