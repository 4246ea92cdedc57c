/*
 * Key element whose equality and hash both come from the wrapped flow, so wrappers of equal flows
 * act as the same key.
 */
package app.core;

public final class WrappedKey implements KeyedElement {
    public final FlowSource $flow;

    public WrappedKey(FlowSource flowSource) {
        this.$flow = flowSource;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WrappedKey) && this.$flow.equals(((WrappedKey) obj).$flow);
    }

    @Override
    public final int hashCode() {
        return this.$flow.hashCode() * 31;
    }
}
