package app.core;

/** MmkvManager under the name some callers use. */
public final class ProfileStore extends MmkvManager {
    /** The network stored under name; tcp for an unknown or missing name. */
    public static TransportNetwork parseNetwork(String name) {
        for (TransportNetwork network : TransportNetwork.values()) {
            if (network.type.equals(name)) {
                return network;
            }
        }
        return TransportNetwork.TCP;
    }
}
