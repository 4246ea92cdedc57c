/*
 * Runs one of two state-refresh jobs against the view model's uiState flow, picked by mode: mode 0
 * loads plans, and any other mode syncs messages. i() builds a fresh instance through create() and
 * runs invokeSuspend on it straight away. Each step publishes a new UpdateUiState by re-reading
 * the flow and retrying compareAndSet until no other writer got in between. If loading fails,
 * cached plans or cached messages are used, and toastMessage may be replaced by the failure string
 * depending on showFailureToast. In the message branch this also depends on the license session.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.senpai.LicenseManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import app.core.r85;
import app.core.vp1;
import app.core.zz1;
import kotlin.Unit;

/**
 * Arity 2 is passed to the base class because i() takes a scope and a continuation.
 */
public final class ConfigUpdateCoroutine extends ContinuationLambdaBase implements vp1 {
    /**
     * Zero selects the plan branch; every other value runs the message branch, and create()
     * normalises those values to 1.
     */
    public final int mode;
    public final MainViewModel viewModel;
    /**
     * When this is false, the failure paths may set toastMessage to R.string.toast_failure. When
     * it is true, they keep whatever message the state already holds.
     */
    public final boolean showFailureToast;
    public final Application app;

	public ConfigUpdateCoroutine(MainViewModel mainViewModel, boolean z, Application context, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = mainViewModel;
        this.showFailureToast = z;
        this.app = context;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = mode;
        Unit unit = r85.a;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((ConfigUpdateCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((ConfigUpdateCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (mode) {
            case 0:
            	Application context = app;
                return new ConfigUpdateCoroutine(viewModel, showFailureToast, context, continuation, 0);
            default:
                return new ConfigUpdateCoroutine(viewModel, showFailureToast, app, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The fields are read into locals once, and each branch below works only from these
        // locals.
        int i = mode;
        Unit unit = r85.a;
        Context context = app;
        boolean z = showFailureToast;
        MainViewModel mainViewModel = viewModel;
        String string;
        switch (i) {
            case 0: {
                zz1.G0(obj);
                MutableStateFlow mutableStateFlow = mainViewModel.uiState;
                Object value;
                // The value is re-read on every retry so the copy is built from the latest state;
                // a plain setValue could overwrite a change made by another writer.
                do {
                	value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, UpdateUiState.copy((UpdateUiState) value, null, false, false, false, false, false, false, false, false, false, 0,
                        null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
                        null, null, null, null, null, 0, false, null, null, true, null, null, null, false, null,
                        null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                        null, null, null, -1, -9, 4095)));
                // Any Exception from loadPlans, including one raised while publishing, falls
                // through to the cached-plan path.
                try {
                    MediaType mediaType = MessageCenterRepository.JSON_MEDIA_TYPE;
                    // The loaded list is published in the plans slot of the copy, and the same
                    // slot takes the cached list in the catch path.
                    List loadPlans = MessageCenterRepository.loadPlans();
                    Object value2;
                    do {
                        value2 = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value2, UpdateUiState.copy((UpdateUiState) value2, null, false, false, false, false, false, false, false, false, false,
                            0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                            null, null, null, null, null, null, 0, false, null, loadPlans, false, null, null, null,
                            false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                            false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                            false, null, null, false, null, null, null, -1, -13, 4095)));
                } catch (Exception unused) {
                    MediaType mediaType2 = MessageCenterRepository.JSON_MEDIA_TYPE;
                    // Cached plans replace the fresh ones, so the UI still receives a list after a
                    // network or parse failure.
                    List loadCachedPlans = MessageCenterRepository.loadCachedPlans();
                    Object value3;
                    UpdateUiState updateUiState;
                    do {
                        value3 = mutableStateFlow.getValue();
                        updateUiState = (UpdateUiState) value3;
                        // The toast text is chosen inside the loop, so a kept message is the one
                        // held by the state value being replaced, not a stale read.
                        if (!z) {
                            string = context.getString(R.string.toast_failure);
                        } else {
                            string = updateUiState.toastMessage;
                        }
                    } while (!mutableStateFlow.compareAndSet(value3, UpdateUiState.copy(updateUiState, null, false, false, false, false, false, false, false, false, false, 0, null,
                            false, null, false, null, null, null, null, null, 0L, 0L, false, null,
                            string, null, null, null, null, null, null,
                            0, false, null, loadCachedPlans, false, null, null, null, false, null, null, null, null, null,
                            null, false, null, false, null, null, null, null, false, 0, 0, null, false, 0L, false,
                            false, false, 0L, null, 0L, null, false, null, false, null, null, false, null, null,
                            null, -16777217, -13, 4095)));
                }
                // Both the success path and the fallback path finish here; exceptions from the
                // fallback itself are not caught.
                return unit;
            }
            default: {
                // The message branch starts the same way as the plan branch, but its first copy
                // sets a different boolean position to true.
                zz1.G0(obj);
                MutableStateFlow mutableStateFlow2 = mainViewModel.uiState;
                Object value4;
                do {
                	value4 = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.compareAndSet(value4, UpdateUiState.copy((UpdateUiState) value4, null, false, false, false, false, false, false, false, false, false, 0,
                        null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
                        null, null, null, null, null, 0, true, null, null, false, null, null, null, false, null,
                        null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                        null, null, null, -1, -2, 4095)));
                try {
                    MediaType mediaType3 = MessageCenterRepository.JSON_MEDIA_TYPE;
                    // A null result is treated as a soft failure and handled with cached messages,
                    // not as an exception.
                    ArrayList list = MessageCenterRepository.syncMessages();
                    if (list != null) {
                        Object value5;
                        UpdateUiState copy$default3;
                        do {
                            value5 = mutableStateFlow2.getValue();
                            UpdateUiState updateUiState1 = (UpdateUiState) value5;
                            MediaType mediaType4 = MessageCenterRepository.JSON_MEDIA_TYPE;
                            // The list and its unread count are published together, so the count
                            // always matches the list stored in the same state.
                            copy$default3 = UpdateUiState.copy(updateUiState1, null, false, false, false, false, false, false, false, false, false, 0,
                                    null, false, null, false, null, null, null, null, null, 0L, 0L, false, null,
                                    null, null, null, null, null, null, list, MessageCenterRepository.countUnread(list), false, null, null, false,
                                    null, null, null, false, null, null, null, null, null, null, false, null, false,
                                    null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L,
                                    null, 0L, null, false, null, false, null, null, false, null, null, null,
                                    1073741823, -2, 4095);
                        } while (!mutableStateFlow2.compareAndSet(value5, copy$default3));
                        // This runs only after the compareAndSet has succeeded, so the automatic
                        // message is shown for the list that is already published.
                        mainViewModel.showNextAutoMessage(list);
                    } else {
                        // Cached messages stand in for the null sync result, and the unread count
                        // is recomputed from them.
                        List loadCachedMessages = MessageCenterRepository.loadCachedMessages();
                        Object value6;
                        UpdateUiState updateUiState2;
                        int countUnread;
                        do {
                            value6 = mutableStateFlow2.getValue();
                            updateUiState2 = (UpdateUiState) value6;
                            MediaType mediaType5 = MessageCenterRepository.JSON_MEDIA_TYPE;
                            countUnread = MessageCenterRepository.countUnread(loadCachedMessages);
                            // The failure toast appears only when showFailureToast is false and
                            // LicenseManager reports an active session. For example, with the flag
                            // false and no session, the existing message is kept.
                            if (!z) {
                                LicenseManager licenseManager = LicenseManager.instance;
                                if (LicenseManager.hasActiveSession()) {
                                    string = context.getString(R.string.toast_failure);
                                } else {
                                    string = updateUiState2.toastMessage;
                                }
                            } else {
                                string = updateUiState2.toastMessage;
                            }
                        } while (!mutableStateFlow2.compareAndSet(value6, UpdateUiState.copy(updateUiState2, null, false, false, false, false, false, false, false, false, false, 0,
                                null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, string,
                                null, null, null, null, null, loadCachedMessages, countUnread, false, null, null, false, null, null, null,
                                false, null, null, null, null, null, null, false, null, false, null, null, null,
                                null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false,
                                null, false, null, null, false, null, null, null, 1056964607, -2, 4095)));
                    }
                } catch (Exception unused2) {
                    // If sync throws, the state gets one more copy with no list, count or toast
                    // change; cached messages are not loaded here.
                    Object value7;
                    do {
                        value7 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value7, UpdateUiState.copy((UpdateUiState) value7, null, false, false, false, false, false, false, false, false, false,
                            0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                            null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                            false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                            false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                            false, null, null, false, null, null, null, -1, -2, 4095)));
                }
                // Every path of the message branch returns unit.
                return unit;
            }
        }
    }
}
