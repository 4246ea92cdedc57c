package app.core;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** A registered value provider of a SaveableStateRegistry; unregister() removes it. */
public interface ProviderEntry extends SaveableStateRegistry.Entry {
}
