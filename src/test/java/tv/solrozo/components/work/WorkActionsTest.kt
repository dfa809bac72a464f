package tv.solrozo.components.work

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp

/** The collect rule that the materials' collect button rests on, against the server stand-in; the like is SingleVideoPlayerTest's. */
@RunWith(AppTestRunner::class)
class WorkActionsTest {

    @Test
    fun collectTogglesOnTheCachedStateAndStoresTheServersAnswer() = runBlocking {
        TestApp.answer("appapi/solrozo/scene/collect", "components/collect.json")
        TestApp.answer("appapi/solrozo/scene/collect/cancel", "components/collect-cancel.json")
        assertTrue(SceneManager.collectSuspend(21, false))
        assertEquals(true, SceneManager.getCollectedState(21))
        // The cache (collected) wins over the caller's stale default: this one cancels.
        assertFalse(SceneManager.collectSuspend(21, false))
        assertEquals(false, SceneManager.isCollected(21, true))

        val sent = TestApp.server.requests().filter { it.body()?.contains("\"id\":21") == true }
        assertEquals(listOf("POST /appapi/solrozo/scene/collect", "POST /appapi/solrozo/scene/collect/cancel"),
            sent.map { it.method() + " " + it.path() })
    }
}
