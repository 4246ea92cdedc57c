/*
 * Loading this class sets NO_FLAGS to zero and constructs an AlignmentOffset that is not kept.
 */
package app.core;

public abstract class ConfigHolder {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        new AlignmentOffset(DefaultsProvider.INSTANCE);
    }
}
