package com.belvetec.ang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.core.ConfigType;
import app.core.LauncherManager;
import app.core.MmkvManager;
import app.core.NetworkUtils;
import com.belvetec.ang.dto.entities.ProfileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Starting the selected server runs the core in the VPN service; the logout's forced stop ends it. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    @Test
    public void selectedServerRunsCoreUntilStopped() {
        Application app = ApplicationProvider.getApplicationContext();
        ProfileItem item = ProfileItem.create(ConfigType.VLESS);
        item.setServer("example.com");
        item.setServerPort("443");
        String guid = MmkvManager.saveProfile(item, "");

        NetworkUtils.startServiceFrom(app, guid);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoreVpnService.class.getName(), started.getComponent().getClassName());

        ServiceController<CoreVpnService> controller = Robolectric.buildService(CoreVpnService.class, started).create().startCommand(0, 1);
        CoreVpnService service = controller.get();
        assertTrue(service.core.controller.getIsRunning());

        LauncherManager.stopCore(app);
        assertFalse(service.core.controller.getIsRunning());
        assertEquals("stopped", service.core.status);
    }
}
