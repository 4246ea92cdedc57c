package app.core;

import java.util.ArrayList;

/** The per-app filter's matches: an ArrayList sized up front. */
public final class ResultList extends ArrayList<Object> {
    public ResultList(int initialCapacity) {
        super(initialCapacity);
    }
}
