package app.core;

/** MmkvManager under the name some callers use. */
public final class SettingsStore extends MmkvManager {
}
