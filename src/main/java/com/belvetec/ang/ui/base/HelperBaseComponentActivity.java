package com.belvetec.ang.ui.base;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.core.ActivityLauncher;
import app.core.AppPermission;
import kotlin.jvm.functions.Function0;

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
