package app.core;

/**
 * The composition locals of the current group, under the type name some screens declare; the
 * composer's alias methods return them as {@link qf3}.
 */
public interface CompositeScope extends androidx.compose.runtime.CompositionLocalMap {
}
