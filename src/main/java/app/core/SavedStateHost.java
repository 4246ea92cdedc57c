package app.core;

/** The SaveableStateRegistry a saved-state owner hands its registry calls on to (ConfigProvider). */
public interface SavedStateHost extends ConfigProvider {
}
