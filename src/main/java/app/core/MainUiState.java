/*
 * The class is an immutable snapshot of the main screen state: server groups, selection, run and
 * test flags, connection status, a locate target, dialog and layout flags, a share bitmap and scan
 * progress. The constructor rejects a null groups list or status, and the other reference fields
 * may be null. copy builds a new snapshot in which each field comes from either a template or an
 * argument, chosen bit by bit from a mask. equals, hashCode and toString cover all fourteen
 * fields.
 */
package app.core;

import android.graphics.Bitmap;

import com.belvetec.ang.dto.LocateTarget;

import java.util.ArrayList;
import java.util.List;

public final class MainUiState {
    /**
     * The stability flags that the home's tab calls (ScreenContent) pass under this name: those of
     * the home's state, UpdateUiState.
     */
    public static final int STABILITY = UpdateUiState.STABILITY;
    public final List<com.belvetec.ang.dto.GroupMapItem> groups;
    public final String selectedGroupId;
    public final String selectedGuid;
    public final boolean isRunning;
    public final boolean isTesting;
    public final ConnectionStatus status;
    public final LocateTarget locateTarget;
    public final boolean confirmRemove;
    public final boolean doubleColumnDisplay;
    /**
     * The field may be null: hashCode counts a null bitmap as 0.
     */
    public final Bitmap shareQRCodeBitmap;
    public final boolean isScanning;
    /**
     * The two progress counters are stored as given. Nothing checks that they are non-negative or
     * that scanDone stays within scanTotal.
     */
    public final int scanDone;
    public final int scanTotal;
    public final String scanBestIp;

    public MainUiState(List groups, String selectedGroupId, String selectedGuid, boolean isRunning,
                       boolean isTesting, ConnectionStatus status, LocateTarget locateTarget,
                       boolean confirmRemove, boolean doubleColumnDisplay, Bitmap shareQRCodeBitmap,
                       boolean isScanning, int scanDone, int scanTotal, String scanBestIp) {
        // Only groups and status are checked, so hashCode can dereference both without a null
        // test. The other reference fields may be null.
        if (groups == null) {
            throw new NullPointerException("groups");
        }
        if (status == null) {
            throw new NullPointerException("status");
        }
        this.groups = groups;
        this.selectedGroupId = selectedGroupId;
        this.selectedGuid = selectedGuid;
        this.isRunning = isRunning;
        this.isTesting = isTesting;
        this.status = status;
        this.locateTarget = locateTarget;
        this.confirmRemove = confirmRemove;
        this.doubleColumnDisplay = doubleColumnDisplay;
        this.shareQRCodeBitmap = shareQRCodeBitmap;
        this.isScanning = isScanning;
        this.scanDone = scanDone;
        this.scanTotal = scanTotal;
        this.scanBestIp = scanBestIp;
    }

    // Each set bit in flags keeps the corresponding field of from
    public static MainUiState copy(MainUiState from, ArrayList groups, String selectedGroupId,
                                    String selectedGuid, boolean isRunning, boolean isTesting,
                                    ConnectionStatus status, LocateTarget locateTarget,
                                    boolean confirmRemove, boolean doubleColumnDisplay,
                                    Bitmap shareQRCodeBitmap, boolean isScanning, int scanDone,
                                    int scanTotal, String scanBestIp, int flags) {
        // Bit k selects field k in declaration order, from 1 for groups up to 8192 for scanBestIp.
        // Example: flags = 33 (1 + 32) takes groups and status from the template and all other
        // fields from the arguments. A caller may then pass null for groups, because that argument
        // is never read. flags = 16383 sets all fourteen bits and reproduces every field of the
        // template.
        List finalGroups = (flags & 1) != 0 ? from.groups : groups;
        String finalSelectedGroupId = (flags & 2) != 0 ? from.selectedGroupId : selectedGroupId;
        String finalSelectedGuid = (flags & 4) != 0 ? from.selectedGuid : selectedGuid;
        boolean finalIsRunning = (flags & 8) != 0 ? from.isRunning : isRunning;
        boolean finalIsTesting = (flags & 16) != 0 ? from.isTesting : isTesting;
        ConnectionStatus finalStatus = (flags & 32) != 0 ? from.status : status;
        LocateTarget finalLocateTarget = (flags & 64) != 0 ? from.locateTarget : locateTarget;
        boolean finalConfirmRemove = (flags & 128) != 0 ? from.confirmRemove : confirmRemove;
        boolean finalDoubleColumnDisplay = (flags & 256) != 0 ? from.doubleColumnDisplay : doubleColumnDisplay;
        Bitmap finalShareQRCodeBitmap = (flags & 512) != 0 ? from.shareQRCodeBitmap : shareQRCodeBitmap;
        boolean finalIsScanning = (flags & 1024) != 0 ? from.isScanning : isScanning;
        int finalScanDone = (flags & 2048) != 0 ? from.scanDone : scanDone;
        int finalScanTotal = (flags & 4096) != 0 ? from.scanTotal : scanTotal;
        String finalScanBestIp = (flags & 8192) != 0 ? from.scanBestIp : scanBestIp;

        // The checks run on the merged values in the order groups, selectedGroupId, status. When
        // several are null, the message names the first one in that order.
        if (finalGroups == null) {
            throw new NullPointerException("groups");
        }
        // copy also rejects a null selectedGroupId, which the constructor does not check.
        if (finalSelectedGroupId == null) {
            throw new NullPointerException("selectedGroupId");
        }
        if (finalStatus == null) {
            throw new NullPointerException("status");
        }
        return new MainUiState(finalGroups, finalSelectedGroupId, finalSelectedGuid, finalIsRunning,
                finalIsTesting, finalStatus, finalLocateTarget, finalConfirmRemove,
                finalDoubleColumnDisplay, finalShareQRCodeBitmap, finalIsScanning, finalScanDone,
                finalScanTotal, finalScanBestIp);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cuts the comparison, and any object that is not a MainUiState is unequal.
        // After that, reference fields go through AppUtils.objectsEqual and primitives are
        // compared with ==, across the same fourteen fields that hashCode mixes.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainUiState)) {
            return false;
        }
        MainUiState other = (MainUiState) obj;
        return AppUtils.objectsEqual(this.groups, other.groups)
                && AppUtils.objectsEqual(this.selectedGroupId, other.selectedGroupId)
                && AppUtils.objectsEqual(this.selectedGuid, other.selectedGuid)
                && this.isRunning == other.isRunning
                && this.isTesting == other.isTesting
                && AppUtils.objectsEqual(this.status, other.status)
                && AppUtils.objectsEqual(this.locateTarget, other.locateTarget)
                && this.confirmRemove == other.confirmRemove
                && this.doubleColumnDisplay == other.doubleColumnDisplay
                && AppUtils.objectsEqual(this.shareQRCodeBitmap, other.shareQRCodeBitmap)
                && this.isScanning == other.isScanning
                && this.scanDone == other.scanDone
                && this.scanTotal == other.scanTotal
                && AppUtils.objectsEqual(this.scanBestIp, other.scanBestIp);
    }

    @Override
    public final int hashCode() {
        // groups and status are dereferenced directly, which relies on the constructor's null
        // checks. Example: an empty groups list has List.hashCode 1, so the running value starts
        // at 31.
        int result = this.groups.hashCode() * 31;
        result = StringHashMixer.addString(this.selectedGroupId, result, 31);
        String selectedGuid = this.selectedGuid;
        // Nullable fields add 0 when absent. Each step adds a field's contribution and multiplies
        // by 31 before the next field is mixed in, so field order affects the result.
        result = HashMixer.addBoolean(HashMixer.addBoolean((result + (selectedGuid == null ? 0 : selectedGuid.hashCode())) * 31, 31, this.isRunning), 31, this.isTesting);
        result = (this.status.hashCode() + result) * 31;
        LocateTarget locateTarget = this.locateTarget;
        result = HashMixer.addBoolean(HashMixer.addBoolean((result + (locateTarget == null ? 0 : locateTarget.hashCode())) * 31, 31, this.confirmRemove), 31, this.doubleColumnDisplay);
        Bitmap bitmap = this.shareQRCodeBitmap;
        result = HashMixer.addBoolean((result + (bitmap == null ? 0 : bitmap.hashCode())) * 31, 31, this.isScanning);
        result = HashMixer.addInt(this.scanDone, result, 31);
        result = HashMixer.addInt(this.scanTotal, result, 31);
        String scanBestIp = this.scanBestIp;
        // scanBestIp is added last with no trailing multiply.
        return result + (scanBestIp != null ? scanBestIp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields appear as name=value pairs in declaration order. The groups list and the bitmap
        // are rendered through their own toString.
        return "MainUiState(" +
                "groups=" + this.groups + ", " +
                "selectedGroupId=" + this.selectedGroupId + ", " +
                "selectedGuid=" + this.selectedGuid + ", " +
                "isRunning=" + this.isRunning + ", " +
                "isTesting=" + this.isTesting + ", " +
                "status=" + this.status + ", " +
                "locateTarget=" + this.locateTarget + ", " +
                "confirmRemove=" + this.confirmRemove + ", " +
                "doubleColumnDisplay=" + this.doubleColumnDisplay + ", " +
                "shareQRCodeBitmap=" + this.shareQRCodeBitmap + ", " +
                "isScanning=" + this.isScanning + ", " +
                "scanDone=" + this.scanDone + ", " +
                "scanTotal=" + this.scanTotal + ", " +
                "scanBestIp=" + this.scanBestIp + ")";
    }
}
