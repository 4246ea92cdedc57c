package com.belvetec.ang.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.core.ActivityLauncher;
import app.core.AppPermission;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base for screens that wait on other screens or on the user: result launchers and runtime
 * permissions, each answered through a callback.
 */
public abstract class HelperBaseComponentActivity extends BaseComponentActivity {
    /** Run when the permission asked last is granted; a refusal drops it. */
    public Function0<?> onPermissionGranted;

    /** Registered with the activity, as every launcher must be before it starts. */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                Function0<?> callback = onPermissionGranted;
                onPermissionGranted = null;
                if (granted && callback != null) {
                    callback.invoke();
                }
            });

    /** The QR scanner screen (ScannerActivity), by name. It returns its text under SCAN_RESULT. */
    public static final String SCANNER_ACTIVITY = "com.belvetec.ang.ui.ScannerActivity";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** Given the picked content's Uri, or null; the picker opened last answers it. */
    public Function1<Object, ?> onContentPicked;

    public final ActivityResultLauncher<String> contentLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
                Function1<Object, ?> callback = onContentPicked;
                onContentPicked = null;
                if (callback != null) {
                    callback.invoke(uri);
                }
            });

    /** Given the scanned text, or null when the scanner closed without one. */
    public Function1<Object, ?> onScanned;

    public final ActivityResultLauncher<Intent> scannerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                Function1<Object, ?> callback = onScanned;
                onScanned = null;
                if (callback != null) {
                    Intent data = result.getData();
                    callback.invoke(result.getResultCode() == Activity.RESULT_OK && data != null ? data.getStringExtra(SCAN_RESULT) : null);
                }
            });

    /** Lets the user pick content of mimeType; onPicked gets its Uri, or null when none is picked. */
    @SuppressWarnings("unchecked")
    public final void pickContent(String mimeType, Function1 onPicked) {
        onContentPicked = onPicked;
        contentLauncher.launch(mimeType);
    }

    /** pickContent of any type. */
    public static void startWithCallback(HelperBaseComponentActivity activity, Function1 onPicked) {
        activity.pickContent("*/*", onPicked);
    }

    /** Opens the QR scanner; onScanned gets the text it read, or null. */
    @SuppressWarnings("unchecked")
    public final void runWhenReady(Function1 onScanned) {
        this.onScanned = onScanned;
        scannerLauncher.launch(new Intent().setClassName(this, SCANNER_ACTIVITY));
    }

    /** runWhenReady under the name UserAssetRunnable calls. */
    public final void runWithCallback(Function1 onScanned) {
        runWhenReady(onScanned);
    }

    /** registerForActivityResult with the callback first; call it before the activity starts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ActivityLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new ActivityLauncher(registerForActivityResult(contract, callback));
    }

    /** Runs onGranted at once when the permission is held or not needed here, else asks for it. */
    public final void requestPermission(AppPermission permission, Function0<?> onGranted) {
        if (!permission.needsRequest()
                || ContextCompat.checkSelfPermission(this, permission.permission()) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke();
            return;
        }
        onPermissionGranted = onGranted;
        permissionLauncher.launch(permission.permission());
    }
}
