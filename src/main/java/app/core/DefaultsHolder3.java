/*
 * Holds one shared ProfileStore, constructed with argument 18 when this class is first
 * initialized.
 */
package app.core;

public final class DefaultsHolder3 {
    public static final ProfileStore store = new ProfileStore(18);
}
