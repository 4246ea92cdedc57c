/*
 * Streams a fixed-size, zero-filled request body so a speed test can time an upload.
 */
package app.core;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** The speed test's upload: 1048576 zero bytes, sent as application/octet-stream. */
public final class UploadBody extends RequestBody {
    public static final int SIZE = 1048576;

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return SIZE;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] chunk = new byte[65536];
        // Sixteen 65536-byte writes make exactly SIZE bytes. SIZE must stay a multiple of the
        // chunk length to match contentLength.
        for (int written = 0; written < SIZE; written += chunk.length) {
            sink.write(chunk);
        }
    }
}
