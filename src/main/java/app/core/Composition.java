package app.core;

/**
 * The composition locals a layout node is given, under the type name the licence card declares;
 * {@link Composer#currentComposition} returns them as {@link qf3}.
 */
public interface Composition extends androidx.compose.runtime.CompositionLocalMap {
}
