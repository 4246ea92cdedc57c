package app.core;

import kotlinx.coroutines.channels.BufferedChannel;

import kotlin.jvm.functions.Function1;

/**
 * A channel: kotlinx's {@code BufferedChannel}, with its undelivered-element handler under the name
 * the cancellation handler reads.
 */
public class FlowCollector2 extends BufferedChannel {
    public final Function1 second;

    public FlowCollector2(int capacity, Function1 onUndeliveredElement) {
        super(capacity, onUndeliveredElement);
        this.second = onUndeliveredElement;
    }
}
