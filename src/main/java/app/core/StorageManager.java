package app.core;

/** MmkvManager under the name some callers use. */
public final class StorageManager extends MmkvManager {
}
