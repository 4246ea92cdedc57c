package app.core;

/**
 * Interface with no methods. It serves only as a type that classes can implement.
 */
public interface EmptyMarker {}
