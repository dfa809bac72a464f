package tv.solrozo.components

import java.nio.file.Paths
import tv.solrozo.stubs.server.StubServer

/**
 * One server stand-in for the components tests, answering from src/test/resources/server/components.
 * NetworkManager reads its base URLs once per Robolectric sandbox, which test classes of one JVM
 * share, so the server is started once (on first use, before any request class) and left running.
 */
object ComponentsServer {
    private val data = ComponentsServer::class.java.getResource("/server/components")?.toURI()?.let { Paths.get(it) }
        ?: Paths.get("src/test/resources/server/components")

    val server: StubServer = StubServer.start(data, 0).also {
        System.setProperty("solrozo.server", it.baseUrl())
    }

    /** The requests received so far whose path ends with [suffix]. */
    fun requestsTo(suffix: String) = server.requests().filter { it.path().endsWith(suffix) }
}
