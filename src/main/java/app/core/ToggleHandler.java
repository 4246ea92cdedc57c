/*
 * Function1 that dispatches on mode to one of several view-model actions, applying its argument to
 * the receiver bound at construction. Mode 0 refilters a list view model by a query. Modes 1 to 4
 * persist a boolean setting to the key-value store and mirror it into MainViewModel's uiState.
 * Mode 5 starts an update download. In modes 1 to 4 the store write comes before the state update,
 * and the state update uses a compare-and-set retry loop so that concurrent changes to uiState are
 * not lost.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import androidx.work.PeriodicWorkRequest;

import com.belvetec.ang.dto.ApkAssetOption;
import com.belvetec.ang.senpai.SmartOptimizeWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleHandler extends FunctionReferenceBase implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 5 are handled and any other value throws.
     */
    public final int mode;

    /**
     * The base constructor receives arity, flags, owner class, receiver, name and signature in
     * that order, which differs from this constructor's parameter order.
     */
    public ToggleHandler(int arity, Object receiver, Class ownerClass, String f, String sig, int flags, int mode) {
        super(arity, flags, ownerClass, receiver, f, sig);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                String query = (String) obj;
                // A null query throws before any state changes.
                query.getClass();
                ListFilterViewModel viewModel = (ListFilterViewModel) this.receiver;
                // The query is stored before filtering, so the view model's current query and the
                // published list describe the same search.
                viewModel.query = query;
                MutableStateFlow items = viewModel.items;
                List filtered = viewModel.filterItems(query);
                items.getClass();
                items.setValue(filtered);
                return unit;
            }
            case 1: {
                // Modes 1 to 4 take a Boolean argument and a MainViewModel receiver.
                boolean enabled = (Boolean) obj;
                MainViewModel viewModel = (MainViewModel) this.receiver;
                viewModel.getClass();
                // The static reads below make sure the owning classes are initialized.
                MainViewModel.Companion initHolder = MainViewModel.Companion;
                ProfileStore profileStore = MmkvManager.profileStore;
                // Persisted before the UI state changes, so the stored flag already holds the new
                // value when uiState updates.
                MmkvManager.kv().encode("qsn_auto_post_connect_discovery", enabled);
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                UpdateUiState state;
                // Compare-and-set loop: read the current state, build a copy carrying enabled, and
                // retry from a fresh read if another writer replaced the value in between. Across
                // cases, the copy calls differ only in which slot holds the new value and in the
                // trailing integer arguments, so edit the two together.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (UpdateUiState) value;
                } while (!uiState.compareAndSet(current,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                        null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null,
                        null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, enabled, false, false, 0L, null, 0L, null, false, null, false, null, null,
                        false, null, null, null, -1, -268435457, 4095)));
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) obj;
                MainViewModel viewModel = (MainViewModel) this.receiver;
                viewModel.getClass();
                ProfileStore profileStore = MmkvManager.profileStore;
                // The consent-asked flag is set to true whichever way the user chooses.
                MmkvManager.kv().encode("np_2h_optimize_consent_asked", true);
                Context context = viewModel.application;
                // Written before the decodeBool below, so that read sees this value; with enabled
                // true it reads back true and the work is enqueued.
                MmkvManager.kv().encode("qsn_auto_2h_optimize_enabled", enabled);
                if (enabled) {
                    if (MmkvManager.kv().decodeBool("qsn_auto_2h_optimize_enabled", true)) {
                        // Repeats every 2 hours; the fixed unique name ties this schedule to the
                        // cancel in the else branch.
                        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SmartOptimizeWorker.class, 2L, TimeUnit.HOURS).build();
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getClass();
                        WorkHelpers.enqueueUniquePeriodic(WorkScheduler.getInstance(applicationContext), "qsn_smart_2h_optimize", request);
                    }
                } else {
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    // Disabling cancels the unique work by the same name, which stops the 2-hour
                    // schedule.
                    WorkScheduler.getInstance(applicationContext).cancelUniqueWork("qsn_smart_2h_optimize");
                }
                // The same retry loop as in mode 1, with the new value in the next slot.
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                UpdateUiState state;
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (UpdateUiState) value;
                } while (!uiState.compareAndSet(current,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                        null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null,
                        null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, false, enabled, false, 0L, null, 0L, null, false, null, false, null, null,
                        false, null, null, null, -1, -536870913, 4095)));
                return unit;
            }
            case 3: {
                boolean enabled = (Boolean) obj;
                MainViewModel viewModel = (MainViewModel) this.receiver;
                viewModel.getClass();
                ProfileStore profileStore = MmkvManager.profileStore;
                MmkvManager.kv().encode("novapulse_smart_auto_failover", enabled);
                // Turning failover off also stores the armed flag as false; turning it on leaves
                // the armed flag as it was.
                if (!enabled) {
                    MmkvManager.kv().encode("novapulse_smart_failover_armed", false);
                }
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                UpdateUiState state;
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (UpdateUiState) value;
                } while (!uiState.compareAndSet(current,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, false, null, null, null, null,
                        null, null, null, null, 0, false, null, null, false, null, null, null, false, null, null,
                        null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, false, false, enabled, 0L, null, 0L, null, false, null, false, null, null,
                        false, null, null, null, -1, -1073741825, 4095)));
                return unit;
            }
            case 4: {
                boolean enabled = (Boolean) obj;
                MainViewModel viewModel = (MainViewModel) this.receiver;
                viewModel.getClass();
                ProfileStore profileStore = MmkvManager.profileStore;
                MmkvManager.kv().encode("pref_speed_enabled", enabled);
                // The same store-then-update order; here the new value sits earlier in the copy
                // arguments, and the trailing integers differ from the other cases.
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                UpdateUiState state;
                do {
                    Object value;
                    current = value = uiState.getValue();
                    state = (UpdateUiState) value;
                } while (!uiState.compareAndSet(current,
                        UpdateUiState.copy(state, null, false, false, false, false, false, false, false, false, false, 0, null,
                        false, null, false, null, null, null, null, null, 0L, 0L, enabled, null, null, null,
                        null, null, null, null, null, 0, false, null, null, false, null, null, null, false, null,
                        null, null, null, null, null, false, null, false, null, null, null, null, false, 0, 0, null,
                        false, 0L, false, false, false, 0L, null, 0L, null, false, null, false, null, null, false,
                        null, null, null, -4194305, -1, 4095)));
                return unit;
            }
            case 5: {
                ApkAssetOption option = (ApkAssetOption) obj;
                option.getClass();
                MainViewModel viewModel = (MainViewModel) this.receiver;
                viewModel.getClass();
                // A download starts only while uiState reports no download progress; otherwise the
                // call returns without doing anything.
                if (((UpdateUiState) viewModel.uiState.getValue()).updateDownloadProgress == null) {
                    Application application = viewModel.application;
                    CoroutineScope scope = Strings.scopeOf(viewModel);
                    DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
                    // The job is launched in the view model's scope on DispatcherHolder.dispatcher
                    // and gets the ui state flow, the chosen option and the application.
                    BuildersKt.launch(scope, DispatcherHolder.dispatcher, null, UpdateDownloadJob.of(viewModel.uiState, option, application), 2);
                }
                return unit;
            }
            default:
                // Modes 6 (a suspend use case reference), 7 (an ancestor animation node launch), 8 (a
                // callback registry) and the default (a text field's hardware-key handling) copied
                // library internals; nothing of the app builds them.
                throw new UnsupportedOperationException("ToggleHandler mode " + this.mode);
        }
    }
}
