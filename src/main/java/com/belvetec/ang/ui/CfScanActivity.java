/*
 * Runs a two-stage IP scan screen from broadcasts sent by a scan service. The activity holds
 * observable state that the screen content reads: the phase, the chosen ISP, discovery rows and
 * counters, scan rows and counters, the best IP and the ISP options. A receiver registered in
 * onCreate updates this state as progress and finish broadcasts arrive. Discovery progress upserts
 * range rows by CIDR, and discovery finish either returns to ISP selection or resets the scan
 * state and starts the scan service. Scan progress upserts result rows by IP, and scan finish
 * records the best IP and reorders the results. onResume reloads the ISP options and restores the
 * phase of a session still held by the service.
 */
package com.belvetec.ang.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.belvetec.ang.service.CfScanService;

import java.util.List;
import java.util.ListIterator;

import app.core.ActivityHelper;
import app.core.AppHelper;
import app.core.ComparatorWrapper;
import app.core.Content;
import app.core.ContentHost;
import app.core.IntState;
import app.core.ListUtils;
import app.core.MutableState;
import app.core.ProviderStatus;
import app.core.RangeRow;
import app.core.ScanPhase;
import app.core.ScanScreenContent;
import app.core.ScanSession;
import app.core.ScanState;
import app.core.SortOrder;
import app.core.StateFactory;
import app.core.StateList;
import app.core.StateListIterator;
import app.core.TypedItem;

public final class CfScanActivity extends ComponentActivity {
    public static final int $stable = 0;
    /** The no-op marker the scan actions read first (ScanActionHandler). */
    public static final int INITIAL_STATE = 0;
    /**
     * Read from the launching intent in onCreate, where a null value ends the activity before
     * anything is registered. Each scan started from this screen is given this value.
     */
    public String guid;
    /**
     * Current step of the flow. It starts at ISP_SELECT, the only phase onResume will overwrite
     * from a running session.
     */
    public final MutableState phase = StateFactory.mutableStateOf(ScanPhase.ISP_SELECT);
    public final MutableState isp = StateFactory.mutableStateOf("");
    /**
     * Discovery rows, one per CIDR; a repeat broadcast for a listed range replaces its row in
     * place.
     */
    public final StateList discoveryResults = new StateList();
    public final IntState discoveryDone = new IntState(0);
    public final IntState discoveryTotal = new IntState(0);
    /**
     * Incremented once for each discovery broadcast whose responded flag is true, including
     * repeats for a CIDR already listed; nothing in this class resets it.
     */
    public final IntState respondedCount = new IntState(0);
    /**
     * Scan result rows, one per IP, upserted by progress broadcasts and reordered when the scan
     * finishes.
     */
    public final StateList scanResults = new StateList();
    public final IntState scanDone = new IntState(0);
    /**
     * Starts at 30, the same fallback used when a scan progress broadcast omits total.
     */
    public final IntState scanTotal = new IntState(30);
    /**
     * Null until a scan finishes, and set back to null when a new scan starts.
     */
    public final MutableState bestIp = StateFactory.mutableStateOf(null);
    public final StateList ispOptions = new StateList();
    /**
     * Each action is matched by its string hash and then confirmed with equals. Intents without an
     * action, and unknown actions, change nothing.
     */
    public final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                switch (action.hashCode()) {
                    case 891579622:
                        if (action.equals("com.quietstorm.ng.SCAN_PROGRESS")) {
                            String stringExtra = intent.getStringExtra("ip");
                            if (stringExtra != null) {
                                // Latency falls back to -1 when absent, upload and download to 0.
                                long longExtra = intent.getLongExtra("latency", -1L);
                                long longExtra2 = intent.getLongExtra("upload", 0L);
                                long longExtra3 = intent.getLongExtra("download", 0L);
                                boolean booleanExtra = intent.getBooleanExtra("success", false);
                                CfScanActivity.this.scanDone.setIntValue(intent.getIntExtra("done", 0));
                                CfScanActivity.this.scanTotal.setIntValue(intent.getIntExtra("total", 30));
                                // A failed probe is FAIL whatever its numbers. Otherwise an upload
                                // of 80 or more is GOOD and anything lower is MID, so upload 120
                                // gives GOOD and upload 50 gives MID.
                                ProviderStatus providerStatus = !booleanExtra ? ProviderStatus.FAIL : longExtra2 >= 80 ? ProviderStatus.GOOD : ProviderStatus.MID;
                                TypedItem typedItem = new TypedItem(stringExtra, providerStatus, longExtra, longExtra2, longExtra3);
                                StateList results = CfScanActivity.this.scanResults;
                                ListIterator iterator = results.listIterator();
                                // Index of the row with the same ip, or -1
                                int i = 0;
                                while (true) {
                                    StateListIterator rows = (StateListIterator) iterator;
                                    if (rows.hasNext()) {
                                        if (((TypedItem) rows.next()).ip.equals(stringExtra)) {
                                            break;
                                        }
                                        i++;
                                    } else {
                                        i = -1;
                                        break;
                                    }
                                }
                                // Upsert: an IP already listed keeps its position and takes the
                                // new row, while a new IP is appended, which keeps one row per IP.
                                if (i >= 0) {
                                    results.set(i, typedItem);
                                    return;
                                } else {
                                    results.add(typedItem);
                                    return;
                                }
                            }
                            // A scan progress broadcast without an ip is dropped before the done
                            // and total counters are touched.
                            return;
                        }
                        break;
                    case 1653448910:
                        if (action.equals("com.quietstorm.ng.DISC_PROGRESS")) {
                            int intExtra = intent.getIntExtra("done", 0);
                            int intExtra2 = intent.getIntExtra("total", 0);
                            String stringExtra2 = intent.getStringExtra("cidr");
                            // Without a cidr the broadcast is dropped before any counter is
                            // updated.
                            if (stringExtra2 != null) {
                                boolean booleanExtra2 = intent.getBooleanExtra("responded", false);
                                CfScanActivity.this.discoveryDone.setIntValue(intExtra);
                                CfScanActivity.this.discoveryTotal.setIntValue(intExtra2);
                                if (booleanExtra2) {
                                    CfScanActivity.this.respondedCount.setIntValue(CfScanActivity.this.respondedCount.getIntValue() + 1);
                                }
                                StateList ranges = CfScanActivity.this.discoveryResults;
                                ListIterator iterator2 = ranges.listIterator();
                                // Index of the row with the same cidr, or -1
                                int i2 = 0;
                                while (true) {
                                    StateListIterator rows2 = (StateListIterator) iterator2;
                                    if (rows2.hasNext()) {
                                        if (((RangeRow) rows2.next()).cidr.equals(stringExtra2)) {
                                            break;
                                        }
                                        i2++;
                                    } else {
                                        i2 = -1;
                                        break;
                                    }
                                }
                                // GOOD when the range responded, FAIL otherwise. An existing row
                                // keeps its cidr and position and only takes the new state.
                                ScanState scanState = booleanExtra2 ? ScanState.GOOD : ScanState.FAIL;
                                if (i2 >= 0) {
                                    ranges.set(i2, new RangeRow(((RangeRow) ranges.get(i2)).cidr, scanState));
                                    return;
                                } else {
                                    ranges.add(new RangeRow(stringExtra2, scanState));
                                    return;
                                }
                            }
                            return;
                        }
                        break;
                    case 1856807796:
                        if (action.equals("com.quietstorm.ng.DISC_FINISH")) {
                            int intExtra3 = intent.getIntExtra("count", 0);
                            // ISP options are refreshed on every discovery finish, before the next
                            // phase is chosen.
                            CfScanActivity.this.loadIsps();
                            // A count of zero or less, including a missing count that falls back
                            // to 0, returns the flow to ISP selection without starting a scan.
                            if (intExtra3 <= 0) {
                                CfScanActivity.this.phase.setValue(ScanPhase.ISP_SELECT);
                                return;
                            }
                            CfScanActivity.this.phase.setValue(ScanPhase.SCANNING);
                            // Old results, progress and best IP are cleared before the service
                            // starts, so the new scan's broadcasts fill an empty list; scanTotal
                            // is left for the next progress broadcast to set.
                            CfScanActivity.this.scanResults.clear();
                            CfScanActivity.this.scanDone.setIntValue(0);
                            CfScanActivity.this.bestIp.setValue(null);
                            CfScanActivity cfScanActivity = CfScanActivity.this;
                            // The scan runs for this screen's guid and the ISP currently held in
                            // isp.
                            AppHelper.startScanService(cfScanActivity, cfScanActivity.guid, (String) CfScanActivity.this.isp.getValue());
                            return;
                        }
                        break;
                    case 2016908684:
                        if (action.equals("com.quietstorm.ng.SCAN_FINISH")) {
                            CfScanActivity.this.phase.setValue(ScanPhase.DONE);
                            // A missing best_ip leaves bestIp null.
                            CfScanActivity.this.bestIp.setValue(intent.getStringExtra("best_ip"));
                            // The rows are copied into a new list sorted by the given comparator.
                            // The state list is then cleared and refilled, so observers see the
                            // new order.
                            List list = ListUtils.sortedWith(CfScanActivity.this.scanResults, new ComparatorWrapper(0, new SortOrder(8)));
                            CfScanActivity.this.scanResults.clear();
                            CfScanActivity.this.scanResults.addAll(list);
                            return;
                        }
                        break;
                }
            }
        }
    };

    /**
     * Replaces the contents of ispOptions with the list from ActivityHelper.getIsps. It runs on
     * create, on resume and after discovery finishes, so each of those points works with a fresh
     * list.
     */
    public final void loadIsps() {
        StateList options = ispOptions;
        options.clear();
        options.addAll(ActivityHelper.getIsps(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.guid = getIntent().getStringExtra("guid");
        if (this.guid == null) {
            finish();
            return;
        }
        // The receiver listens only for the two progress actions and the two finish actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quietstorm.ng.DISC_PROGRESS");
        intentFilter.addAction("com.quietstorm.ng.DISC_FINISH");
        intentFilter.addAction("com.quietstorm.ng.SCAN_PROGRESS");
        intentFilter.addAction("com.quietstorm.ng.SCAN_FINISH");
        // 4 = Context.RECEIVER_NOT_EXPORTED
        registerReceiver(this.scanReceiver, intentFilter, 4);
        // Options are filled before the content is attached.
        loadIsps();
        ScanScreenContent screenContent = new ScanScreenContent(this, 0);
        // Attaches the composable content built around this activity.
        ContentHost.setContent(this, new Content(-63423699, screenContent, true));
    }

    @Override
    public final void onDestroy() {
        // The receiver is only registered once a guid was received
        if (this.guid != null) {
            unregisterReceiver(this.scanReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls return the new intent; guid keeps the value read in onCreate.
        setIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadIsps();
        ScanSession session = CfScanService.session;
        ScanSession currentSession = CfScanService.session;
        // Restore the phase of a scan that is still running in the service
        if (currentSession != null && this.phase.getValue() == ScanPhase.ISP_SELECT) {
            // The ISP is restored before the phase. A phase already past ISP_SELECT is never
            // replaced here. Mode "discovery" maps to DISCOVERY, "scan" maps to SCANNING, and any
            // other mode keeps ISP_SELECT.
            this.isp.setValue(currentSession.isp);
            MutableState mutableState = this.phase;
            String str = currentSession.mode;
            mutableState.setValue(str.equals("discovery") ? ScanPhase.DISCOVERY : str.equals("scan") ? ScanPhase.SCANNING : ScanPhase.ISP_SELECT);
        }
    }
}
