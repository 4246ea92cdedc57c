package app.core;

import java.io.Serializable;

/** The shared empty, read-only list the home publishes when it clears a list (an EmptyItemList). */
public final class EmptyListValue extends EmptyItemList implements Serializable {
    public static final EmptyListValue INSTANCE = new EmptyListValue();

    private EmptyListValue() {
    }
}
