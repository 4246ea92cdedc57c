/*
 * Checks the home's delay test end to end. A real ServerSocket on a free local port acts as the
 * selected profile's server, and the VPN service is started directly. The test sends the service
 * command and waits until the view model's latency is set. It reuses CoreServiceTest's profile and
 * idle helpers and adds await, which polls while idling the main looper.
 */
package com.belvetec.ang.service;

import static com.belvetec.ang.service.CoreServiceTest.idle;
import static com.belvetec.ang.service.CoreServiceTest.profile;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.core.ConfigType;
import app.core.LauncherManager;
import app.core.MainViewModel;
import app.core.MmkvManager;
import app.core.ServiceHelper;
import app.core.UpdateUiState;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home's delay test of the running server (key 6): the latency measured against a local listener shows on the home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class DelayTestTest {
    /**
     * Stays open until tearDown, so the port stays bound while the measurement runs.
     */
    private ServerSocket first;
    private ActivityScenario<QuietStormActivity> home;

    @After
    public void tearDown() throws Exception {
        if (home != null) home.close();
        if (first != null) first.close();
        LauncherManager.setLicenseSession(null);
    }

    /**
     * Rechecks every 20 ms, idling each time, and fails with "timed out" after 20 s. It idles once
     * more after success, so work queued by the last change runs before the caller reads state.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    @Test
    public void runningServerDelayShowsOnTheHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Port 0 lets the system pick a free port, which becomes the profile's port.
        first = new ServerSocket(0);
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600);
        MmkvManager.setSelectedServer(profile("a", ConfigType.VLESS, "127.0.0.1", first.getLocalPort()));
        home = ActivityScenario.launch(QuietStormActivity.class);
        AtomicReference<MainViewModel> model = new AtomicReference<>();
        home.onActivity(activity -> model.set(activity.getViewModel()));
        // The service is started here without the home's connect flow, so the core is already
        // running when the command arrives.
        Robolectric.buildService(CoreVpnService.class, new Intent(app, CoreVpnService.class)).create().startCommand(0, 1);
        idle();

        ServiceHelper.sendCommand(app, "com.quietstorm.ng.action.service", 6, "");
        // The result arrives asynchronously, so the test waits for a non-null latency before
        // reading it.
        await(() -> ((UpdateUiState) model.get().uiState.getValue()).connectedLatencyMs != null);
        // A strictly positive value rules out a zero from an unmeasured result.
        assertTrue(((UpdateUiState) model.get().uiState.getValue()).connectedLatencyMs > 0);
    }
}
