package app.core;

public final class ChannelHolder {
    public final ViewfinderSurfaceRequest source;
    public final FlowCollector2 channel;

    /**
     * Each holder gets its own channel, created once alongside its source.
     */
    public ChannelHolder(ViewfinderSurfaceRequest source) {
        this.source = source;
        // A rendezvous channel; the undelivered-element handler it copied from CameraX is dropped.
        this.channel = new FlowCollector2(0, null);
    }
}
