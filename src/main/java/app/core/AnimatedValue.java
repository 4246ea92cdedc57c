package app.core;

/** Compose's State under the scan indicator's name: its animated colours (boxed qg0) and floats. */
public interface AnimatedValue extends androidx.compose.runtime.State {
}
