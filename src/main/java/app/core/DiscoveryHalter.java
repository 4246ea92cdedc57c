package app.core;

/** What discovery's physical-network guard (NetworkWatcher kind 3) stops when no physical network is left. */
public interface DiscoveryHalter {
    void halt();
}
