package app.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the resources made for the camera, each run (released) when the app closes them. */
public final class App {
    private final List<Runnable> releases = new ArrayList<>();

    public void register(ThreadKind kind, Runnable release) {
        releases.add(release);
    }

    public void close() {
        for (Runnable release : releases) {
            release.run();
        }
        releases.clear();
    }
}
