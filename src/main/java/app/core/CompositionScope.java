package app.core;

/** The composer's current composition locals, under the name the inlined layouts declare them by. */
public interface CompositionScope extends androidx.compose.runtime.CompositionLocalMap {
}
