package tv.solrozo.modules.main

import android.os.Looper
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.stubs.server.StubServer

/**
 * The server stand-in for the modules.main tests, started once per JVM (surefire forks one per
 * test class) before the first request class reads its base URLs. Answers are set per test:
 * [answer] copies an envelope from src/test/resources/tv/solrozo/modules/main/server to an API path.
 */
object MainServer {
    private val data: Path = Files.createTempDirectory("main-server")

    val server: StubServer = StubServer.start(data, 0).also {
        System.setProperty("solrozo.server", it.baseUrl())
    }

    /**
     * Starts the server (first use) and forgets earlier requests and answers. Also ends the toast
     * an earlier test left showing: ToastUtils waits for a 2 s timer on the main looper, which
     * Robolectric drops between tests, so its queue would never move again.
     */
    fun reset() {
        server.clearRequests()
        data.toFile().listFiles()?.forEach { it.deleteRecursively() }
        repeat(20) { ToastUtils.onToastExpired() }
    }

    /** Makes the server answer [path] (e.g. "api/user/phoneLogin") with the envelope [name]. */
    fun answer(path: String, name: String) {
        val text = MainServer::class.java.getResource("/tv/solrozo/modules/main/server/$name")?.readText()
            ?: Path.of("src/test/resources/tv/solrozo/modules/main/server/$name").toFile().readText()
        val file = data.resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    /** The requests received at [path] (e.g. "api/user/verify"), oldest first. */
    fun requestsTo(path: String) = server.requests().filter { it.path() == "/$path" }

    /** Runs the main looper until [done] holds (at most [seconds]). */
    fun awaitMain(what: String, seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
