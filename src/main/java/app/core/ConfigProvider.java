package app.core;

import java.util.Map;

/**
 * A saveable-state registry in the shape of Compose's SaveableStateRegistry, under its
 * implementers' names: get restores a key's value (consumeRestored), containsKey tells whether a
 * value can be saved (canBeSaved), getAll saves all (performSave), registerProvider registers a
 * value provider. (Not the library interface itself: its registerProvider(String, Function0)
 * would make every call with a ValueSupplier ambiguous.)
 */
public interface ConfigProvider {
    boolean containsKey(Object value);

    Map getAll();

    Object get(String key);

    ProviderEntry registerProvider(String key, ValueSupplier provider);
}
