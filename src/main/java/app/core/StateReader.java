package app.core;

/** Compose's State under the name the home screen reads its per-app states by. */
public interface StateReader<T> extends lk4<T> {
}
