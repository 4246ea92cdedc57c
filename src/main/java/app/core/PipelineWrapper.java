/*
 * Holds a single Pipeline reference in a final field and has no behavior.
 */
package app.core;

public final class PipelineWrapper {
    public final Pipeline pipeline;

    public PipelineWrapper(Pipeline pipeline) {
        this.pipeline = pipeline;
    }
}
