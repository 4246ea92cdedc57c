package app.core;

/** The APK could not be handed to the installer; message says why. */
public final class InstallFailure extends InstallResult {
    public final String message;

    public InstallFailure(String message) {
        this.message = message;
    }
}
