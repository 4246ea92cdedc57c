/*
 * Tests HelperBaseComponentActivity's result and permission plumbing through a Screen whose
 * renderContent draws nothing. The Screen registers a result launcher as a field, and its callback
 * stores each ActivityResultData it receives. Robolectric's shadow captures the intent that was
 * started or the permission request that was made. The test then feeds back a result or a grant
 * and checks the callback.
 */
package com.belvetec.ang.ui.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ActivityContract;
import app.core.ActivityLauncher;
import app.core.ActivityResultData;
import app.core.AppPermission;
import app.core.Composer;
import kotlin.Unit;

/**
 * The helper base: a screen started for a result hands that result to its callback (as MainActivity
 * does for the VPN consent), and an asked permission runs its callback once granted.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperBaseComponentActivityTest {
    public static final class Screen extends HelperBaseComponentActivity {
        public final List<ActivityResultData> results = new ArrayList<>();
        /**
         * The callback receives an untyped value and casts it, so results records each delivery in
         * arrival order.
         */
        public final ActivityLauncher launcher =
                registerForResult(result -> results.add((ActivityResultData) result), new ActivityContract(3));

        @Override
        public void renderContent(int changedFlags, Composer composer) {
        }
    }

    @Test
    public void startedScreenReturnsItsResultToTheCallback() {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        Intent consent = new Intent("android.net.VpnService");
        // Launching starts the consent intent, which the shadow records as the next started
        // activity.
        activity.launcher.launch(consent);
        Intent data = new Intent().putExtra("k", "v");
        // The recorded intent is replayed so the result matches this launch. The "k" extra then
        // checks that the data reaches the callback intact.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        assertEquals(1, activity.results.size());
        assertEquals(Activity.RESULT_OK, activity.results.get(0).resultCode);
        assertEquals("v", activity.results.get(0).data.getStringExtra("k"));
    }

    @Test
    public void askedPermissionRunsItsCallbackWhenGranted() {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        // A one-element array, because the lambda can only capture effectively final locals yet
        // has to count its runs.
        int[] runs = {0};
        activity.requestPermission(AppPermission.POST_NOTIFICATIONS, () -> {
            runs[0]++;
            // The callback is a Kotlin function type returning Unit, so Java must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Captures the request code and permission names the base passed to the system.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        // The callback does not run on request, only after a grant.
        assertEquals(0, runs[0]);

        // Answers with the same request code, which is how the base matches the grant to its
        // pending callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs[0]);
    }
}
