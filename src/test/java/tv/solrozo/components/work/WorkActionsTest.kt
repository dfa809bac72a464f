package tv.solrozo.components.work

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp

/** Work actions as the player screens call them, against the server stand-in. */
@RunWith(AppTestRunner::class)
class WorkActionsTest {

    @Test
    fun likeSendsTheWorkAndKeepsTheServersAnswer() = runBlocking {
        TestApp.answer("api/solrozo/like", "components/like.json")
        // SingleVideoPlayerPresenter.like(): the work id and the optimistic like count
        val state = WorkManager.likeAndAwait(7, 12)

        val sent = TestApp.requestsTo("api/solrozo/like").last()
        assertEquals("scene_id=7&scene_type=2", sent.query())
        assertTrue("the server's like flag", state.liked)
        assertEquals("the count the caller sent", 12, state.likeCount)
        assertSame(state, WorkManager.findLikeState(7))
    }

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
