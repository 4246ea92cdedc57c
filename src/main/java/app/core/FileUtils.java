package app.core;

import java.io.File;

/** Kotlin's File.copyTo under ApkDownloadTask's name. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Copies source to target, which must not exist yet. */
    public static File copyTo(File source, File target) {
        return kotlin.io.FilesKt.copyTo(source, target, false, 8192);
    }
}
