package app.core;

import java.util.List;

/** Holds the items gathered so far. */
public final class CoroutineHolder {
    public List items;

    public CoroutineHolder(List items) {
        this.items = items;
    }
}
