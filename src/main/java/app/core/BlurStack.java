package app.core;

import kotlin.jvm.functions.Function2;

/** The blur layer that {@link PipelineStep} restarts. */
public final class BlurStack {
    private BlurStack() {
    }

    /** Its body is in no file of the first commit and nothing builds the restart block, so this only throws. */
    public static void draw(Content content, BlurSource source, Function2 enter, Function2 exit, ClipShape shape, long param1, long param2,
            long param3, long param4, long param5, Composer composer, int changed) {
        throw new UnsupportedOperationException("BlurStack.draw is in no file");
    }
}
