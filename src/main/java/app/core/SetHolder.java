/*
 * Holds a single Set in a final field as a Defaults implementation.
 */
package app.core;

import java.util.Set;

public final class SetHolder implements Defaults {
    public final Set items;

    public SetHolder(Set items) {
        this.items = items;
    }
}
