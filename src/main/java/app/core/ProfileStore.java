package app.core;

/** MmkvManager under the name some callers use. */
public final class ProfileStore extends MmkvManager {
}
