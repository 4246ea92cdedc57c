package app.core;

import java.util.ArrayList;

/**
 * A pending back-stack operation (androidx.fragment's package-private FragmentManager.OpGenerator):
 * it adds the records it stands for, with a pop flag each, and tells whether any were added.
 */
public interface StackOperation {
    boolean filter(ArrayList records, ArrayList isRecordPop);
}
