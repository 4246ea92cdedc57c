package app.core;

/** The current composition locals under the name ScreenContent declares them by ({@link qf3} carries them). */
public interface CompositionContext {
}
