package app.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import kotlin.io.CloseableKt;

/** Closing and line-reading helpers (Kotlin's io functions under their callers' names). */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the resource; anything thrown while closing is rethrown unchecked. */
    public static void closeQuietly(AutoCloseable resource) {
        try {
            resource.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Kotlin's closeFinally: closes after cause, adding a close failure to it as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Every remaining line of the reader. */
    public static ArrayList<String> readLines(BufferedReader reader) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        return lines;
    }
}
