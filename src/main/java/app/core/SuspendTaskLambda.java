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
    public final int stateLabel;

    /**
     * Not final, because create sets it after construction for the labels whose receiver is the
     * incoming object.
     */
    public Object receiver;
    public final Object argument;

    public SuspendTaskLambda(Object receiver, Object argument, Continuation continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Applies AE, AF and AWB modes for the session whose id was requested. A request for an older
     * session is dropped without an error.
     */
    private final Object applyCaptureSettings(Object obj) {
        ResultKt.throwOnFailure(obj);
        CameraController cameraController = (CameraController) this.receiver;
        long requestedSessionId = ((LongHolder) this.argument).value;
        int awbFallback = 1;
        Integer autoMode = 1;
        CaptureSession captureSession = cameraController.session;
        // With no active session the error goes to the controller's error path. Nothing is
        // submitted.
        if (captureSession == null) {
            cameraController.notifyError(new CameraException("Camera is not active."));
        } else {
            boolean isCurrentSession;
            synchronized (cameraController.lock) {
                // The session id is compared under the controller lock, the same lock that guards
                // the exposure fields read next.
                isCurrentSession = requestedSessionId == cameraController.sessionId;
            }
            if (isCurrentSession) {
                int exposureMode;
                int captureMode;
                boolean exposureFlag;
                Integer exposureOverride;
                synchronized (cameraController.lock) {
                    exposureMode = cameraController.exposureMode;
                    captureMode = cameraController.captureMode;
                    exposureFlag = cameraController.exposureFlag;
                    exposureOverride = cameraController.exposureOverride;
                }
                int aeMode = cameraController.resolveAeMode(exposureMode, exposureFlag, exposureOverride);
                int afMode = 4;
                int preferredAfMode;
                // Capture mode 3 prefers continuous-video focus (3). Every other mode prefers
                // continuous-picture focus (4).
                if (captureMode != 1) {
                    preferredAfMode = 3;
                    if (captureMode != 3) {
                        preferredAfMode = 4;
                    }
                } else {
                    preferredAfMode = 4;
                }
                CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                Integer aeValue = CameraModeSupport.supportedAeMode(cameraController.cameraInfo.characteristics, aeMode);
                Pair aePair = new Pair(aeKey, aeValue);
                CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                CharacteristicsSource characteristicsSource = cameraController.cameraInfo.characteristics;
                // fall back from the preferred mode to 4, then to 1, then to 0
                if (CameraModeSupport.afModes(characteristicsSource).contains(preferredAfMode)) {
                    afMode = preferredAfMode;
                } else if (!CameraModeSupport.afModes(characteristicsSource).contains(4)) {
                    afMode = CameraModeSupport.afModes(characteristicsSource).contains(autoMode) ? 1 : 0;
                }
                Integer afValue = afMode;
                Pair afPair = new Pair(afKey, afValue);
                CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                CharacteristicsSource characteristicsSource2 = cameraController.cameraInfo.characteristics;
                // AWB is set to auto (1) when the camera lists it, and otherwise to off (0).
                int awbMode = !CameraModeSupport.awbModes(characteristicsSource2).contains(autoMode)
                        && !CameraModeSupport.awbModes(characteristicsSource2).contains(autoMode) ? 0 : awbFallback;
                Pair[] pairs = new Pair[3];
                pairs[0] = aePair;
                pairs[1] = afPair;
                Integer awbValue = awbMode;
                pairs[2] = new Pair(awbKey, awbValue);
                Map settings = MapUtils.mapOf(pairs);
                try {
                    PendingCapture pendingCapture = captureSession.submit(settings, CaptureTemplate.DEFAULT, CaptureFlags.STANDARD);
                    List listeners;
                    // The listener collection is read under the lock, and the callback is built
                    // outside it.
                    synchronized (cameraController.lock) {
                        listeners = ListUtils.toList(cameraController.listeners);
                    }
                    CallbackLambda callback = new CallbackLambda(22, listeners, cameraController);
                    ((CompletionNotifier) pendingCapture).onComplete(callback);
                } catch (Exception e) {
                    // Any failure while submitting, including from the completion hookup, is
                    // routed to the controller's error path instead of propagating.
                    cameraController.notifyError(e);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes the subscription and marks prefs dirty before launching the follow-up task, so that
     * task runs after the removal.
     */
    private final Object refreshSubEditState(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        ResultKt.throwOnFailure(obj);
        SubEditActivity subEditActivity = (SubEditActivity) this.argument;
        ProxySettings.removeSubscription(subEditActivity.getSubscriptionId());
        AppPrefs.markDirty();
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
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 4:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                return ((SuspendTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                return ((SuspendTaskLambda) create((VersionedEntry) obj, (Continuation) obj2)).invokeSuspend(unit);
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
                return ((SuspendTaskLambda) create((PreferenceSnapshot) obj, (Continuation) obj2)).invokeSuspend(unit);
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
            case 0:
                return new SuspendTaskLambda((EventTarget) this.receiver, (EventHolder) argument, continuation, 0);
            case 1:
                return new SuspendTaskLambda((ListenerGroup) this.receiver, (EventHolder) argument, continuation, 1);
            case 2:
                return new SuspendTaskLambda((CancellableTask) this.receiver, (Callback) argument, continuation, 2);
            case 3:
                return new SuspendTaskLambda((String) this.receiver, (ResultProbe) argument, continuation, 3);
            case 4:
                return new SuspendTaskLambda((SourceLookup) this.receiver, (String) argument, continuation, 4);
            case 5: {
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda((Holder) argument, continuation, 5);
                suspendTaskLambda.receiver = obj;
                return suspendTaskLambda;
            }
            case 6: {
                SuspendTaskLambda suspendTaskLambda2 = new SuspendTaskLambda((VersionedEntry) argument, continuation, 6);
                suspendTaskLambda2.receiver = obj;
                return suspendTaskLambda2;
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
                return new SuspendTaskLambda((LogcatActivity) this.receiver, (Pair) argument, continuation, 9);
            case 10:
                return new SuspendTaskLambda((CapabilityChecker) this.receiver, (List) argument, continuation, 10);
            case 11:
                return new SuspendTaskLambda((String) this.receiver, (ServersViewModel) argument, continuation, 11);
            case 12: {
                SuspendTaskLambda suspendTaskLambda5 = new SuspendTaskLambda((String) argument, continuation, 12);
                suspendTaskLambda5.receiver = obj;
                return suspendTaskLambda5;
            }
            case 13:
                return new SuspendTaskLambda((MenuHolder) this.receiver, (MenuAnimation) argument, continuation, 13);
            case 14:
                return new SuspendTaskLambda((NovaPulseFirebaseMessagingService) this.receiver, (String) argument, continuation, 14);
            case 15:
                return new SuspendTaskLambda((Context) this.receiver, (String) argument, continuation, 15);
            case 16:
                return new SuspendTaskLambda((CameraListSource) this.receiver, (CameraSource) argument, continuation, 16);
            case 17: {
                SuspendTaskLambda suspendTaskLambda6 = new SuspendTaskLambda((BatchCollector) argument, continuation, 17);
                suspendTaskLambda6.receiver = obj;
                return suspendTaskLambda6;
            }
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
            case 22:
                return new SuspendTaskLambda((TextFieldHolder) this.receiver, (ObservableValue) argument, continuation, 22);
            case 23: {
                SuspendTaskLambda suspendTaskLambda8 = new SuspendTaskLambda((Set) argument, continuation, 23);
                suspendTaskLambda8.receiver = obj;
                return suspendTaskLambda8;
            }
            case 24:
                return new SuspendTaskLambda((Context) this.receiver, (ResultSink) argument, continuation, 24);
            case 25:
                // Labels 25 and 26 use the constructor that takes the continuation first. Receiver
                // and argument keep the same meaning as in the other constructor.
                return new SuspendTaskLambda(continuation, (Set) this.receiver, (CameraController) argument, 25);
            case 26:
                return new SuspendTaskLambda(continuation, (CameraController) this.receiver, (LongHolder) argument, 26);
            case 27: {
                SuspendTaskLambda suspendTaskLambda9 = new SuspendTaskLambda((SubEditActivity) argument, continuation, 27);
                suspendTaskLambda9.receiver = obj;
                return suspendTaskLambda9;
            }
            default: {
                // Label 28 is only ever produced here. invoke and invokeSuspend reach it through
                // their default branches.
                SuspendTaskLambda suspendTaskLambda10 = new SuspendTaskLambda((LaunchTarget) argument, continuation, 28);
                suspendTaskLambda10.receiver = obj;
                return suspendTaskLambda10;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.stateLabel) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    ((EventTarget) this.receiver).onEvent(((EventHolder) this.argument).event);
                    return Unit.INSTANCE;
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    Iterator it = ((ListenerGroup) this.receiver).listeners.iterator();
                    while (it.hasNext()) {
                        ((Listener) it.next()).onEvent(((EventHolder) this.argument).event);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    CancellableTask cancellableTask = (CancellableTask) this.receiver;
                    if (cancellableTask != null) {
                        cancellableTask.cancel();
                    }
                    Callback callback = (Callback) this.argument;
                    if (callback != null) {
                        callback.onResult(null);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    String str = (String) this.receiver;
                    // Validation runs outside the try, so an invalid id propagates instead of
                    // being reported.
                    CameraIds.validate(str);
                    ResultProbe resultProbe = (ResultProbe) this.argument;
                    Notifier notifier = resultProbe.notifier;
                    CandidateList candidateList = null;
                    try {
                        ProbeState probeState = (ProbeState) resultProbe.state.getValue();
                        ArrayList arrayList = new ArrayList<>();
                        CameraSlot primary = probeState.primary;
                        if (primary != null) {
                            arrayList.add(new Candidate(primary.source, str));
                        }
                        CameraSlot secondary = probeState.secondary;
                        if (secondary != null) {
                            // A secondary source that cannot serve this id is skipped, and the
                            // primary candidate is kept.
                            try {
                                arrayList.add(new Candidate(secondary.source, str));
                            } catch (UnsupportedOperationException unused) {
                            }
                        }
                        candidateList = new CandidateList(arrayList);
                    } catch (Exception e) {
                        if (e instanceof CameraAccessException) {
                            e.getMessage();
                            CameraAccessException accessException = (CameraAccessException) e;
                            // Maps CameraAccessException reasons to report codes: DISABLED to 3,
                            // DISCONNECTED to 6, ERROR to 0, IN_USE to 1, MAX_CAMERAS_IN_USE to 2,
                            // and any other reason to 11. The report is flagged true.
                            int errorCode = 6;
                            int reason = accessException.getReason();
                            if (reason != 1) {
                                if (reason != 2) {
                                    if (reason != 3) {
                                        if (reason != 4) {
                                            if (reason != 5) {
                                                accessException.toString();
                                                errorCode = 11;
                                            } else {
                                                errorCode = 2;
                                            }
                                        } else {
                                            errorCode = 1;
                                        }
                                    } else {
                                        errorCode = 0;
                                    }
                                }
                            } else {
                                errorCode = 3;
                            }
                            notifier.report(str, true, errorCode);
                        } else if (!(e instanceof IllegalArgumentException) && !(e instanceof SecurityException)
                                && !(e instanceof UnsupportedOperationException)
                                && !(e instanceof NullPointerException)) {
                            // IllegalStateException is neither reported nor rethrown, so the probe
                            // returns null silently. Other exceptions not named above propagate.
                            if (!(e instanceof IllegalStateException)) {
                                throw e;
                            }
                        } else {
                            e.getMessage();
                            // Argument, security, unsupported-operation and null-pointer failures
                            // are all reported with code 9 and the flag false.
                            notifier.report(str, false, 9);
                        }
                    }
                    // Null whenever the state read or the primary candidate failed. A list may
                    // hold zero, one or two candidates, the primary always first.
                    return candidateList;
                }
                case 4:
                    ResultKt.throwOnFailure(obj);
                    return ((SourceLookup) this.receiver).lookup((String) this.argument);
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    Holder holder = (Holder) this.argument;
                    AtomicReference currentJob = holder.currentJob;
                    // Takes the previous job out before launching, so the new job is handed the
                    // previous one and the slot is empty while it starts.
                    Job previousJob = (Job) currentJob.getAndSet(null);
                    Job launchedJob = BuildersKt.launch(coroutineScope, null, null,
                            new ChainedJobLambda(previousJob, holder, null, 27), 3);
                    // Installs the new job only into an empty slot. Returns true on success, and
                    // false if another job got there first. It retries only when the CAS failed
                    // but the slot reads empty again.
                    while (true) {
                        if (currentJob.compareAndSet(null, launchedJob)) {
                            return true;
                        }
                        if (currentJob.get() != null) {
                            return false;
                        }
                    }
                }
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    VersionedEntry entry = (VersionedEntry) this.receiver;
                    return entry instanceof CompletedEntry && entry.version <= ((VersionedEntry) this.argument).version;
                }
                case 7: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext context = coroutineScope.getCoroutineContext();
                    ResultHolder resultHolder = (ResultHolder) this.argument;
                    try {
                        // lets the compiler accept the InterruptedException handler
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        InterruptibleState state = new InterruptibleState();
                        state.cancelHandle = CoroutineContextUtil.onCancellation(CoroutineContextUtil.jobOf(context), true, state);
                        // runs the block while the thread may be interrupted on cancellation
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long stateOffset = InterruptibleState.STATE_OFFSET;
                            // Only states 0, 2 and 3 are accepted. Any other value is treated as
                            // corrupt and aborts. State 0 is confirmed by CAS before the block
                            // runs.
                            int currentState = unsafe.getIntVolatile(state, stateOffset);
                            if (currentState != 0) {
                                if (currentState != 2 && currentState != 3) {
                                    InterruptibleState.invalidState(currentState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(state, stateOffset, currentState, 0)) {
                                continue;
                            }
                            try {
                                // The cancellation handle is cleared in finally, so the interrupt
                                // hook is detached whether the result is returned or thrown.
                                return Outcome.getOrThrow((Outcome) resultHolder.result);
                            } finally {
                                state.clear();
                            }
                        }
                    } catch (InterruptedException e) {
                        // A thread interrupt raised by parent cancellation surfaces as a
                        // CancellationException, so callers treat it as cancellation rather than
                        // failure.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    LifecycleCoroutineScopeImpl observer = (LifecycleCoroutineScopeImpl) this.argument;
                    Lifecycle lifecycle = observer.getLifecycle$lifecycle_common();
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                    } else {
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
                    Object uri = shareData.getFirst();
                    // The uri must be a Parcelable, and the same object is cast to Uri below. Any
                    // other type fails with ClassCastException.
                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) uri);
                    Object title = shareData.getSecond();
                    String subject = (String) title;
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TITLE", subject);
                    // grants read access to the shared uri
                    intent.addFlags(1);
                    // ClipData carries the uri alongside the stream extra, so the read grant
                    // reaches the app picked in the chooser.
                    intent.setClipData(ClipData.newUri(context.getContentResolver(), (CharSequence) title, (Uri) uri));
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.logcat_share)));
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    Iterable list = (List) this.argument;
                    Stats stats = new Stats();
                    for (Entry entry : (Iterable<Entry>) list) {
                        stats.add(entry.options);
                    }
                    // The upper frame-rate bound must exceed 30. Example: 60 gives true, and
                    // exactly 30 gives false.
                    return ((Number) stats.build().streamConfig.getFrameRateRange().getUpper()).intValue() > 30;
                }
                case 11: {
                    Unit unit = Unit.INSTANCE;
                    String subscriptionId = (String) this.receiver;
                    ServersViewModel serversViewModel = (ServersViewModel) this.argument;
                    ResultKt.throwOnFailure(obj);
                    try {
                        SubscriptionUpdateResult result;
                        // An empty id updates every subscription. A non-empty id updates only that
                        // one.
                        if (subscriptionId.length() == 0) {
                            result = FileUtil.updateAll();
                        } else {
                            SubscriptionItem item = ProfileRepository.getSubscription(subscriptionId);
                            // An id with no stored subscription ends silently, with no message and
                            // no reload.
                            if (item == null) {
                                return unit;
                            }
                            SubscriptionCache cache = new SubscriptionCache(subscriptionId, item);
                            result = FileUtil.updateSubscription(cache);
                        }
                        // Three outcomes. A zero total means nothing was found. Only successes
                        // shows the config count. Any failure or skip shows all four counts, e.g.
                        // config 12, success 2, failure 1, skip 0.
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
                        // Server list and state reload only when at least one config came back.
                        if (result.getConfigCount() > 0) {
                            serversViewModel.loadServers(true);
                            serversViewModel.resetState();
                        }
                    } catch (CancellationException e) {
                        // Cancellation is rethrown before the general handler, so a cancelled
                        // update shows no failure toast.
                        throw e;
                    } catch (Exception e) {
                        // Level 6 is android.util.Log.ERROR.
                        AppLogger.instance.log(6, "com.quietstorm.ng", "Subscription update failed", e);
                        serversViewModel.showErrorToast(R.string.toast_failure);
                    }
                    return unit;
                }
                case 12: {
                    String value = (String) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    String key = (String) this.argument;
                    // The value is stored before the change is announced, so a listener reading
                    // the key sees the new value.
                    ProfileRepository.settingsStorage().encode(key, value);
                    AppPrefs.notifyChanged(key);
                    return Unit.INSTANCE;
                }
                case 13:
                    ResultKt.throwOnFailure(obj);
                    // Expansion and offsets reset only while the drawer is closed. In any other
                    // position nothing changes.
                    if ((DrawerPosition) ((MenuHolder) this.receiver).anchoredState.currentValue.getValue() == DrawerPosition.Closed) {
                        MenuAnimation menuAnimation = (MenuAnimation) this.argument;
                        menuAnimation.expanded.setValue(Boolean.TRUE);
                        menuAnimation.offsetX.setFloatValue(0.0F);
                        menuAnimation.offsetY.setFloatValue(0.0F);
                    }
                    return Unit.INSTANCE;
                case 14:
                    ResultKt.throwOnFailure(obj);
                    MessageCenterRepository.INSTANCE.registerPushToken(((NovaPulseFirebaseMessagingService) this.receiver).getApplicationContext(),
                            (String) this.argument, true);
                    return Unit.INSTANCE;
                case 15:
                    ResultKt.throwOnFailure(obj);
                    MessageCenterRepository.INSTANCE.registerPushToken((Context) this.receiver, (String) this.argument, false);
                    return Unit.INSTANCE;
                case 16: {
                    CameraSource cameraSource = (CameraSource) this.argument;
                    CameraListSource cameraListSource = (CameraListSource) this.receiver;
                    ResultKt.throwOnFailure(obj);
                    try {
                        String[] cameraIdList = cameraListSource.cameraManager.getCameraIdList();
                        ArrayList arrayList = new ArrayList<>();
                        for (String cameraId : cameraIdList) {
                            CameraDescriptor descriptor = null;
                            try {
                                // Ids whose descriptor cannot be built are skipped, so the list
                                // may be shorter than the id list or empty.
                                descriptor = CameraDescriptors.fromId(cameraId, null, null);
                            } catch (IllegalArgumentException unused) {
                            }
                            if (descriptor != null) {
                                arrayList.add(descriptor);
                            }
                        }
                        arrayList.toString();
                        // The result is published before the callback, for both success and
                        // failure.
                        cameraListSource.publish(arrayList, null);
                        cameraSource.onSuccess(arrayList);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                        // On failure the published list is null with the exception. onFailure
                        // receives the same exception.
                        cameraListSource.publish(null, e);
                        cameraSource.onFailure(e);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    Object item = this.receiver;
                    BatchCollector collector = (BatchCollector) this.argument;
                    ItemDeque buffer = (ItemDeque) collector.buffer;
                    // The incoming item goes first, followed by items already queued in the
                    // channel in order. The buffer is not cleared here.
                    buffer.addLast(item);
                    ItemChannel channel = (ItemChannel) collector.channel;
                    // takes every item that is already waiting in the channel
                    for (Object next = channel.tryReceive(); !(next instanceof ChannelFailure); next = channel.tryReceive()) {
                        ChannelResults.ensureValue(next);
                        buffer.addLast(next);
                    }
                    Objects.toString(buffer);
                    ((UnaryCallback) collector.consumer).call(buffer);
                    return Unit.INSTANCE;
                }
                case 18: {
                    MainViewModel mainViewModel = (MainViewModel) this.argument;
                    ResultKt.throwOnFailure(obj);
                    String selectedServer = ProfileRepository.getSelectedServer();
                    Iterable serverIds = (List) this.receiver;
                    // Ids to remove are gathered first, then removed. The selected server is
                    // always kept.
                    ArrayList toRemove = new ArrayList<>();
                    for (Object serverId : serverIds) {
                        if (!ObjectChecks.areEqual((String) serverId, selectedServer)) {
                            toRemove.add(serverId);
                        }
                    }
                    int size = toRemove.size();
                    for (int index = 0; index < size; index++) {
                        ProfileRepository.removeServer((String) toRemove.get(index));
                    }
                    MutableStateFlow uiState = mainViewModel.uiState;
                    Object current;
                    // The CAS loop retries until no concurrent update intervened. The trailing
                    // numbers of copy select which fields are replaced.
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            UpdateUiState.copy((UpdateUiState) current, null, false, false, false, false, false, false, false, false, false,
                            0, null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null,
                            null, null, null, null, null, null, 0, false, null, null, false, null, null, null,
                            false, null, null, null, null, EmptySetValue.INSTANCE, null, false, null, false, null, null, null, null,
                            false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                            false, null, null, false, null, null, null, -1, -8193, 4095))) {
                    }
                    mainViewModel.loadConfigs();
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    Context context = ((MainViewModel) this.receiver).context;
                    List ranges = CloudRangeProvider.loadRanges(context, (CdnProvider) this.argument);
                    CdnProvider cloudFront = CdnProvider.CLOUDFRONT;
                    CloudRangeProvider.appContext = context.getApplicationContext();
                    RangeStore cache = CloudRangeProvider.INSTANCE.getStore();
                    long lastSyncedAt;
                    synchronized (cache.getLock()) {
                        // The last sync time is read under the cache lock.
                        lastSyncedAt = cache.get(cloudFront).getLastUpdated();
                    }
                    MutableStateFlow uiState = ((MainViewModel) this.receiver).uiState;
                    CdnProvider provider = (CdnProvider) this.argument;
                    Object current;
                    UpdateUiState state;
                    do {
                        current = uiState.getValue();
                        state = (UpdateUiState) current;
                        // The ranges are applied only if the state still shows the requested
                        // provider. Otherwise the current state is written back unchanged.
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
                    // The click is reported before the messages are reloaded. The unread count
                    // comes from that same reloaded list.
                    MessageCenterRepository.reportEvent(((MessageCenterItem) this.receiver).getId(), "clicked");
                    List messages = MessageCenterRepository.loadMessages();
                    MutableStateFlow uiState = ((MainViewModel) this.argument).uiState;
                    Object current;
                    UpdateUiState state;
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
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineElement element = ((CoroutineScope) this.receiver).getCoroutineContext().get(CoroutineKeys.DISPATCHER_KEY);
                    CoroutineDispatcherHolder dispatcher = (CoroutineDispatcherHolder) element;
                    CompletableDeferredHolder deferred = new CompletableDeferredHolder();
                    // Started UNDISPATCHED so the producer begins on the current thread before any
                    // blocking wait.
                    BuildersKt.startCoroutine(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED,
                            new ChannelLambda(deferred, (Producer) this.argument, null, 14));
                    Object result;
                    // waits for the result, retrying when the blocking wait is interrupted
                    while (!deferred.isCompleted()) {
                        try {
                            // lets the compiler accept the InterruptedException handler
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = RuntimeHelpers.runBlockingOn(dispatcher, new AwaitLambda(deferred, null, 1));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return result;
                    }
                    // Reached when the deferred completed, including after an interrupted wait.
                    // getCompleted is then safe to call without blocking.
                    result = deferred.getCompleted();
                    return result;
                }
                case 22: {
                    ResultKt.throwOnFailure(obj);
                    ObservableValue started = (ObservableValue) this.argument;
                    // Runs only once per flag. started is set only after the edit has finished, so
                    // a failed edit leaves it false and can run again.
                    if (!(Boolean) started.getValue()) {
                        TextFieldHolder textFieldHolder = (TextFieldHolder) this.receiver;
                        SnapshotFlag editingFlag = textFieldHolder.editingFlag;
                        StateSnapshot snapshot = StateSupport.currentSnapshot();
                        UnaryCallback readObserver;
                        if (snapshot != null) {
                            readObserver = snapshot.getReadObserver();
                        } else {
                            readObserver = null;
                        }
                        // The editing flag is read inside a snapshot without its read observer,
                        // then the previous snapshot is restored in finally, so this read is not
                        // tracked.
                        StateSnapshot previous = StateSupport.enter(snapshot);
                        boolean editing;
                        try {
                            editing = (Boolean) editingFlag.getValue();
                        } finally {
                            StateSupport.restore(snapshot, previous, readObserver);
                        }
                        // The flag stays true for the whole edit. A second edit entering meanwhile
                        // fails here instead of interleaving.
                        if (editing) {
                            Errors.illegalState("TextFieldState does not support concurrent or nested editing.");
                        }
                        Boolean trueValue = Boolean.TRUE;
                        editingFlag.setValue(trueValue);
                        EditState editState = new EditState(textFieldHolder.currentValue(), null, null, 14);
                        try {
                            // Moves the selection to offset 0, the start of the text. Example:
                            // selection 3..5 becomes 0..0 with no text change, so only
                            // selectionChanged is true.
                            editState.setSelection(StateSupport.textRange(0, 0));
                            boolean hasChanges;
                            if (((ChangeList) editState.getChangeTracker().changes).size > 0) {
                                hasChanges = true;
                            } else {
                                hasChanges = false;
                            }
                            boolean selectionChanged = !TextRanges.areEqual(editState.selection, textFieldHolder.value.selection);
                            // An undo entry is recorded only for text changes. A selection-only
                            // move commits without touching undo history.
                            if (hasChanges) {
                                textFieldHolder.recordUndo(textFieldHolder.currentValue(), EditState.toValue(editState, 0L, null, 15),
                                        editState.getChangeTracker(), MergePolicy.NeverMerge);
                            }
                            textFieldHolder.commitEdit(editState, hasChanges, selectionChanged);
                        } finally {
                            // Cleared in finally, so a throwing commit cannot leave the field
                            // locked for editing.
                            editingFlag.setValue(Boolean.FALSE);
                            textFieldHolder.finishEditing(false);
                        }
                        started.setValue(trueValue);
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    Iterable keys = (Iterable) ((PreferenceSnapshot) this.receiver).asMap().keySet();
                    ArrayList keyNames = new ArrayList<>(RuntimeHelpers.sizeOrDefault(keys, 10));
                    for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                        keyNames.add(key.name);
                    }
                    Set wanted = (Set) this.argument;
                    boolean result = false;
                    // ALL_KEYS stands for every key
                    if (wanted != MigrationKeys.ALL_KEYS) {
                        Iterable wantedKeys = (Iterable) wanted;
                        if (!(wantedKeys instanceof Collection) || !((Collection) wantedKeys).isEmpty()) {
                            Iterator iterator = wantedKeys.iterator();
                            // The loop keeps going while each wanted key is present. It falls
                            // through to true at the first missing key, and it returns false once
                            // every key has been found.
                            do {
                                if (!iterator.hasNext()) {
                                    return false;
                                }
                            } while (keyNames.contains((String) iterator.next()));
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                    return result;
                }
                case 24: {
                    ResultKt.throwOnFailure(obj);
                    Context applicationContext = ((Context) this.receiver).getApplicationContext();
                    String savedKey = LicenseManager.getSavedKey();
                    Serializable serializable;
                    // A non-empty saved key runs registration. Otherwise only the status code is
                    // fetched. Either result goes to the sink wrapped.
                    if (savedKey.length() > 0) {
                        serializable = VpnConnector.syncSubscription(applicationContext, savedKey, "NovaPulse", true, new ActivationCallback(1));
                    } else {
                        int statusCode = VpnConnector.syncAllSubscriptions(applicationContext);
                        serializable = new Integer(statusCode);
                    }
                    ((ResultSink) this.argument).deliver(new ResultBox(serializable));
                    return Unit.INSTANCE;
                }
                case 25:
                    ResultKt.throwOnFailure(obj);
                    // An empty target set leaves the capture mode untouched.
                    if (!((Set) this.receiver).isEmpty()) {
                        Set targets = (Set) this.receiver;
                        ConfigResolver resolver = new ConfigResolver((Collection) targets, true);
                        ResolvedConfig resolved;
                        // The resolved template counts only when the accumulated stats are valid.
                        // Otherwise capture mode falls back to 1.
                        if (((Stats) resolver.accumulator.getValue()).isValid()) {
                            resolved = (ResolvedConfig) resolver.resolved.getValue();
                        } else {
                            resolved = null;
                        }
                        int captureMode;
                        if (resolved != null) {
                            int templateType = resolved.streamConfig.templateType;
                            // -1 means no template type was resolved
                            if (templateType != -1) {
                                captureMode = templateType;
                            } else {
                                captureMode = 1;
                            }
                        } else {
                            captureMode = 1;
                        }
                        CameraController cameraController;
                        boolean changed = false;
                        // The mode is compared and set under the controller lock, and changed
                        // records whether it differed.
                        synchronized (((CameraController) this.argument).lock) {
                            cameraController = (CameraController) this.argument;
                            if (cameraController.captureMode != captureMode) {
                                cameraController.captureMode = captureMode;
                                changed = true;
                            }
                        }
                        // Settings are reapplied outside the lock, and only on a real change.
                        if (changed) {
                            cameraController.applySettings();
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    return applyCaptureSettings(obj);
                case 27:
                    return refreshSubEditState(obj);
                default: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    LaunchTarget launchTarget = (LaunchTarget) this.argument;
                    // Launches two jobs for the same target. Only the second job is returned to
                    // the caller.
                    BuildersKt.launch(coroutineScope, null, null, new LaunchLambda(launchTarget, null, 2), 3);
                    return BuildersKt.launch(coroutineScope, null, null, new LaunchLambda(launchTarget, null, 3), 3);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The receiver stays null until create assigns the incoming object.
     */
    public SuspendTaskLambda(Object argument, Continuation continuation, int stateLabel) {
        super(2, continuation);
        this.stateLabel = stateLabel;
        this.argument = argument;
    }

    /**
     * The continuation comes first here to keep this overload apart from the receiver-first one.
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
        throw (T) thrown;
    }
}
