package tv.solrozo

import android.os.Looper
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import tv.solrozo.stubs.server.StubServer

/**
 * The server stand-in on stubs/server/data for tests that start the manifest's Application as
 * StartTest does: started from @BeforeClass, before Robolectric makes the Application, so the
 * app's hosts (solrozo.server) lead here.
 */
object HostServer {
    lateinit var server: StubServer

    fun start() {
        server = StubServer.start(Paths.get("stubs/server/data"), 0)
        System.setProperty("solrozo.server", server.baseUrl())
    }

    fun stop() {
        server.stop()
        System.clearProperty("solrozo.server")
    }

    /** The requests received at [path] (e.g. "appapi/solrozo/scene/upload/post"), oldest first. */
    fun requestsTo(path: String) = server.requests().filter { it.path() == "/$path" }

    /** Runs the main looper until [done] holds (at most [seconds]); the app's own threads run meanwhile. */
    fun awaitMain(what: String, seconds: Int = 30, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
