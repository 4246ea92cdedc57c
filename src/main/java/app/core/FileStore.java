package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.FileSystem;
import okio.Path;

/** A file system (okio's FileSystem): list a directory, stat and delete a path. */
public final class FileStore {
    public final FileSystem fileSystem;

    public FileStore(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /** The directory's entries; FileNotFoundException when it does not exist. */
    public List<FilePath> list(FilePath dir) throws IOException {
        List<FilePath> entries = new ArrayList<>();
        for (Path path : fileSystem.list(dir.path)) {
            entries.add(new FilePath(path));
        }
        return entries;
    }

    public Stat stat(FilePath path) throws IOException {
        return new Stat(fileSystem.metadata(path.path).isDirectory());
    }

    public void delete(FilePath path) throws IOException {
        fileSystem.delete(path.path);
    }

    /** What stat tells of a path. */
    public static final class Stat {
        public final boolean isDir;

        public Stat(boolean isDir) {
            this.isDir = isDir;
        }
    }
}
