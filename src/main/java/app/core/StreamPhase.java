/*
 * Phases of a stream, with ordinals running from STARTED to COMPLETE.
 */
package app.core;

public enum StreamPhase {
    STARTED,
    FRAME_INFO_COMPLETE,
    STREAM_RESULTS_COMPLETE,
    COMPLETE
}
