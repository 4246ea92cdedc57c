package app.core;

import android.content.Context;
import android.content.Intent;

import com.belvetec.ang.dto.TestServiceMessage;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The screens' link to the running service (the view models' store/repository). The service's
 * broadcasts arrive through MainRepository$serviceReceiver$1, which emits them on events.
 */
public final class AppStore {
    public final Context context;
    public final EventFlow events = new EventFlow();

    /** The server list's state; ServersViewModel's factory points it at the view model's flow. */
    public StateFlow<MainUiState> uiState;
    /** Guids whose test was asked for and not cancelled. */
    public final MutableStateFlow<List<String>> pendingTests = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public AppStore(Context context) {
        this.context = context;
    }

    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    /** Sends a request to the test service: a broadcast with its key and the message. */
    public void send(TestServiceMessage message) {
        pendingTests.setValue(message.getServerGuids());
        context.sendBroadcast(new Intent("com.quietstorm.ng.action.service").setPackage(context.getPackageName())
                .putExtra("key", message.getKey()).putExtra("content", message));
    }

    public void cancelTests() {
        pendingTests.setValue(Collections.emptyList());
    }

    public void close() {
        cancelTests();
    }

    /** A flow of ServiceEvents whose emit never waits: with no room the oldest event is dropped. */
    public static final class EventFlow {
        public final MutableSharedFlow<ServiceEvent> flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

        public void emit(ServiceEvent event) {
            flow.tryEmit(event);
        }
    }
}
