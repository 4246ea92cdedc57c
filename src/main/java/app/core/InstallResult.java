package app.core;

/** What ApkUtils.installApk reports: launched, permission needed, or failed. */
public abstract class InstallResult {
}
