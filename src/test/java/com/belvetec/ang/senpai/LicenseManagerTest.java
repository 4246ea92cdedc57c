/*
 * Exercises licence redemption and status checks against a local server whose base URL is set
 * through the ServerConfig system property. The tests inspect the LicenseResult subtype returned
 * and the requests the server recorded. Each test starts a server only when it needs one. tearDown
 * clears the property, closes any server and resets the in-memory licence session. The last test
 * instead uses a JDK HttpServer that answers a status check with success.
 */
package com.belvetec.ang.senpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.LauncherManager;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import np.core.LicenseError;
import np.core.LicenseResult;
import np.core.LicenseServerStandIn;
import np.core.LicenseSuccess;
import np.core.NoServerConfigured;
import np.core.ServerConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence gate: activation with the code's own results, against the refusing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {
    private LicenseServerStandIn server;

    private void startServer() throws Exception {
        server = LicenseServerStandIn.start();
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerConfig.PROPERTY);
        if (server != null) server.close();
        // Resetting the in-memory session keeps a session seeded by one test from answering checks
        // in the next.
        LauncherManager.setLicenseSession(null);
    }

    @Test
    public void emptyKeyGivesTheEmptyKeyError() throws Exception {
        startServer();
        // A key of only spaces is refused before any request: the error is terminal and the server
        // records nothing.
        LicenseError error = (LicenseError) LicenseManager.redeemLicense("   ", "NovaPulse", null, null, null);
        assertEquals("\u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", error.message);
        assertTrue(error.terminal);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void wellFormedKeyIsSentAndRefused() throws Exception {
        startServer();
        // The key is sent upper-cased, as the body check shows, and the server answers 404 with
        // invalid_code.
        LicenseError error = (LicenseError) LicenseManager.redeemLicense("ab12-cdef-3456", "NovaPulse", null, null, null);
        assertEquals(404, error.code);
        assertEquals("invalid_code", error.errorCode);
        assertTrue(error.terminal);
        assertEquals("\u06a9\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a \u06cc\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f.", error.message);
        // The last recorded request is the redeem; its first line and JSON body show the method,
        // the path, the upper-cased key and a device signature.
        String redeem = server.requests.get(server.requests.size() - 1);
        assertTrue(redeem, redeem.startsWith("POST /api/v1/license/redeem ") && redeem.contains("\"license_key\":\"AB12-CDEF-3456\"")
                && redeem.contains("\"device_signature\":\""));
        assertFalse(LicenseManager.hasActiveSession());
    }

    @Test
    public void noServerConfiguredTakesTheNotConfiguredPath() {
        // With the property unset, no server is configured, so both calls return the
        // NoServerConfigured singleton instead of an error.
        LicenseResult result = LicenseManager.redeemLicense("AB12-CDEF-3456", "NovaPulse", null, null, null);
        assertSame(NoServerConfigured.INSTANCE, result);
        assertSame(NoServerConfigured.INSTANCE, LicenseManager.verifyLicense("AB12-CDEF-3456", null, "NovaPulse"));
    }

    @Test
    public void statusCheckWithoutSessionIsRefusedForGood() throws Exception {
        startServer();
        // Without a session, the status check fails with 401 session_required before any request
        // is made.
        LicenseError error = (LicenseError) LicenseManager.verifyLicense("AB12-CDEF-3456", null, "NovaPulse");
        assertEquals(401, error.code);
        assertEquals("session_required", error.status);
        assertTrue(error.terminal);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void statusWithoutExpiryKeepsTheStoredExpiry() throws Exception {
        // This test's own server accepts the status check of a session that the test seeds.
        HttpServer status = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path answers 200 with a status and no expiry field, which is the case under test.
        status.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"active\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        status.start();
        try {
            System.setProperty(ServerConfig.PROPERTY, "http://127.0.0.1:" + status.getAddress().getPort());
            // The expiry is in epoch seconds, an hour ahead, so the seeded session has not expired
            // during the check.
            long expiresAt = System.currentTimeMillis() / 1000L + 3600L;
            LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", expiresAt);
            // Resetting the in-memory session leaves the following call with no cached copy to
            // use.
            LauncherManager.setLicenseSession(null);
            assertTrue(LicenseManager.verifyLicense("", null, "NovaPulse") instanceof LicenseSuccess);
            // Reset again so that getSession returns the session as verifyLicense left it; the
            // expiry must be the seeded one, because the reply carried none.
            LauncherManager.setLicenseSession(null);
            assertEquals(expiresAt, LauncherManager.getSession().getExpiresAt());
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            status.stop(0);
        }
    }
}
