package app.core;

import kotlinx.coroutines.flow.FlowCollector;

/** kotlinx's FlowCollector under the name its Java implementers use (VpnStateReducer). */
public interface ValueCollector extends FlowCollector {
}
