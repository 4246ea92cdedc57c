/*
 * Shares one default Spec built from 1 and a Cache created with 18.
 */
package app.core;

public abstract class DownloadDefaults {
    public static final Spec DEFAULT_CONFIG = new Spec(1, new Cache(18));
}
