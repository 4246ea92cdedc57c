package app.core;

import java.util.List;

/** The app-wide register of running delay tests. */
public final class TestRegistry {
    public static final TestStore store = new TestStore();

    private TestRegistry() {
    }

    /** Marks the guids of a new run as under test before the rows and the service hear of it. */
    public static void markTesting(List<String> guids) {
        store.testing.clear();
        store.testing.addAll(guids);
    }
}
