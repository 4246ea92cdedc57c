/*
 * Holds one static, insertion-ordered LinkedHashSet shared across the whole process.
 */
package app.core;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {
    public static final LinkedHashSet LISTENERS = new LinkedHashSet<>();
}
