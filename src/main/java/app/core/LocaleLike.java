/*
 * Wraps a list of LocaleItem so it can be iterated and compared by value.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A list of locales (Compose's LocaleList); EMPTY holds none. */
public final class LocaleLike implements Iterable<LocaleItem> {
    /**
     * A shared empty instance that can't be altered, because Collections.emptyList rejects
     * changes.
     */
    public static final LocaleLike EMPTY = new LocaleLike(Collections.emptyList());

    public final List<LocaleItem> localeList;

    public LocaleLike(List<LocaleItem> localeList) {
        this.localeList = localeList;
    }

    @Override
    public Iterator<LocaleItem> iterator() {
        return localeList.iterator();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing both go through the list, so wrappers holding equal locales in the
        // same order are equal.
        return other instanceof LocaleLike && localeList.equals(((LocaleLike) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
