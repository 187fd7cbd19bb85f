/*
 * Points the shared network module at a local test server, calls its app-version endpoint, and
 * checks the parsed version code and the client headers the server saw on that request.
 */
package com.velvania.app.core.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.StandInServer

class NetworkModuleTest {
    @Test fun apiReachesTheServerWithClientHeaders() = StandInServer().use { server ->
        NetworkModule.setBaseUrl(server.baseUrl)
        assertEquals(137L, runBlocking { NetworkModule.api.appVersion() }.data?.versionCode)
        assertEquals("android", server.lastHeaders["x-velvania-client"])
        assertEquals("0.1.0", server.lastHeaders["x-velvania-version"])
        assertEquals("VelvaniaApp/0.1.0 (Android; com.velvania.app)", server.lastHeaders["user-agent"])
    }
}
