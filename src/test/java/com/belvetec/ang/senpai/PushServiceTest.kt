package com.belvetec.ang.senpai

import app.core.LauncherManager
import np.core.LicenseServerStandIn
import np.core.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The push service, created as Android does, behind a seeded session: a new token goes to the
 * licence server (the stand-in, which refuses it); a token under 20 characters sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    @Test
    fun aNewTokenIsRegisteredAndAShortOneIsNot() {
        val server = LicenseServerStandIn.start()
        System.setProperty(ServerConfig.PROPERTY, server.baseUrl())
        LauncherManager.saveSession("AB12-CDEF-3456", "s1", "token", "", System.currentTimeMillis() / 1000 + 3600)
        try {
            val service = Robolectric.buildService(NovaPulseFirebaseMessagingService::class.java).create().get()
            // This token is 26 characters long, which is over the 20-character limit;
            // "short-token" is only 11.
            val token = "fcm-token-0123456789abcdef"
            service.onNewToken("short-token")
            service.onNewToken(token)
            val registers = { server.requests.filter { it.startsWith("POST /api/v1/push/register ") } }
            val deadline = System.currentTimeMillis() + 10_000
            while (registers().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            // Exactly one register request means the short token sent nothing.
            assertEquals(1, registers().size)
            assert(registers().single().contains("\"token\":\"$token\""))
        } finally {
            System.clearProperty(ServerConfig.PROPERTY)
            server.close()
            LauncherManager.licenseSession = null
        }
    }
}
