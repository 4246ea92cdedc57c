package app.core;

public final class ChannelHolder {
    public final ViewfinderSurfaceRequest source;
    public final FlowCollector2 channel;

    /**
     * Each holder gets its own channel, created once alongside its source.
     */
    public ChannelHolder(ViewfinderSurfaceRequest source) {
        this.source = source;
        this.channel = ComposeUtil.channel$default(0, null, new ChannelBuffer(16), 2);
    }
}
