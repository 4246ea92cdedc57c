package app.core;

import java.util.ArrayList;

/**
 * A back stack (FragmentManager) as ItemFilter pops it: the primary navigation host, an immediate
 * pop, and the pop that adds the records down to an id (flags as FragmentManager's) to the lists.
 */
public abstract class StackManager {
    public StackHost primary;

    public abstract boolean popImmediate();

    public abstract boolean popState(int id, int flags, ArrayList records, ArrayList isRecordPop);
}
