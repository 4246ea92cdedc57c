package app.core;

/** The type some callers give MmkvManager's instance. */
public interface PrefsHandle {
}
