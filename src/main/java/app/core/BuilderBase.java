package app.core;

/** A lazy list's content (Compose's LazyLayoutIntervalContent): the intervals its scope collected. */
public abstract class BuilderBase {
    public abstract ItemCache getRoutes();
}
