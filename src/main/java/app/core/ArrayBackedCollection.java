package app.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Immutable collection base: every mutation method throws UnsupportedOperationException.
 * Subclasses may expose a backing array range used by toArray.
 */
public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {

    /**
     * A shared empty array. toArray() on an empty collection returns this very instance.
     */
    public static final Object[] EMPTY_ARRAY = {};

    /**
     * Copies the elements of this collection into the given array.
     *
     * @param array destination array (guaranteed to have at least size() slots)
     */
    public abstract int fillArray(Object[] array);

    /**
     * Returns the backing array if available, null otherwise.
     */
    public Object[] getBackingArray() {
        return null;
    }

    /**
     * toArray calls this only when getBackingArray is non-null, so a subclass that returns a
     * backing array must override both accessors.
     */
    public int getOffset() {
        throw new UnsupportedOperationException();
    }

    public int getLength() {
        throw new UnsupportedOperationException();
    }

    // -- Immutable implementation ----

    @Override
    public final Spliterator spliterator() {
        // 0x510 is IMMUTABLE | NONNULL | ORDERED. This overload also reports SIZED and SUBSIZED,
        // based on size().
        return Spliterators.spliterator(this, 0x510);
    }

    /**
     * Returns the elements in the given array, or in a new array of the same type
     * when the given one is too small; a backing array range is copied directly.
     */
    @Override
    public final Object[] toArray(Object[] array) {
        // A null argument throws NullPointerException.
        array = (Object[]) Objects.requireNonNull(array);
        int sz = size();

        // Following the Collection.toArray contract, when the array is larger only the slot right
        // after the last element is nulled.
        if (array.length < sz) {
            // Array too small, create new one
            Object[] backing = getBackingArray();
            if (backing != null) {
                // Copies the backing array from getOffset() to getLength() into an array of the
                // argument's runtime type, bypassing fillArray.
                return Arrays.copyOfRange(backing, getOffset(), getLength(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), sz);
        } else if (array.length > sz) {
            // Array larger -- null-terminate
            array[sz] = null;
        }

        // The return value of fillArray is not used.
        fillArray(array);
        return array;
    }

    /**
     * toArray() — uses toArray(EMPTY_ARRAY).
     */
    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
