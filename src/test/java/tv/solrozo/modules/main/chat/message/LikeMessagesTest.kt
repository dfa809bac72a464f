/*
 * Drives LikeMessagePresenter directly, with no screen, against per-test answers, and checks the
 * recorded requests. The presenter and its view model belong to the test instance. MessageManager
 * is the place the unread count and the like list are read from. Paging is checked by swapping the
 * list answer between calls: the second request adds seq s2, an empty page sets hasMore to false,
 * and after that requestMessages sends nothing.
 */
package tv.solrozo.modules.main.chat.message

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.main.components.MessageManager

/** Reading like messages (with the unread badge): paging through MessageManager. */
@RunWith(AppTestRunner::class)
class LikeMessagesTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with a fresh presenter and
     * view model.
     */
    private val presenter = LikeMessagePresenter().apply {
        viewModel = LikeMessageViewModel().apply { arguments = NoneArguments() }
    }

    @Before
    fun loggedIn() {
        AccountManager.login(7, "token-7", false, false, false)
        TestApp.answer("api/solrozo/message/category", "main/message-categories.json")
    }

    private fun listRequests() = TestApp.requestsTo("api/solrozo/message/list")

    @Test
    fun firstPageShowsTheMessagesAndTheUnreadCountAndAnEmptyPageEndsPaging() {
        TestApp.answer("api/solrozo/message/list", "main/like-messages.json")
        presenter.requestMessages()
        TestApp.awaitMain("first page") { presenter.viewModel.likes.value.orEmpty().size == 2 }
        assertEquals(listOf("Lan", "Bo"), presenter.viewModel.likes.value!!.map { it.user_name })
        assertEquals("type=1&limit=50", listRequests().single().query())
        // The unread count arrives in MessageManager separately from the list, so it is awaited on
        // its own.
        TestApp.awaitMain("unread count") { MessageManager.messageData.unreadCount == 3 }

        TestApp.answer("api/solrozo/message/list", "main/messages-end.json")
        presenter.requestMessages()
        TestApp.awaitMain("second page") { !presenter.viewModel.hasMore }
        // The second request adds seq=s2 to the same type and limit.
        assertEquals("type=1&limit=50&seq=s2", listRequests()[1].query())
        // The empty page appends nothing, so the two first-page messages remain.
        assertEquals(2, presenter.viewModel.likes.value!!.size)
        presenter.requestMessages()
        // Draining the looper and then waiting gives any further request time to be recorded
        // before the count.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals("no request after the last page", 2, listRequests().size)
    }

    @Test
    fun clearingDeletesTheCategoryOnTheServerAndEmptiesTheList() {
        TestApp.answer("api/solrozo/message/list", "main/like-messages.json")
        presenter.requestMessages()
        TestApp.awaitMain("first page") { presenter.viewModel.likes.value.orEmpty().isNotEmpty() }
        presenter.deleteAllMessage()
        TestApp.awaitMain("cleared") { presenter.viewModel.likes.value.orEmpty().isEmpty() }
        // The delete body names only the category type, 1.
        assertEquals("{\"type\":1}", TestApp.requestsTo("api/solrozo/deleteUserMessage").single().body())
        assertTrue(MessageManager.messageData.likeMessageList.isEmpty())
        // refreshing must be false once the list is cleared.
        assertFalse(presenter.viewModel.refreshing)
    }
}
