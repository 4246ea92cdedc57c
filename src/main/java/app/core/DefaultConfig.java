/*
 * Builds one shared MultiRoleAdapter over a ProfileStore when the class initializes.
 */
package app.core;

public abstract class DefaultConfig {
    public static final MultiRoleAdapter defaultConfig;

    static {
        ProfileStore store = new ProfileStore(6);
        defaultConfig = new MultiRoleAdapter(8, store);
    }
}
