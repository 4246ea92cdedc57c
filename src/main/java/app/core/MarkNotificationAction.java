/*
 * Runs as a coroutine body that records a dismiss or read mark for one message-centre event and
 * then refreshes the message list held in a view model's UI state. $action chooses the mark: 0
 * writes "dismissed", and any other value writes "read". invoke builds a fresh instance through
 * create and runs invokeSuspend on it. That body marks the event, reloads the messages and swaps a
 * new state into uiState with a compare-and-set loop.
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import okhttp3.MediaType;

public final class MarkNotificationAction extends ContinuationLambdaBase implements BinaryFunction {
    /**
     * Selects the branch in create and invokeSuspend; create passes it on, so the new instance
     * keeps the same behaviour.
     */
    public final int $action;
    public final String $eventKey;
    public final MainViewModel $store;

    public MarkNotificationAction(String str, MainViewModel mainViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$action = i;
        this.$eventKey = str;
        this.$store = mainViewModel;
    }

    /**
     * Creates a new instance bound to the given continuation and runs its body straight away; the
     * result is always Unit, whichever $action is set.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$action;
        Unit unit = UnitResult.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((MarkNotificationAction) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((MarkNotificationAction) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Returns a copy for the continuation. Any $action other than 0 becomes 1, which invokeSuspend
     * handles the same as any other non-zero value.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$action;
        MainViewModel mainViewModel = this.$store;
        String str = this.$eventKey;
        switch (i) {
            case 0:
                return new MarkNotificationAction(str, mainViewModel, continuation, 0);
            default:
                return new MarkNotificationAction(str, mainViewModel, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$action;
        Unit unit = UnitResult.INSTANCE;
        MainViewModel mainViewModel = this.$store;
        String str = this.$eventKey;
        switch (i) {
            // The event is marked first and the list is reloaded afterwards; the state built below
            // uses only the reloaded list.
            case 0: {
                ResultChecks.throwOnFailure(obj);
                MediaType mediaType = MessageCenterRepository.JSON_MEDIA_TYPE;
                MessageCenterRepository.markEvent(str, "dismissed");
                List messages = MessageCenterRepository.loadMessages();
                // The copy is rebuilt from the freshly read state on every attempt. A state
                // written by another updater between getValue and compareAndSet is therefore not
                // overwritten with a stale base; only messages and its unread count come from this
                // call.
                MutableStateFlow mutableStateFlow = mainViewModel.uiState;
                Object value;
                UpdateUiState state;
                // retry until the state update wins
                do {
                    value = mutableStateFlow.getValue();
                    state = (UpdateUiState) value;
                    MediaType mediaType2 = MessageCenterRepository.JSON_MEDIA_TYPE;
                } while (!mutableStateFlow.compareAndSet(value,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                        null, null, null, messages, MessageCenterRepository.countUnread(messages), false, null, null, false, null, null, null, false,
                        null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0,
                        null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null,
                        false, null, null, null, 1073741823, -1, 4095)));
                return unit;
            }
            // Read path: same steps as the dismiss branch, with the event marked "read"; any
            // non-zero $action lands here.
            default: {
                ResultChecks.throwOnFailure(obj);
                MediaType mediaType3 = MessageCenterRepository.JSON_MEDIA_TYPE;
                MessageCenterRepository.markEvent(str, "read");
                List messages2 = MessageCenterRepository.loadMessages();
                MutableStateFlow mutableStateFlow2 = mainViewModel.uiState;
                Object value2;
                UpdateUiState state2;
                // compareAndSet returns false when uiState changed after getValue, and the loop
                // then reads again and retries; countUnread is recomputed from the same list on
                // each attempt.
                do {
                    value2 = mutableStateFlow2.getValue();
                    state2 = (UpdateUiState) value2;
                    MediaType mediaType4 = MessageCenterRepository.JSON_MEDIA_TYPE;
                } while (!mutableStateFlow2.compareAndSet(value2,
                        UpdateUiState.copy(state2, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                        null, null, null, messages2, MessageCenterRepository.countUnread(messages2), false, null, null, false, null, null, null, false,
                        null, null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0,
                        null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null,
                        false, null, null, null, 1073741823, -1, 4095)));
                return unit;
            }
        }
    }
}
