/*
 * Adds seeking to OrderedDataInputStream. It marks the stream at construction, then moves forward
 * by skipping, or moves backward by resetting to that mark and skipping from the start.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableDataInputStream extends OrderedDataInputStream {
    public SeekableDataInputStream(InputStream inputStream) {
        super(inputStream);
        // Backward seeks depend on reset, so a stream without mark support fails construction.
        if (!inputStream.markSupported()) {
            Preconditions.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) throws IOException {
        int current = this.position;
        if (current <= target) {
            target -= current;
        } else {
            // Seeking backwards: rewind to the mark set at construction.
            this.position = 0;
            this.stream.reset();
        }
        // Example: at position 10, seek(4) resets to 0 and skips 4, while seek(20) skips 10.
        skipFully((int) target);
    }

    public SeekableDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
