/*
 * Forwards scan progress into a view model's UI state. onProgress stores two progress counts, and
 * onCancelled and onFinished reset them to 0. On a result, onFinished also applies and stores the
 * result's IP for $label, logs it and starts a sort job; without a result it shows a failure
 * toast. Every state change goes through a compare-and-set loop on the same flow.
 */
package app.core;

import androidx.lifecycle.ViewModelKt;
import com.quietstorm.ng.R;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanResultObserver implements ScanListener {
    public final String $label;
    public final ServersViewModel this$0;

    public ScanResultObserver(ServersViewModel serversViewModel, String str) {
        this.this$0 = serversViewModel;
        this.$label = str;
    }

    @Override
    public final void onProgress(int i, int i2, ImportedProfile u) {
        MutableStateFlow mutableStateFlow = this.this$0.get_uiState();
        // retry until the state update wins
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object obj = value;
            // i and i2 go into the copy unchanged. When compareAndSet fails because another writer
            // got in first, the copy is rebuilt from the new value.
            if (mutableStateFlow.compareAndSet(value, MainUiState.copy((MainUiState) obj, null, null, null, false, false, null, null, false, false, null, false, i, i2, null, 10239))) {
                return;
            }
        }
    }

    @Override
    public final void onCancelled() {
        MutableStateFlow mutableStateFlow = this.this$0.get_uiState();
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object obj = value;
            if (mutableStateFlow.compareAndSet(value, MainUiState.copy((MainUiState) obj, null, null, null, false, false, null, null, false, false, null, false, 0, 0, null, 15359))) {
                return;
            }
        }
    }

    @Override
    public final void onFinished(ImportedProfile u) {
        ServersViewModel serversViewModel = this.this$0;
        MutableStateFlow mutableStateFlow = serversViewModel.get_uiState();
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object obj = value;
            // The reset runs before the null check, so both outcomes clear the progress counts.
            if (mutableStateFlow.compareAndSet(value, MainUiState.copy((MainUiState) obj, null, null, null, false, false, null, null, false, false, null, false, 0, 0, null, 15359))) {
                break;
            }
        }
        if (u != null) {
            CloudflareScanner cloudflareScanner = CloudflareScanner.INSTANCE;
            // The IP is applied for $label, then written into state as a separate compare-and-set
            // update, and only then is the sort job launched on the view model's scope with the IO
            // dispatcher.
            cloudflareScanner.applyBestIp(this.$label, u.ip);
            MutableStateFlow mutableStateFlow2 = serversViewModel.get_uiState();
            while (true) {
                Object value2 = mutableStateFlow2.getValue();
                Object obj2 = value2;
                if (mutableStateFlow2.compareAndSet(value2, MainUiState.copy((MainUiState) obj2, null, null, null, false, false, null, null, false, false, null, false, 0, 0, u.ip, 8191))) {
                    break;
                }
            }
            NetworkUtils.logger.log(4, "CFScan", "Best IP applied: " + u.ip + " @ " + u.latencyMs + "ms", null);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(serversViewModel), serversViewModel.getIoDispatcher(), null, new SortTestResultsJob(serversViewModel, 4), 2);
            return;
        }
        // A null result ends with the toast only: no IP is applied and no job starts.
        serversViewModel.showToast(R.string.toast_failure);
    }
}
