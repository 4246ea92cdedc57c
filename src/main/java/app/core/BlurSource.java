package app.core;

/** The blurred layer's source as PipelineStep hands it to BlurStack.draw; no file gives it members. */
public interface BlurSource {
}
