/*
 * Collects values from several flows and folds each one into MainViewModel's uiState, a
 * MutableStateFlow of UpdateUiState. Each value is written as a copy of the current state, and
 * follow-up work such as loadConfigs, VpnConnector.connect, job cancellation or a failover launch
 * runs only after that write has landed. Service events move the tunnel phase among IDLE,
 * VERIFYING, VERIFIED and FAILED, based on whether the core is running, download traffic, measured
 * delay and the time since pollStartMs. Besides the state, the reducer also writes the view
 * model's refreshJob, pollJob, pollStartMs and cache directly.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import com.quietstorm.ng.R;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.senpai.LicenseManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * kind picks the input: 0 smart-flow state, 1 discovery status, 2 connect-log lines, any other
 * value a service event (ServiceEvent).
 */
public final class VpnStateReducer implements ValueCollector {
    public final int kind;
    /**
     * Every branch reads and writes through this view model: its uiState, jobs, poll timestamp,
     * cache and serverList.
     */
    public final MainViewModel viewModel;

    /**
     * The view model comes first and the kind second, which is the reverse of the field order.
     */
    public VpnStateReducer(MainViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    // Each state update retries until compareAndSet wins; the trailing masks of copy mark the
    // arguments that keep their current value.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MainViewModel mainViewModel = this.viewModel;

        // The phase constants are read once up front so that the branches below can compare by
        // identity.
        TunnelPhase failed = TunnelPhase.FAILED;
        TunnelPhase idle = TunnelPhase.IDLE;
        TunnelPhase verifying = TunnelPhase.VERIFYING;
        TunnelPhase verified = TunnelPhase.VERIFIED;

        switch (this.kind) {
            case 0:
                SmartFlowState smartFlowState = (SmartFlowState) obj;
                MutableStateFlow stateHolder1 = mainViewModel.uiState;
                while (true) {
                    Object value1 = stateHolder1.getValue();
                    // Passes smartFlowState into the copy; the other arguments are placeholders.
                    UpdateUiState updated1 = UpdateUiState.copy((UpdateUiState) value1, null, false, false, false, false,
                            false, false, false, false, false, 0,
                            null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, null, null, null, null, 0, false, null, null, false, smartFlowState, null, null,
                            false, null,
                            null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0,
                            null, false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null,
                            null, false, null, null, null, -1, -17, 4095);
                    if (stateHolder1.compareAndSet(value1, updated1)) {
                        // Configs are reloaded only once the smart flow reports it is no longer
                        // busy, and only after the write succeeded, so the reload sees the new
                        // smart-flow state.
                        if (!smartFlowState.busy) {
                            mainViewModel.loadConfigs();
                        }

                        return UnitValue.INSTANCE;
                    }
                }
            case 1:
                DiscoveryStatus discoveryStatus = (DiscoveryStatus) obj;
                MutableStateFlow stateHolder2 = mainViewModel.uiState;
                while (true) {
                    Object value2 = stateHolder2.getValue();
                    UpdateUiState current2 = (UpdateUiState) value2;
                    // While discovery runs, done, total and cidr are copied from the status and
                    // the running flag keeps its current value. Once it stops, the previous done,
                    // total and cidr are passed back and false is passed for the running flag.
                    boolean active = discoveryStatus.running;
                    UpdateUiState updated2 = UpdateUiState.copy(current2, null, false, false, false, false, false,
                            false, false, false, false, 0, null,
                            false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                            null, null, null, null, 0, false, null, null, false, null, discoveryStatus, null, false,
                            null, null,
                            null, null, null, null, false, null, false, null, null, null, null,
                            active ? current2.isManualDiscoveryRunning : false,
                            active ? discoveryStatus.done : current2.manualDiscoveryDone,
                            active ? discoveryStatus.total : current2.manualDiscoveryTotal,
                            active ? discoveryStatus.cidr : current2.manualDiscoveryCidr, false, 0L, false, false,
                            false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null, -1,
                            -62914593, 4095);
                    if (stateHolder2.compareAndSet(value2, updated2)) {
                        // The provider is read again from uiState after the write, so setProvider
                        // gets activeRangeProvider from the state that now includes this update,
                        // or from a later one.
                        if (!discoveryStatus.running) {
                            MutableStateFlow stateHolder3 = mainViewModel.uiState;
                            mainViewModel.setProvider(((UpdateUiState) stateHolder3.getValue()).activeRangeProvider);
                        }

                        return UnitValue.INSTANCE;
                    }
                }
            case 2:
                // The incoming log lines are merged with the view model's serverList before
                // removing duplicates; serverList itself is not modified here.
                List merged = CollectionUtils.plus(mainViewModel.serverList, (List) obj);
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();

                // Keeps the first entry for each id.
                Iterator it = merged.iterator();
                while (it.hasNext()) {
                    LogEntry entry = (LogEntry) it.next();
                    // The boxed id makes the HashSet compare by value, and add returns false for
                    // an id already seen. For example, ids 5, 7, 5, 9 give the list 5, 7, 9.
                    if (hashSet.add(new Long(entry.id))) {
                        arrayList.add(entry);
                    }
                }

                MutableStateFlow stateHolder4 = mainViewModel.uiState;
                while (true) {
                    Object value4 = stateHolder4.getValue();
                    // Only the deduplicated list is passed in; every other argument is a
                    // placeholder.
                    UpdateUiState updated4 = UpdateUiState.copy((UpdateUiState) value4, null, false, false, false, false,
                            false, false, false, false, false, 0,
                            null, false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null,
                            null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null,
                            null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0,
                            null,
                            false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                            arrayList, null, null, -1, -1, 3583);
                    if (stateHolder4.compareAndSet(value4, updated4)) {
                        return UnitValue.INSTANCE;
                    }
                }
            default:
                ServiceEvent event = (ServiceEvent) obj;

                // ServiceRunning and the other singleton events are matched by equality, and the
                // data-carrying events by instanceof. An event that matches none of the branches
                // reaches Unreachable.fail.
                if (AppUtils.areEqual(event, ServiceRunning.INSTANCE)) {
                    // wasVerified is taken once, before the retry loop, so every retry uses the
                    // phase seen here rather than the phase of the value being replaced.
                    boolean wasVerified = ((UpdateUiState) mainViewModel.uiState.getValue()).tunnelVerificationPhase == verified;
                    MutableStateFlow stateHolder5 = mainViewModel.uiState;
                    while (true) {
                        Object value5 = stateHolder5.getValue();
                        UpdateUiState current5 = (UpdateUiState) value5;
                        // The phase becomes VERIFIED if the tunnel was already verified or
                        // current5 shows download traffic, and VERIFYING otherwise. The latest
                        // switch info is fetched again on every retry.
                        UpdateUiState updated5 = UpdateUiState.copy(current5, null, false, false, false, false, false,
                                false, false, false, false, 0, null,
                                false, null, true, (wasVerified || current5.liveDownloadBps > 0L) ? verified : verifying,
                                null, null, null, null, 0L, 0L,
                                false, null, null, null, null, null, null, null, null, 0, false, null, null, false,
                                null, null, null, false, null, null, null, null, null, null, false, null, false,
                                ServerScreen.latestSwitchInfo(), null, null, null, false, 0, 0, null, false, 0L, false, false,
                                false, 0L, null,
                                0L, null, false, null, false, null, null, false, null, null, null, -49153, -262145,
                                4095);
                        if (stateHolder5.compareAndSet(value5, updated5)) {
                            VpnConnector vpnConnector = VpnConnector.INSTANCE;
                            Application application = mainViewModel.application;
                            ProfileStore profileStore = MmkvManager.store;
                            // Connects using the currently selected profile guid, and only after
                            // the state write has landed.
                            VpnConnector.connect(application, MmkvManager.selectedGuid());

                            mainViewModel.loadConfigs();

                            // Range refresh restarts only on the way into verification; if the
                            // tunnel was already verified, it is left running.
                            if (!wasVerified) {
                                mainViewModel.restartRangesRefresh();
                            }

                            // The break ends the retry loop, and control then reaches the shared
                            // return UnitValue.INSTANCE at the end.
                            mainViewModel.startRefreshIfIdle();
                            break;
                        }
                    }

                } else if (AppUtils.areEqual(event, ServiceStarted.INSTANCE)) {
                    ProfileStore profileStore2 = MmkvManager.store;
                    // The consent flag defaults to false, so the state below receives true (the
                    // negated flag) until consent has been asked.
                    boolean decodeBool = MmkvManager.settings().decodeBool("np_2h_optimize_consent_asked", false);
                    MutableStateFlow stateHolder6 = mainViewModel.uiState;
                    while (true) {
                        Object value6 = stateHolder6.getValue();
                        // Passes VERIFYING as the phase together with the negated consent flag.
                        UpdateUiState updated6 = UpdateUiState.copy((UpdateUiState) value6, null, false, false, false,
                                false, false, false, !decodeBool, false,
                                false, 0, null, false, null, true, verifying, null, null, null, null, 0L, 0L, false,
                                null,
                                null, null, null, null, null, null, null, 0, false, null, null, false, null, null,
                                null,
                                false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                                false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L, null, false, null,
                                false, null, null, false, null, null, null, -49281, -1, 4095);
                        if (stateHolder6.compareAndSet(value6, updated6)) {
                            VpnConnector vpnConnector2 = VpnConnector.INSTANCE;
                            Application application2 = mainViewModel.application;
                            ProfileStore profileStore3 = MmkvManager.store;
                            VpnConnector.connect(application2, MmkvManager.selectedGuid());

                            mainViewModel.loadConfigs();
                            // Unlike ServiceRunning, ServiceStarted always restarts the range
                            // refresh.
                            mainViewModel.restartRangesRefresh();
                            mainViewModel.startRefreshIfIdle();
                            break;
                        }
                    }

                } else if (AppUtils.areEqual(event, ServiceStopped.INSTANCE)
                        || AppUtils.areEqual(event, ServiceNotRunning.INSTANCE)) {
                    // Both jobs are cancelled and their fields cleared, so a later start begins
                    // with no leftover refresh or poll.
                    if (mainViewModel.refreshJob != null) {
                        mainViewModel.refreshJob.cancel(null);
                    }
                    mainViewModel.refreshJob = null;

                    if (mainViewModel.pollJob != null) {
                        mainViewModel.pollJob.cancel(null);
                    }
                    mainViewModel.pollJob = null;

                    // With pollStartMs at zero, the elapsed-time checks in the delay and traffic
                    // branches compute 0 instead of a time since an old start.
                    mainViewModel.pollStartMs = 0L;
                    MutableStateFlow stateHolder7 = mainViewModel.uiState;
                    while (true) {
                        Object value7 = stateHolder7.getValue();
                        UpdateUiState current7 = (UpdateUiState) value7;
                        // Passes IDLE as the phase, an empty string, and the result of
                        // LicenseManager.hasActiveSession().
                        UpdateUiState updated7 = UpdateUiState.copy(current7, null, false, false, false, false, false,
                                false, false,
                                LicenseManager.hasActiveSession(), false, 0, null, false, null, false, idle, null,
                                null, "",
                                null, 0L, 0L, false, null, null, null, null, null, null, null, null, 0, false, null,
                                null, false, null, null, null, false, null, null, null, null, null, null, false,
                                null, false, null, null, null, null, false, 0, 0, null, false, 0L, false, false,
                                false, 0L, null, 0L, null, false, null, false, null, null, false, null, null, null,
                                -4112641, -1, 4095);
                        if (stateHolder7.compareAndSet(value7, updated7)) {
                            // applyPendingNotice runs only after the stopped state is written.
                            mainViewModel.applyPendingNotice();
                            break;
                        }
                    }

                } else if (event instanceof ServiceStartFailed) {
                    ServiceStartFailed failedEvent = (ServiceStartFailed) event;
                    ProfileStore profileStore4 = MmkvManager.store;
                    String selectedGuid = MmkvManager.selectedGuid();
                    Context context = mainViewModel.application;
                    // Auto failover defaults to on and the armed flag defaults to off, so failover
                    // is attempted only after the armed flag has been set to true.
                    boolean autoFailover = MmkvManager.settings().decodeBool("novapulse_smart_auto_failover", true);
                    if (autoFailover && MmkvManager.settings().decodeBool("novapulse_smart_failover_armed", false)) {
                        VpnConnector vpnConnector3 = VpnConnector.INSTANCE;
                        FailoverRetry failoverRetry = new FailoverRetry(29, mainViewModel, context);
                        FailoverFallback failoverFallback = new FailoverFallback(mainViewModel, event, context, 11);
                        // The same two settings are read again here; if they change between the
                        // two reads, the fallback runs instead of the failover task.
                        if (MmkvManager.settings().decodeBool("novapulse_smart_auto_failover", true)
                                && MmkvManager.settings().decodeBool("novapulse_smart_failover_armed", false)) {
                            Context applicationContext = context.getApplicationContext();
                            ProfileItem profileItem = selectedGuid != null ? MmkvManager.decodeProfile(selectedGuid) : null;

                            // Only CDN profiles (or an unknown profile) go through the failover task.
                            if (profileItem == null || ProfileUtils.resolveType(profileItem) == DownloadSource.CDN) {
                                // Any earlier connect job is cancelled before the new failover
                                // task is stored in VpnConnector.connectJob, so only one such job
                                // stays referenced.
                                Job jobHandle = VpnConnector.connectJob;
                                if (jobHandle != null)
                                    jobHandle.cancel(null);
                                VpnConnector.connectJob = CoroutineBuilders.launch(VpnConnector.scope,
                                        null, null, new FailoverTask(applicationContext, selectedGuid, failoverFallback,
                                                failoverRetry, null,
                                                28), 3);
                            } else {
                                // For non-CDN profiles the fallback runs directly. Neither
                                // failover path writes uiState here.
                                failoverFallback.run();
                            }
                        } else {
                            failoverFallback.run();
                        }
                    } else {
                        if (mainViewModel.pollJob != null) {
                            mainViewModel.pollJob.cancel(null);
                        }
                        mainViewModel.pollJob = null;

                        VpnConnector vpnConnector4 = VpnConnector.INSTANCE;
                        VpnConnector.showError(failedEvent.error);
                        String string = context.getString(R.string.novapulse_vpn_start_failed);
                        // getClass() only forces a null check on the resource string.
                        string.getClass();

                        String str = failedEvent.error;
                        // A null error becomes the empty string after trimming.
                        String trimmedMessage = str != null ? StringUtils.trim(str).toString() : null;
                        if (trimmedMessage == null) {
                            trimmedMessage = "";
                        }
                        // The message is the base string alone when the trimmed error is empty or
                        // equal to it. Otherwise it is the base, a colon and the error: an error
                        // of " timeout " gives base + ": timeout".
                        if (trimmedMessage.length() <= 0 || trimmedMessage.equals(string)) {
                            str = string;
                        } else {
                            str = string + ": " + trimmedMessage;
                        }

                        MutableStateFlow stateHolder8 = mainViewModel.uiState;
                        while (true) {
                            Object value8 = stateHolder8.getValue();
                            // Passes IDLE as the phase and the built message.
                            UpdateUiState updated8 = UpdateUiState.copy((UpdateUiState) value8, null, false, false,
                                    false, false, false, false, false,
                                    false, false, 0, null, false, null, false, idle, null, null, null, null, 0L,
                                    0L, false, null, str, null, null, null, null, null, null, 0, false, null,
                                    null, false, null, null, null, false, null, null, null, null, null, null,
                                    false, null, false, null, null, null, null, false, 0, 0, null, false, 0L,
                                    false, false, false, 0L, null, 0L, null, false, null, false, null, null,
                                    false, null, null, null, -19972097, -1, 4095);
                            if (stateHolder8.compareAndSet(value8, updated8)) {
                                break;
                            }
                        }
                    }

                } else if (event instanceof MeasureDelayResult) {
                    MeasureDelayResult delayEvent = (MeasureDelayResult) event;
                    long delayMillis = delayEvent.result.getDelay();
                    String country = delayEvent.result.getCountry();
                    String countryOrEmpty = country != null ? country : "";
                    String trimmedCountry = StringUtils.trim(countryOrEmpty).toString();

                    MutableStateFlow stateHolder9 = mainViewModel.uiState;
                    while (true) {
                        Object value9 = stateHolder9.getValue();
                        UpdateUiState current9 = (UpdateUiState) value9;

                        // The phase goes to IDLE when the core is not running. It goes to VERIFIED
                        // when the tunnel is already verified, download traffic is non-zero or the
                        // delay is non-negative. Otherwise it goes to FAILED or VERIFYING
                        // depending on elapsed time. For example, a running core with delay -1, no
                        // traffic and a poll started 13000 ms ago gives FAILED; with pollStartMs
                        // at 0, elapsed is 0 and the result is VERIFYING.
                        boolean connected = current9.coreRunning;
                        boolean isVerified = current9.tunnelVerificationPhase == verified;
                        long downlinkBytes = current9.liveDownloadBps;
                        Long delay = new Long(delayMillis);
                        long elapsed = mainViewModel.pollStartMs > 0
                                ? System.currentTimeMillis() - mainViewModel.pollStartMs : 0L;

                        // Unverified connections count as failed after 12 seconds.
                        TunnelPhase newState = !connected
                                ? idle
                                : ((isVerified || downlinkBytes > 0 || delay.longValue() >= 0) ? verified
                                        : (elapsed >= 12000 ? failed : verifying));

                        // Once verified, the poll job is cancelled; this check sits inside the
                        // retry loop, so it can run more than once.
                        if (newState == verified && mainViewModel.pollJob != null) {
                            mainViewModel.pollJob.cancel(null);
                        }

                        // A negative delay means no latency, so null is stored.
                        Long latency = delayMillis >= 0 ? new Long(delayMillis) : null;
                        // An empty country after trimming keeps the previously connected country.
                        String countryText = trimmedCountry.length() == 0 ? current9.connectedCountry : trimmedCountry;

                        // A non-negative delay gives text such as "120ms • Japan", or "120ms" when
                        // no country is known. A negative delay shows the result's remarks
                        // instead.
                        String statusText = delayMillis >= 0
                                ? (trimmedCountry.length() > 0)
                                        ? delayMillis + "ms \u2022 " + trimmedCountry
                                        : delayMillis + "ms"
                                : delayEvent.result.getRemarks();

                        // Passes the new phase, latency, country and status text.
                        UpdateUiState updated9 = UpdateUiState.copy(current9, null, false, false, false, false, false,
                                false, false, false, false,
                                0, null, false, null, false, newState, null, latency, countryText, statusText, 0L, 0L,
                                false, null, null,
                                null, null, null, null, null, null, 0, false, null, null, false, null, null,
                                null, false, null, null, null, null, null, null, false, null, false, null, null,
                                null, null, false, 0, 0, null, false, 0L, false, false, false, 0L, null, 0L,
                                null, false, null, false, null, null, false, null, null, null, -950273, -1,
                                4095);
                        if (stateHolder9.compareAndSet(value9, updated9)) {
                            break;
                        }
                    }

                } else if (event instanceof TrafficStats) {
                    MutableStateFlow stateHolder10 = mainViewModel.uiState;
                    while (true) {
                        Object value10 = stateHolder10.getValue();
                        UpdateUiState current10 = (UpdateUiState) value10;

                        boolean connected2 = current10.coreRunning;
                        boolean isVerified2 = current10.tunnelVerificationPhase == verified;
                        TrafficStats trafficEvent = (TrafficStats) event;
                        // Same phase rules as the delay branch, except that traffic comes from
                        // this event and latency from the current state. A stored latency of 0 or
                        // more also counts as verified.
                        long downlink = trafficEvent.down;
                        Long currentLatency = current10.connectedLatencyMs;
                        long elapsed2 = mainViewModel.pollStartMs > 0
                                ? System.currentTimeMillis() - mainViewModel.pollStartMs : 0L;

                        TunnelPhase newState2 = !connected2
                                ? idle
                                : ((isVerified2 || downlink > 0 || (currentLatency != null && currentLatency.longValue() >= 0))
                                        ? verified
                                        : (elapsed2 >= 12000 ? failed : verifying));

                        if (newState2 == verified && mainViewModel.pollJob != null) {
                            mainViewModel.pollJob.cancel(null);
                        }

                        // Passes the new phase together with the down and up byte counts from the
                        // event.
                        UpdateUiState updated10 = UpdateUiState.copy(current10, null, false, false, false, false, false,
                                false, false, false, false,
                                0, null, false, null, false, newState2, null, null, null, null, trafficEvent.down,
                                trafficEvent.up, false,
                                null, null, null, null, null, null, null, null, 0, false, null, null, false,
                                null, null, null, false, null, null, null, null, null, null, false, null, false,
                                null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L,
                                null, 0L, null, false, null, false, null, null, false, null, null, null,
                                -3178497, -1, 4095);
                        if (stateHolder10.compareAndSet(value10, updated10)) {
                            break;
                        }
                    }
                } else if (AppUtils.areEqual(event, StatusCleared.INSTANCE)) {
                    // StatusCleared only reloads configs and leaves uiState untouched.
                    mainViewModel.loadConfigs();
                } else if (event instanceof StatusMessage) {
                    MutableStateFlow stateHolder11 = mainViewModel.uiState;
                    while (true) {
                        Object value11 = stateHolder11.getValue();
                        // Only the event's message is passed in.
                        UpdateUiState updated11 = UpdateUiState.copy((UpdateUiState) value11, null, false, false, false,
                                false, false, false, false, false,
                                false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                                null, null, null, null, null, null, null, null, 0, false, null, null, false,
                                null, null, null, false, null, null, null, null, null, null, false,
                                ((StatusMessage) event).message, false, null, null, null, null, false, 0, 0, null,
                                false, 0L,
                                false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                                null, null, null, -1, -65537, 4095);
                        if (stateHolder11.compareAndSet(value11, updated11)) {
                            break;
                        }
                    }

                } else if (event instanceof StatusDetail) {
                    // The selected guids are read from the state before the update below, which
                    // passes an empty set. Each guid is stamped with the same current time in the
                    // cache.
                    long now = System.currentTimeMillis();
                    Iterator it2 = ((Iterable) ((UpdateUiState) mainViewModel.uiState.getValue()).bulkSelectedGuids).iterator();
                    while (it2.hasNext()) {
                        mainViewModel.cache.put((String) it2.next(), Long.valueOf(now));
                    }

                    MutableStateFlow stateHolder12 = mainViewModel.uiState;
                    while (true) {
                        Object value12 = stateHolder12.getValue();
                        // Passes an empty set and an empty string; configs are reloaded after the
                        // write.
                        UpdateUiState updated12 = UpdateUiState.copy((UpdateUiState) value12, null, false, false, false,
                                false, false, false, false, false,
                                false, 0, null, false, null, false, null, null, null, null, null, 0L, 0L, false,
                                null, null, null, null, null, null, null, null, 0, false, null, null, false,
                                null, null, null, false, null, null, null, null, null, EmptySetValue.INSTANCE, false, "",
                                false,
                                null, null, null, null, false, 0, 0, null, false, 0L, false, false, false, 0L,
                                null, 0L, null, false, null, false, null, null, false, null, null, null, -1,
                                -114689, 4095);
                        if (stateHolder12.compareAndSet(value12, updated12)) {
                            break;
                        }
                    }

                    mainViewModel.loadConfigs();
                } else {
                    // Any other event type ends here, and null is returned instead of
                    // UnitValue.INSTANCE.
                    Unreachable.fail();
                    return null;
                }

                // Every handled service event, including those that leave their retry loop with
                // break, returns UnitValue.INSTANCE here.
                return UnitValue.INSTANCE;
        }
    }
}
