package com.belvetec.ang.ui.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.AppPermission;
import app.core.Composer;
import kotlin.Unit;

/** A permission asked through the helper base: its callback runs once the user grants it. */
@RunWith(RobolectricTestRunner.class)
public class HelperBaseComponentActivityTest {
    public static final class Screen extends HelperBaseComponentActivity {
        @Override
        public void renderContent(int changedFlags, Composer composer) {
        }
    }

    @Test
    public void askedPermissionRunsItsCallbackWhenGranted() {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        int[] runs = {0};
        activity.requestPermission(AppPermission.POST_NOTIFICATIONS, () -> {
            runs[0]++;
            return Unit.INSTANCE;
        });
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.POST_NOTIFICATIONS"}, request.requestedPermissions);
        assertEquals(0, runs[0]);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(1, runs[0]);
    }
}
