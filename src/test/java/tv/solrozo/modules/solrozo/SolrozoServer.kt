package tv.solrozo.modules.solrozo

import android.os.Looper
import java.nio.file.Files
import java.nio.file.Path
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import tv.solrozo.stubs.server.StubServer

/**
 * The server stand-in for the modules.solrozo tests, started once per JVM (surefire forks one per
 * test class) before the first request class reads its base URLs. Answers are set per test:
 * [answer] copies an envelope from src/test/resources/tv/solrozo/modules/solrozo/server to an API
 * path; any other path gets the empty success envelope.
 */
object SolrozoServer {
    private val data: Path = Files.createTempDirectory("solrozo-server")

    val server: StubServer = StubServer.start(data, 0).also {
        System.setProperty("solrozo.server", it.baseUrl())
    }

    /** Starts the server (first use) and forgets earlier requests and answers. */
    fun reset() {
        server.clearRequests()
        data.toFile().listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Makes the server answer [path] (e.g. "api/user/getqiniuKey") with the envelope [name]. */
    fun answer(path: String, name: String) {
        val text = SolrozoServer::class.java.getResource("/tv/solrozo/modules/solrozo/server/$name")?.readText()
            ?: Path.of("src/test/resources/tv/solrozo/modules/solrozo/server/$name").toFile().readText()
        val file = data.resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    /** The requests received at [path] (e.g. "api/solrozo/pushDraft"), oldest first. */
    fun requestsTo(path: String) = server.requests().filter { it.path() == "/$path" }

    /** Runs the main looper until [done] holds (at most [seconds]). */
    fun awaitMain(what: String, seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Runs the main looper for [millis] of real time, for answers that must not lead anywhere. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
