/*
 * Holds a DelegateSource as owner and offers it as a LayoutItem.
 */
package app.core;

public final class DelegatingWrapper implements LayoutItem {
    public final DelegateSource owner;

    public DelegatingWrapper(DelegateSource owner) {
        this.owner = owner;
    }
}
