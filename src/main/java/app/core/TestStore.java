package app.core;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The guids of the configs whose delay test is running. */
public final class TestStore {
    public final Set<String> testing = ConcurrentHashMap.newKeySet();
}
