package tv.solrozo.modules.main.chat.message

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.modules.main.MainServer
import tv.solrozo.modules.main.MainTestApplication
import tv.solrozo.modules.main.components.MessageManager

/** Reading like messages (job K2, with the unread badge K4): paging through MessageManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainTestApplication::class)
class LikeMessagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            MainServer.server
        }
    }

    private val presenter = LikeMessagePresenter().apply {
        viewModel = LikeMessageViewModel().apply { arguments = NoneArguments() }
    }

    @Before
    fun loggedIn() {
        MainServer.reset()
        AccountManager.login(7, "token-7", false, false, false)
        MainServer.answer("api/solrozo/message/category", "message-categories.json")
    }

    private fun listRequests() = MainServer.requestsTo("api/solrozo/message/list")

    @Test
    fun firstPageShowsTheMessagesAndTheUnreadCountAndAnEmptyPageEndsPaging() {
        MainServer.answer("api/solrozo/message/list", "like-messages.json")
        presenter.requestMessages()
        MainServer.awaitMain("first page") { presenter.viewModel.likes.value.orEmpty().size == 2 }
        assertEquals(listOf("Lan", "Bo"), presenter.viewModel.likes.value!!.map { it.user_name })
        assertEquals("type=1&limit=50", listRequests().single().query())
        MainServer.awaitMain("unread count") { MessageManager.messageData.unreadCount == 3 }

        MainServer.answer("api/solrozo/message/list", "messages-end.json")
        presenter.requestMessages()
        MainServer.awaitMain("second page") { !presenter.viewModel.hasMore }
        assertEquals("type=1&limit=50&seq=s2", listRequests()[1].query())
        assertEquals(2, presenter.viewModel.likes.value!!.size)
        presenter.requestMessages()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        assertEquals("no request after the last page", 2, listRequests().size)
    }

    @Test
    fun clearingDeletesTheCategoryOnTheServerAndEmptiesTheList() {
        MainServer.answer("api/solrozo/message/list", "like-messages.json")
        presenter.requestMessages()
        MainServer.awaitMain("first page") { presenter.viewModel.likes.value.orEmpty().isNotEmpty() }
        presenter.deleteAllMessage()
        MainServer.awaitMain("cleared") { presenter.viewModel.likes.value.orEmpty().isEmpty() }
        assertEquals("{\"type\":1}", MainServer.requestsTo("api/solrozo/deleteUserMessage").single().body())
        assertTrue(MessageManager.messageData.likeMessageList.isEmpty())
        assertFalse(presenter.viewModel.refreshing)
    }
}
