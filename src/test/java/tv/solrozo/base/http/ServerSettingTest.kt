package tv.solrozo.base.http

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The setting that points the app at the server stand-in: the system property solrozo.server,
 * read once when NetworkManager's file class loads. A plain JUnit test on purpose: Robolectric
 * sandboxes (shared by the test classes of one JVM) each load that class for themselves, this test
 * loads the JVM's own copy, so the value set here reaches it and no other test.
 */
class ServerSettingTest {

    @Test
    fun serverPropertyReplacesEveryHost() {
        val before = System.getProperty("solrozo.server")
        System.setProperty("solrozo.server", "http://127.0.0.1:9/")
        try {
            assertEquals("http://127.0.0.1:9/api/", getApiBaseUrl())
            assertEquals("http://127.0.0.1:9/appapi/", getAppApiBaseUrl())
            assertEquals("http://127.0.0.1:9/ktv/", getKaraokeBaseUrl())
            assertEquals(
                listOf(appApiBaseUrl, appApiBaseUrl, appApiBaseUrl),
                listOf(defaultHost, secondaryHost, renderApiBaseUrl)
            )
        } finally {
            if (before == null) System.clearProperty("solrozo.server") else System.setProperty("solrozo.server", before)
        }
    }
}
