/*
 * Handles one String argument from the scan screen, choosing by mode among four actions on the
 * CfScanActivity: start ISP discovery, start an IP scan, apply a chosen IP and close, or delete
 * matching ISP profiles. The first three need the activity's guid and go through
 * AppUtils.throwUninitialized when it is null. Every path returns the shared unit result.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.belvetec.ang.service.CfScanService;
import com.belvetec.ang.ui.CfScanActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ScanActionHandler implements OneArgFunction {
    public final int mode;
    public final CfScanActivity activity;

    public ScanActionHandler(CfScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object raw) {
        switch (mode) {
            case 0: {
                int mode = CfScanActivity.INITIAL_STATE;
                String target = (String) raw;
                // Fails fast with a NullPointerException when the argument is null.
                target.getClass();
                // Resets the discovery results and all three counters and switches the phase
                // before the service starts, so no counts from an earlier run remain.
                activity.isp.setValue(target);
                activity.discoveryResults.clear();
                activity.discoveryDone.setInt(0);
                activity.respondedCount.setInt(0);
                activity.discoveryTotal.setInt(0);
                activity.phase.setValue(ScanPhase.DISCOVERY);
                ScanServiceCompanion service = CfScanService.Companion;
                String guid = this.activity.guid;
                if (guid == null) {
                    AppUtils.throwUninitialized("guid");
                    throw null;
                }
                AppHelper.startDiscoveryScan(activity, guid, target);
                return UnitResult.INSTANCE;
            }
            case 1: {
                int mode = CfScanActivity.INITIAL_STATE;
                String target = (String) raw;
                target.getClass();
                activity.isp.setValue(target);
                // Clears the scan results, the done count and the best IP. It then switches to
                // SCANNING and starts the scan service with the same guid and target.
                activity.scanResults.clear();
                activity.scanDone.setInt(0);
                activity.bestIp.setValue(null);
                activity.phase.setValue(ScanPhase.SCANNING);
                ScanServiceCompanion service = CfScanService.Companion;
                String guid = this.activity.guid;
                if (guid != null) {
                    AppHelper.startScanService(activity, guid, target);
                    return UnitResult.INSTANCE;
                } else {
                    AppUtils.throwUninitialized("guid");
                    throw null;
                }
            }
            case 2: {
                int mode = CfScanActivity.INITIAL_STATE;
                String target = (String) raw;
                target.getClass();
                CloudflareScanner scanner = CloudflareScanner.INSTANCE;
                String guid = this.activity.guid;
                if (guid == null) {
                    AppUtils.throwUninitialized("guid");
                    throw null;
                }
                // Applies the target as the best IP, returns it to the caller under the
                // "applied_ip" extra with RESULT_OK, and finishes the activity.
                CloudflareScanner.applyBestIp(guid, target);
                Intent intent = new Intent();
                intent.putExtra("applied_ip", target);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return UnitResult.INSTANCE;
            }
            default: {
                int mode = CfScanActivity.INITIAL_STATE;
                String target = (String) raw;
                target.getClass();
                Iterable profiles = ActivityHelper.loadProfiles(this.activity);
                Collection result = new ArrayList();
                Iterator it = profiles.iterator();
                while (it.hasNext()) {
                    Object element = it.next();
                    IspInfo isp = (IspInfo) element;
                    // Keeps only profiles whose name does not match the target, so every matching
                    // profile is dropped.
                    if (!StringSearch.matches(isp.name, target)) {
                        result.add(element);
                    }
                }
                // Writes the filtered list to private preferences "isp_profiles" under the key
                // "profiles". apply saves asynchronously, and loadIsps is called right after.
                this.activity.getSharedPreferences("isp_profiles", 0).edit()
                        .putString("profiles", ActivityHelper.serializeProfiles((List<IspInfo>) result))
                        .apply();
                this.activity.loadIsps();
                return UnitResult.INSTANCE;
            }
        }
    }
}
