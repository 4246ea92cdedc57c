package app.core;

import java.io.File;

/** The app may not install packages yet; the user must allow unknown sources for it first. */
public final class InstallPermissionRequired extends InstallResult implements NeedsPermission {
    public final File file;

    public InstallPermissionRequired(File file) {
        this.file = file;
    }
}
