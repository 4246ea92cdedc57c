package app.core;

/** The home's per-app list under the name the home screen takes it by ({@link ListFilterViewModel}). */
public final class AppFilterHolder extends ListFilterViewModel {
}
