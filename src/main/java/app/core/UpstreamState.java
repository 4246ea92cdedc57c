package app.core;

import android.net.Network;
import kotlinx.coroutines.Job;

/** The upstream monitor's state (NetworkWatcher kind 1): where it publishes, the current upstream network and its routine's job. */
public final class UpstreamState {
    public final NetworkPublisher publisher;
    public Network network;
    public Job job;

    public UpstreamState(NetworkPublisher publisher) {
        this.publisher = publisher;
    }
}
