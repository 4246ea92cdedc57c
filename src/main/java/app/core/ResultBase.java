package app.core;

/** A service event that carries a measurement result. */
public abstract class ResultBase extends ServiceEvent {
}
