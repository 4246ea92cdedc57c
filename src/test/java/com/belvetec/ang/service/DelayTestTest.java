package com.belvetec.ang.service;

import static com.belvetec.ang.service.CoreServiceTest.idle;
import static com.belvetec.ang.service.CoreServiceTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.core.AppStore;
import app.core.ConfigType;
import app.core.LauncherManager;
import app.core.MainViewModel;
import app.core.MmkvManager;
import app.core.ServiceHelper;
import app.core.UpdateUiState;
import com.belvetec.ang.dto.TestServiceMessage;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Real delay tests against local listeners: a list test (key 7) stores a positive delay for the
 * two servers whose port accepts and -1 for the closed one, and the running server's test (key 6)
 * shows its latency on the home.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayTestTest {
    private ServerSocket first;
    private ServerSocket second;
    private ActivityScenario<QuietStormActivity> home;

    @After
    public void tearDown() throws Exception {
        if (home != null) home.close();
        if (first != null) first.close();
        if (second != null) second.close();
        LauncherManager.setLicenseSession(null);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    static int closedPort() throws Exception {
        try (ServerSocket probe = new ServerSocket(0)) {
            return probe.getLocalPort();
        }
    }

    @Test
    public void listTestStoresDelaysAndSortsByThem() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        first = new ServerSocket(0);
        second = new ServerSocket(0);
        String closed = profile("closed", ConfigType.VLESS, "127.0.0.1", closedPort());
        String a = profile("a", ConfigType.VMESS, "127.0.0.1", first.getLocalPort());
        String b = profile("b", ConfigType.TROJAN, "127.0.0.1", second.getLocalPort());
        List<String> guids = Arrays.asList(closed, a, b);

        new AppStore(app).send(new TestServiceMessage(7, "", guids, false));
        await(() -> guids.stream().allMatch(g -> MmkvManager.getTestDelay(g) != 0));
        assertTrue(MmkvManager.getTestDelay(a) > 0);
        assertTrue(MmkvManager.getTestDelay(b) > 0);
        assertEquals(-1, MmkvManager.getTestDelay(closed));

        MmkvManager.sortByTestDelay("");
        List<String> sorted = MmkvManager.getAllGuids();
        assertEquals(closed, sorted.get(2));
    }

    @Test
    public void runningServerDelayShowsOnTheHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        first = new ServerSocket(0);
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600);
        MmkvManager.setSelectedServer(profile("a", ConfigType.VLESS, "127.0.0.1", first.getLocalPort()));
        home = ActivityScenario.launch(QuietStormActivity.class);
        AtomicReference<MainViewModel> model = new AtomicReference<>();
        home.onActivity(activity -> model.set(activity.getViewModel()));
        Robolectric.buildService(CoreVpnService.class, new Intent(app, CoreVpnService.class)).create().startCommand(0, 1);
        idle();

        ServiceHelper.sendCommand(app, "com.quietstorm.ng.action.service", 6, "");
        await(() -> ((UpdateUiState) model.get().uiState.getValue()).connectedLatencyMs != null);
        assertTrue(((UpdateUiState) model.get().uiState.getValue()).connectedLatencyMs > 0);
    }
}
