/*
 * The private constructor keeps INSTANCE the one object for every launch.
 */
package app.core;

/** The installer was launched. */
public final class InstallSuccess extends InstallResult {
    public static final InstallSuccess INSTANCE = new InstallSuccess();

    private InstallSuccess() {
    }
}
