package app.core;

import androidx.activity.result.ActivityResultLauncher;

/** Holds a registered activity-result launcher until its effect is disposed (then unregistered). */
public final class LauncherHolder {
    public ActivityResultLauncher launcher;
}
