package app.core;

import android.content.Context;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The screens' link to the running service (the view models' store/repository). The service's
 * broadcasts arrive through MainRepository$serviceReceiver$1, which emits them on events.
 */
public final class AppStore {
    public final Context context;
    public final EventFlow events = new EventFlow();

    public AppStore(Context context) {
        this.context = context;
    }

    /** A flow of ServiceEvents whose emit never waits: with no room the oldest event is dropped. */
    public static final class EventFlow {
        public final MutableSharedFlow<ServiceEvent> flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

        public void emit(ServiceEvent event) {
            flow.tryEmit(event);
        }
    }
}
