/*
 * Lists the lifecycle states of a channel, from pending through creating and closing to closed.
 */
package app.core;

public enum ChannelState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED
}
