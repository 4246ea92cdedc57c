package app.core;

/**
 * Marker type for the providers that hand out a value (ValueProvider); it declares no members.
 */
public interface ProviderBase {
}
