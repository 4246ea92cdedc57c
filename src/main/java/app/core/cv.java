package app.core;

/**
 * {@link ComposeLambdaHost} under its short name, as the CDN page builds its header (kind 9, the
 * provider chips): the same kinds, handed on.
 */
public final class cv implements wp1 {
    public final ComposeLambdaHost host;

    public cv(int kind, Object first, Object second) {
        this.host = new ComposeLambdaHost(kind, first, second);
    }

    @Override
    public Object h(Object scope, Object composer, Object changed) {
        return host.invoke(scope, composer, changed);
    }
}
