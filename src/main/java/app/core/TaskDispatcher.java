package app.core;

import java.util.Enumeration;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import kotlin.jvm.functions.Function0;

/**
 * Behaviour is chosen by kind, and input is cast to a different type in each branch. A mismatched
 * kind and input pair fails with ClassCastException when invoke runs, not when the object is
 * built.
 */
public final class TaskDispatcher implements Function0 {
    public final int kind;
    public final Object input;

    @Override
    public final Object invoke() {
        Object obj = this.input;
        switch (this.kind) {
            case 7:
                return (Executor) ((ActionTask) obj).invoke();
            case 9:
                Enumeration enumeration = (Enumeration) obj;
                // Yields the next entry name, or null once the enumeration is exhausted.
                return enumeration.hasMoreElements() ? ((ZipEntry) enumeration.nextElement()).getName() : null;
            default:
                // Kinds 0 to 6, 8, 10 to 13 and the default copied library internals (text actions,
                // CameraX sessions, quirks, handler threads and stream maps, a handle release,
                // Compose's magnifier and selection, WorkManager's worker). Nothing of the app
                // builds them.
                throw new UnsupportedOperationException("TaskDispatcher kind " + this.kind);
        }
    }

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.input = obj;
    }
}
