package app.core;

/** AppHolder under the name some callers use. */
public final class AppProvider extends AppHolder {
}
