package app.core;

/** A camera view's context: its configuration. */
public final class ViewContext {
    public final Object config;

    public ViewContext(Object config) {
        this.config = config;
    }
}
