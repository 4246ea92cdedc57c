/*
 * Runs several of the app's coroutine bodies from one class and picks the body by stateLabel. A
 * caller builds a template instance that holds a receiver and an argument. invoke then calls
 * create, which builds a fresh instance with the same label, and runs that instance's
 * invokeSuspend with Unit as the resume value. The bodies update subscriptions, server lists, push
 * tokens, settings storage, logcat sharing, lifecycle observers and MainViewModel's uiState, and
 * they write uiState through compareAndSet retry loops. A label that create or invokeSuspend does
 * not handle ends in UnsupportedOperationException.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.SubscriptionUpdateResult;
import com.belvetec.ang.dto.entities.SubscriptionCache;
import com.belvetec.ang.dto.entities.SubscriptionItem;
import com.belvetec.ang.senpai.LicenseManager;
import com.belvetec.ang.senpai.MessageCenterItem;
import com.belvetec.ang.senpai.NovaPulseFirebaseMessagingService;
import com.belvetec.ang.ui.logcat.LogcatActivity;
import com.belvetec.ang.ui.subscription.SubEditActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;

/**
 * Suspend lambdas of the app bundled in one class; {@link #stateLabel} selects which body runs.
 */
public final class SuspendTaskLambda extends ContinuationLambdaBase implements Producer {
    /**
     * Fixed for the life of the instance. create copies it into every instance it builds, and
     * invoke, create and invokeSuspend all switch on it, so a label only runs if it has a branch
     * in both create and invokeSuspend.
     */
    public final int stateLabel;

    /**
     * Not final because create builds some instances with the receiver-less constructor and then
     * sets this field to invoke's first argument. For labels 9, 11, 14, 15, 18, 19, 20 and 24 it
     * is copied from the template instead.
     */
    public Object receiver;
    /**
     * Holds the label's payload, such as a view model, activity, key, pair or sink. create or the
     * body casts it to the type its label expects, so a wrong type only fails with
     * ClassCastException when that label runs.
     */
    public final Object argument;

    /**
     * Used when the receiver is known at construction time, as for the templates of labels 9, 11,
     * 14 and 15, whose receiver create later copies unchanged.
     */
    public SuspendTaskLambda(Object receiver, Object argument, Continuation continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Body of label 27: the receiver is the scope that invoke passed in and the argument is the
     * subscription edit screen. The removal and markDirty run on the current thread before the
     * follow-up task is launched.
     */
    private final Object refreshSubEditState(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        // Runs after the scope is read but before any side effect, so a failed resume value throws
        // before the subscription is touched.
        ResultKt.throwOnFailure(obj);
        SubEditActivity subEditActivity = (SubEditActivity) this.argument;
        ProxySettings.removeSubscription(subEditActivity.getSubscriptionId());
        AppPrefs.markDirty();
        // Launched in the same scope, so the follow-up TaskCoroutine with label 25 is cancelled
        // along with that scope.
        BuildersKt.launch(coroutineScope, DispatcherHolder.dispatcher, null, new TaskCoroutine(subEditActivity, null, 25), 2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3;
        switch (this.stateLabel) {
            case 0:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 1:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 2:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 3:
                // Labels 3 to 7, 10, 21, 23 and the default pass the body's own result back to the
                // caller instead of Unit.
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                // Labels 6, 17 and 23 pass the first argument without a CoroutineScope cast,
                // because their receiver is not a scope.
                return ((SuspendTaskLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 9:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 10:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 12:
                // For label 12 the first argument is the String value to store, and create makes
                // it the new instance's receiver.
                obj3 = create((String) obj, (Continuation) obj2);
                break;
            case 13:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 14:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 15:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 16:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 17:
                obj3 = create(obj, (Continuation) obj2);
                break;
            case 18:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 19:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 20:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 21:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 22:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 23:
                return ((SuspendTaskLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
            case 24:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 25:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 26:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            case 27:
                obj3 = create((CoroutineScope) obj, (Continuation) obj2);
                break;
            default:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
        ((SuspendTaskLambda) obj3).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object argument = this.argument;
        switch (this.stateLabel) {
            case 5: {
                // Example for label 5: invoke(scope, cont) gives an instance whose argument is the
                // template's Holder and whose receiver is scope.
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((Holder) argument, continuation, 5);
                suspendTaskLambda.receiver = obj;
                return suspendTaskLambda;
            }
            case 7: {
                SuspendTaskLambda suspendTaskLambda3 = new SuspendTaskLambda((ResultHolder) argument, continuation, 7);
                suspendTaskLambda3.receiver = obj;
                return suspendTaskLambda3;
            }
            case 8: {
                SuspendTaskLambda suspendTaskLambda4 = new SuspendTaskLambda((LifecycleCoroutineScopeImpl) argument, continuation, 8);
                suspendTaskLambda4.receiver = obj;
                return suspendTaskLambda4;
            }
            case 9:
                // Both values come from the template: the receiver is the activity and the
                // argument is the (uri, title) pair. The obj parameter is not used.
                return new SuspendTaskLambda((LogcatActivity) this.receiver, (Pair) argument, continuation, 9);
            case 11:
                return new SuspendTaskLambda((String) this.receiver, (ServersViewModel) argument, continuation, 11);
            case 12: {
                // The key stays as the argument and the value passed to invoke becomes the
                // receiver, which is the layout the body of label 12 reads.
                SuspendTaskLambda suspendTaskLambda5 = new SuspendTaskLambda((String) argument, continuation, 12);
                suspendTaskLambda5.receiver = obj;
                return suspendTaskLambda5;
            }
            case 14:
                return new SuspendTaskLambda((NovaPulseFirebaseMessagingService) this.receiver, (String) argument, continuation, 14);
            case 15:
                return new SuspendTaskLambda((Context) this.receiver, (String) argument, continuation, 15);
            case 18:
                return new SuspendTaskLambda((List) this.receiver, (MainViewModel) argument, continuation, 18);
            case 19:
                return new SuspendTaskLambda((MainViewModel) this.receiver, (CdnProvider) argument, continuation, 19);
            case 20:
                return new SuspendTaskLambda((MessageCenterItem) this.receiver, (MainViewModel) argument, continuation, 20);
            case 21: {
                SuspendTaskLambda suspendTaskLambda7 = new SuspendTaskLambda((Producer) argument, continuation, 21);
                suspendTaskLambda7.receiver = obj;
                return suspendTaskLambda7;
            }
            case 23: {
                SuspendTaskLambda suspendTaskLambda8 = new SuspendTaskLambda((Set) argument, continuation, 23);
                suspendTaskLambda8.receiver = obj;
                return suspendTaskLambda8;
            }
            case 24:
                return new SuspendTaskLambda((Context) this.receiver, (ResultSink) argument, continuation, 24);
            case 27: {
                SuspendTaskLambda suspendTaskLambda9 = new SuspendTaskLambda((SubEditActivity) argument, continuation, 27);
                suspendTaskLambda9.receiver = obj;
                return suspendTaskLambda9;
            }
            default:
                // The labels whose bodies copied library internals (see invokeSuspend) are not built.
                throw new UnsupportedOperationException("SuspendTaskLambda label " + this.stateLabel);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The catch lets every throwable, checked ones included, leave unwrapped through
        // sneakyThrow. Cancellation and UnsupportedOperationException therefore reach the caller
        // as they were thrown.
        try {
            switch (this.stateLabel) {
                case 8: {
                    // Throws the failure held in the resume value, if there is one, before the
                    // lifecycle is touched.
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) this.argument;
                    Lifecycle lifecycle = observer.getLifecycle$lifecycle_common();
                    // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                    // RESUMED. Only a DESTROYED lifecycle fails this test, so the observer is
                    // added in every other state.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                    } else {
                        // The lifecycle is already destroyed, so the scope's job is cancelled with
                        // no specific cause instead of registering an observer that would never be
                        // called.
                        JobKt.cancel(coroutineScope.getCoroutineContext(), (CancellationException) null);
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    Intent intent = new Intent("android.intent.action.SEND");
                    Pair shareData = (Pair) this.argument;
                    Context context = (LogcatActivity) this.receiver;
                    intent.setType("text/plain");
                    // The pair's first element must be a Uri; it is cast to Parcelable here and to
                    // Uri below.
                    Object uri = shareData.getFirst();
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) uri);
                    Object title = shareData.getSecond();
                    String subject = (String) title;
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TITLE", subject);
                    // grants read access to the shared uri
                    intent.addFlags(1);
                    // Attaching the uri as ClipData as well lets the read-permission flag cover it
                    // for the app picked in the chooser.
                    intent.setClipData(ClipData.newUri(context.getContentResolver(), (CharSequence) title, (Uri) uri));
                    // Starts the activity from the LogcatActivity context, so no new-task flag is
                    // needed.
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.logcat_share)));
                    return Unit.INSTANCE;
                }
                case 11: {
                    Unit unit = Unit.INSTANCE;
                    String subscriptionId = (String) this.receiver;
                    ServersViewModel serversViewModel = (ServersViewModel) this.argument;
                    ResultKt.throwOnFailure(obj);
                    try {
                        SubscriptionUpdateResult result;
                        // An empty id means every subscription is updated; any other id updates
                        // just that one.
                        if (subscriptionId.length() == 0) {
                            result = FileUtil.updateAll();
                        } else {
                            SubscriptionItem item = ProfileRepository.getSubscription(subscriptionId);
                            // An unknown id ends the body quietly, with no toast and no reload.
                            if (item == null) {
                                return unit;
                            }
                            SubscriptionCache cache = new SubscriptionCache(subscriptionId, item);
                            result = FileUtil.updateSubscription(cache);
                        }
                        // Example: 2 successes, 0 failures and 0 skips give a total of 2, so the
                        // short config-count toast is shown. 2 successes and 1 failure fall
                        // through to the four-number result toast, and all zeros show the
                        // no-subscription toast.
                        if (result.getSuccessCount() + result.getFailureCount() + result.getSkipCount() == 0) {
                            serversViewModel.showToast(R.string.title_update_subscription_no_subscription);
                        } else if (result.getSuccessCount() > 0
                                && result.getFailureCount() + result.getSkipCount() == 0) {
                            Context profileStore = serversViewModel.application;
                            Object[] formatArgs = new Object[1];
                            formatArgs[0] = new Integer(result.getConfigCount());
                            serversViewModel.showToast(profileStore.getString(R.string.title_update_config_count, formatArgs));
                        } else {
                            Context profileStore = serversViewModel.application;
                            Object[] formatArgs = new Object[4];
                            formatArgs[0] = new Integer(result.getConfigCount());
                            formatArgs[1] = new Integer(result.getSuccessCount());
                            formatArgs[2] = new Integer(result.getFailureCount());
                            formatArgs[3] = new Integer(result.getSkipCount());
                            serversViewModel.showToast(profileStore.getString(R.string.title_update_subscription_result, formatArgs));
                        }
                        // The server list is only reloaded and the state reset when at least one
                        // config was received, whatever the success counts were.
                        if (result.getConfigCount() > 0) {
                            serversViewModel.loadServers(true);
                            serversViewModel.resetState();
                        }
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        // Priority 6 matches android.util.Log.ERROR. The exception is logged and
                        // the user only sees a generic failure toast.
                        AppLogger.instance.log(6, "com.quietstorm.ng", "Subscription update failed", e);
                        serversViewModel.showErrorToast(R.string.toast_failure);
                    }
                    return unit;
                }
                case 12: {
                    String value = (String) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    String key = (String) this.argument;
                    // The value is written before notifyChanged so that anything reacting to the
                    // notification reads the new value.
                    ProfileRepository.settingsStorage().encode(key, value);
                    AppPrefs.notifyChanged(key);
                    return Unit.INSTANCE;
                }
                case 14:
                    ResultKt.throwOnFailure(obj);
                    // Uses the service's application context, so the registration does not hold on
                    // to the service itself. Label 15 differs only in its context and in passing
                    // false.
                    MessageCenterRepository.INSTANCE.registerPushToken(((NovaPulseFirebaseMessagingService) this.receiver).getApplicationContext(),
                            (String) this.argument, true);
                    return Unit.INSTANCE;
                case 15:
                    ResultKt.throwOnFailure(obj);
                    MessageCenterRepository.INSTANCE.registerPushToken((Context) this.receiver, (String) this.argument, false);
                    return Unit.INSTANCE;
                case 18: {
                    MainViewModel mainViewModel = (MainViewModel) this.argument;
                    ResultKt.throwOnFailure(obj);
                    String selectedServer = ProfileRepository.getSelectedServer();
                    Iterable serverIds = (List) this.receiver;
                    ArrayList toRemove = new ArrayList<>();
                    // The selected server is never removed. Example: for ids [a, b, c] with b
                    // selected, only a and c are removed.
                    for (Object serverId : serverIds) {
                        if (!ObjectChecks.areEqual((String) serverId, selectedServer)) {
                            toRemove.add(serverId);
                        }
                    }
                    int size = toRemove.size();
                    // Ids are collected first and removed in a second loop, so the repository is
                    // not changed while the input list is being walked.
                    for (int index = 0; index < size; index++) {
                        ProfileRepository.removeServer((String) toRemove.get(index));
                    }
                    MutableStateFlow uiState = mainViewModel.uiState;
                    Object current;
                    // Retries until compareAndSet succeeds. Each attempt rebuilds the copy from
                    // the latest value, so an update made by another thread in between is not
                    // overwritten.
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UpdateUiState.copy((UpdateUiState) current, null, false, false, false, false, false, false, false, false, false,
                            0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                            null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                            false, null, null, null, null, EmptySetValue.INSTANCE, null, false, null, false, null, null, null, null,
                            false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                            false, null, null, false, null, null, null, -1, -8193, 4095))) {
                    }
                    // Runs after the state update, so the reload starts from the updated state.
                    mainViewModel.loadConfigs();
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    Context context = ((MainViewModel) this.receiver).context;
                    // The ranges are loaded for the requested provider before the shared
                    // appContext is assigned below.
                    List ranges = CloudRangeProvider.loadRanges(context, (CdnProvider) this.argument);
                    CdnProvider cloudFront = CdnProvider.CLOUDFRONT;
                    CloudRangeProvider.appContext = context.getApplicationContext();
                    RangeStore cache = CloudRangeProvider.INSTANCE.getStore();
                    long lastSyncedAt;
                    // The timestamp is read while holding the store's lock, so it is never taken
                    // from an entry that is half updated.
                    synchronized (cache.getLock()) {
                        lastSyncedAt = cache.get(cloudFront).getLastUpdated();
                    }
                    MutableStateFlow uiState = ((MainViewModel) this.receiver).uiState;
                    CdnProvider provider = (CdnProvider) this.argument;
                    Object current;
                    UpdateUiState state;
                    do {
                        current = uiState.getValue();
                        state = (UpdateUiState) current;
                        // The ranges are only written if the requested provider is still the
                        // active one. Otherwise compareAndSet(current, current) succeeds with the
                        // state unchanged and the loaded ranges are dropped.
                        if (state.activeRangeProvider == provider) {
                            state = UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0,
                                    null, false, null, false, null, null, null, null, null, 0L, 0L, false, null,
                                    null, null, null, null, null, null, null, 0, false, null, null, false, null,
                                    null, null, false, null, null, null, null, null, null, false, null, false, null,
                                    null, ranges, null, false, 0, 0, null, false, lastSyncedAt, false, false, false,
                                    0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1,
                                    -135266305, 4095);
                        }
                    } while (!uiState.compareAndSet(current, state));
                    return Unit.INSTANCE;
                }
                case 20: {
                    ResultKt.throwOnFailure(obj);
                    // The click is reported before the messages are reloaded, so the reloaded list
                    // and its unread count can already reflect it.
                    MessageCenterRepository.reportEvent(((MessageCenterItem) this.receiver).getId(), "clicked");
                    List messages = MessageCenterRepository.loadMessages();
                    MutableStateFlow uiState = ((MainViewModel) this.argument).uiState;
                    Object current;
                    UpdateUiState state;
                    // Writes the reloaded messages and their unread count in one retrying
                    // compareAndSet, so the list and the count always change together.
                    do {
                        current = uiState.getValue();
                        state = (UpdateUiState) current;
                    } while (!uiState.compareAndSet(current,
                            UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                            false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                            null, null, null, messages, MessageCenterRepository.countUnread(messages), false, null, null, false, null, null, null, false,
                            null, null, null, null, null, null, false, null, false, null, null, null, null, false,
                            0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false,
                            null, null, false, null, null, null, 1073741823, -1, 4095)));
                    return Unit.INSTANCE;
                }
                case 24: {
                    ResultKt.throwOnFailure(obj);
                    Context applicationContext = ((Context) this.receiver).getApplicationContext();
                    String savedKey = LicenseManager.getSavedKey();
                    Serializable serializable;
                    // A non-empty saved key syncs that one subscription. Otherwise every
                    // subscription is synced and the int status code is boxed, so the sink
                    // receives either kind of result in the same ResultBox.
                    if (savedKey.length() > 0) {
                        serializable = VpnConnector.syncSubscription(applicationContext, savedKey, "NovaPulse", true, new ActivationCallback(1));
                    } else {
                        int statusCode = VpnConnector.syncAllSubscriptions(applicationContext);
                        serializable = new Integer(statusCode);
                    }
                    ((ResultSink) this.argument).deliver(new ResultBox(serializable));
                    return Unit.INSTANCE;
                }
                case 27:
                    // Label 27 is handled in a separate method so that the scope and activity
                    // casts stay out of the shared switch.
                    return refreshSubEditState(obj);
                default:
                    // Labels 0-7, 10, 13, 16, 17, 21-23, 25, 26 and the default copied library
                    // internals (CameraX camera-pipe: camera-id probing, frame-rate check, camera list,
                    // capture-mode and AE/AF/AWB settings; event and listener dispatch, cancel callbacks,
                    // source lookup, a serial job slot and a batch collector; DataStore's versioned state
                    // and migration key check; kotlinx's runInterruptible and blocking bridge; the
                    // material3 drawer reset; a TextFieldState edit; a double launch). Nothing of the app
                    // builds them.
                    throw new UnsupportedOperationException("SuspendTaskLambda label " + this.stateLabel);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws. Declaring a RuntimeException return only lets this
            // statement be written as a throw, so the compiler accepts that the branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by create for labels whose receiver comes from invoke. receiver stays null until create
     * assigns it.
     */
    public SuspendTaskLambda(Object argument, Continuation continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.argument = argument;
    }

    /**
     * Same fields as the first constructor, with the continuation passed first.
     */
    public SuspendTaskLambda(Continuation continuation, Object receiver, Object argument, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.receiver = receiver;
        this.argument = argument;
    }

    /** Rethrows any throwable without wrapping it, checked ones included. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T means the compiler requires no throws clause for checked
        // exceptions, and at runtime the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
