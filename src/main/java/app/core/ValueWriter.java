/*
 * Closeable writer of indexed values; writeDouble and writeLong take the index last, and writeInt
 * takes none.
 */
package app.core;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void writeBytes(int index, byte[] value);

    void writeDouble(double value, int index);

    void writeInt(int value);

    void writeLong(long value, int index);

    void writeString(int index, String value);
}
