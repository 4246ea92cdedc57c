/*
 * Drives the VPN and proxy-only core services under Robolectric with a shadowed
 * VpnService.Builder. Each service is built from the intent the app itself started. The test then
 * parses the config string the core controller received into V2rayConfig and checks it. Profiles
 * are stored through the static profile helper, which DelayTestTest imports along with idle.
 * Queued main-thread work runs only when the main looper is idled here, so the tests idle before
 * reading UI state.
 */
package com.belvetec.ang.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import app.core.ActivityLambda3;
import app.core.ConfigType;
import app.core.JsonHelper;
import app.core.LauncherManager;
import app.core.MainViewModel;
import app.core.MmkvManager;
import app.core.NetworkUtils;
import app.core.StateSource;
import app.core.UpdateUiState;
import com.belvetec.ang.dto.V2rayConfig;
import com.belvetec.ang.dto.entities.ProfileItem;
import com.belvetec.ang.dto.entities.RulesetItem;
import com.belvetec.ang.ui.qsn3d.QuietStormActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.android.controller.ServiceController;

/**
 * Connect and disconnect from the home with a seeded session: the consent-granted connect starts
 * the VPN service, whose core runs the selected profile's outbound (its credentials, transport and
 * TLS too) and whose answer turns the home connected; the home's stop stops the core and the
 * service and the home shows disconnected. In
 * proxy-only mode the proxy-only service is the one started. Stored rulesets reach the core's config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class)
public class CoreServiceTest {
    /**
     * Kept in a field so that tearDown closes it even when an assertion fails first.
     */
    private ActivityScenario<QuietStormActivity> home;

    @After
    public void tearDown() {
        // Clears the prepare result set below, so the consent state does not carry into the next
        // test.
        ShadowVpnService.reset();
        if (home != null) home.close();
        LauncherManager.setLicenseSession(null);
    }

    /**
     * Builds a profile of the given type, stores the port as a string, saves it with an empty
     * second argument and returns the key saveProfile gives back; tests use that key to select or
     * start the profile.
     */
    static String profile(String remarks, ConfigType type, String server, int port) {
        ProfileItem item = ProfileItem.create(type);
        item.setRemarks(remarks);
        item.setServer(server);
        item.setServerPort(String.valueOf(port));
        return MmkvManager.saveProfile(item, "");
    }

    /**
     * Runs every task queued on the main looper at this moment; work posted from other threads
     * afterwards needs another call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeConnectRunsSelectedProfileAndStopDisconnects() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        // The last argument is an epoch-seconds time one hour ahead of now.
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600);
        // This profile is stored but never selected, so the outbound checks below show that the
        // selection reaches the core, not the first stored profile.
        profile("first", ConfigType.VMESS, "127.0.0.1", 10001);
        ProfileItem trojan = ProfileItem.create(ConfigType.TROJAN);
        trojan.setRemarks("second");
        trojan.setServer("127.0.0.2");
        trojan.setServerPort("10002");
        trojan.setPassword("secret");
        trojan.setNetwork("ws");
        trojan.setPath("/ws");
        trojan.setSecurity("tls");
        trojan.setSni("example.com");
        String second = MmkvManager.saveProfile(trojan, "");
        MmkvManager.setSelectedServer(second);
        home = ActivityScenario.launch(QuietStormActivity.class);
        AtomicReference<QuietStormActivity> activity = new AtomicReference<>();
        // onActivity runs on the main thread, and the AtomicReference carries the activity out of
        // the lambda.
        home.onActivity(activity::set);
        MainViewModel model = activity.get().getViewModel();

        // The home's connect (VPN consent already granted) runs the smart flow, which keeps the
        // server the user picked and asks for the VPN service.
        MmkvManager.settings().encode("np_user_explicit_server_choice", true);
        // With a null prepare result, VpnService.prepare returns no consent intent, so the connect
        // goes straight on.
        ShadowVpnService.setPrepareResult(null);
        activity.get().requestVpnPermission();
        Intent started = null;
        // Allows up to 1000 rounds of idling and sleeping 10 ms, about 10 s, because the request
        // for the service comes from work that is not on the test thread.
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedService();
            if (started == null) Thread.sleep(10);
        }
        assertEquals(CoreVpnService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from the same intent
        // and onStartCommand runs with flags 0 and start id 1.
        ServiceController<CoreVpnService> controller = Robolectric.buildService(CoreVpnService.class, started).create().startCommand(0, 1);
        CoreVpnService service = controller.get();
        assertTrue(service.core.controller.getIsRunning());
        // TUN_FD is what the shadow builder's establish reports, so the core was handed the shadow
        // tunnel's descriptor.
        assertEquals(ShadowVpnBuilder.TUN_FD, service.core.controller.getTunFd());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The core was given the selected profile's outbound.
        V2rayConfig config = JsonHelper.fromJson(service.core.controller.getConfig(), V2rayConfig.class);
        V2rayConfig.OutboundBean outbound = config.getProxyOutbound();
        assertEquals("trojan", outbound.getProtocol());
        assertEquals("127.0.0.2", outbound.getServerAddress());
        // The port saved as the string "10002" comes back as an Integer in the outbound.
        assertEquals(Integer.valueOf(10002), outbound.getServerPort());
        // with its password, its transport and its TLS.
        assertEquals("secret", outbound.getSettings().getServers().get(0).getPassword());
        assertEquals("/ws", outbound.getStreamSettings().getWsSettings().getPath());
        assertEquals("example.com", outbound.getStreamSettings().getTlsSettings().getServerName());

        // The core's answer reaches the view model through posted work, which runs only on this
        // idle.
        idle();
        assertTrue(((UpdateUiState) model.uiState.getValue()).coreRunning);

        // The home's stop button (ActivityLambda3 kind 2) sends key 4; the service stops and answers 41.
        new ActivityLambda3(activity.get(), new StateSource(SnapshotStateKt.mutableStateOf(model.uiState.getValue(), SnapshotStateKt.structuralEqualityPolicy())), 2).invoke();
        idle();
        assertFalse(service.core.controller.getIsRunning());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A second idle lets the service's answer, posted while it stopped, update the view model.
        idle();
        assertFalse(((UpdateUiState) model.uiState.getValue()).coreRunning);
    }

    @Test
    public void proxyOnlyModeStartsProxyOnlyService() {
        Application app = ApplicationProvider.getApplicationContext();
        String guid = profile("p", ConfigType.SOCKS, "127.0.0.1", 10003);
        // The mode string selects CoreProxyOnlyService in startServiceFrom; no session is seeded
        // for this path.
        MmkvManager.settings().encode("pref_mode", "Proxy only");
        NetworkUtils.startServiceFrom(app, guid);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CoreProxyOnlyService.class.getName(), started.getComponent().getClassName());
        CoreProxyOnlyService service = Robolectric.buildService(CoreProxyOnlyService.class, started).create().startCommand(0, 1).get();
        assertTrue(service.core.controller.getIsRunning());
        // The config is checked only as text here: it must mention the socks protocol of the saved
        // profile.
        assertTrue(service.core.controller.getConfig().contains("\"socks\""));
    }

    @Test
    public void storedRulesetsReachTheCoreConfig() {
        Application app = ApplicationProvider.getApplicationContext();
        // Stored but not selected; its remarks match the second ruleset's outbound tag.
        profile("backup", ConfigType.VLESS, "127.0.0.3", 10004);
        String guid = profile("main", ConfigType.SOCKS, "127.0.0.1", 10005);
        RulesetItem direct = new RulesetItem();
        direct.setDomain(Arrays.asList("domain:example.org"));
        direct.setOutboundTag("direct");
        RulesetItem viaBackup = new RulesetItem();
        viaBackup.setDomain(Arrays.asList("domain:example.net"));
        viaBackup.setOutboundTag("backup");
        // The rulesets are saved in this order, and the routing rules are checked by index below
        // in the same order.
        MmkvManager.saveRulesets(Arrays.asList(direct, viaBackup));
        MmkvManager.settings().encode("pref_mode", "Proxy only");
        NetworkUtils.startServiceFrom(app, guid);
        Intent started = shadowOf(app).getNextStartedService();
        CoreProxyOnlyService service = Robolectric.buildService(CoreProxyOnlyService.class, started).create().startCommand(0, 1).get();
        V2rayConfig config = JsonHelper.fromJson(service.core.controller.getConfig(), V2rayConfig.class);

        // The selected profile stays first; the ruleset's tag names a stored profile, which gets its outbound.
        assertEquals("proxy", config.getOutbounds().get(0).getTag());
        // The tag resolves to the stored profile whose remarks are "backup", so that profile's
        // address is used for the extra outbound.
        assertEquals("backup", config.getOutbounds().get(1).getTag());
        assertEquals("127.0.0.3", config.getOutbounds().get(1).getServerAddress());
        // Each ruleset's domains are routed: "direct" as given, any other tag to "proxy".
        List<V2rayConfig.RoutingBean.RulesBean> rules = config.getRouting().getRules();
        assertEquals(Arrays.asList("domain:example.org"), rules.get(0).getDomain());
        assertEquals("direct", rules.get(0).getOutboundTag());
        // The "backup" tag is routed to "proxy" although an outbound tagged "backup" exists.
        assertEquals("proxy", rules.get(1).getOutboundTag());
    }
}
