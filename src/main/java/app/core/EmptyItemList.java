package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty list (Kotlin's emptyList()) under the notice parser's name; EmptyListValue, the
 * home's name for it, extends this one.
 */
@SuppressWarnings("rawtypes")
public class EmptyItemList extends AbstractList implements RandomAccess {
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    EmptyItemList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
