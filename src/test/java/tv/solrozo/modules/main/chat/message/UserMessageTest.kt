/*
 * Before each test, logs in, opens the chat tab's notification page and taps the Lan row, which
 * reaches UserMessageFragment in a newly started activity. type sets the edit text and clicks
 * send. The tests then read TestApp's recorded requests. With a bound phone, a send request and a
 * reload follow. When AccountManager.phoneBound is false and the phone query answers unbound,
 * BindPhoneActivity opens and nothing is sent.
 */
package tv.solrozo.modules.main.chat.message

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.chat.ChatFragment
import tv.solrozo.modules.main.chat.ChatTabbar
import tv.solrozo.modules.main.chat.NotificationListFragment
import tv.solrozo.modules.main.login.BindPhoneActivity

/**
 * Private messages with a user, opened from the conversation on the chat tab: the
 * server's messages show, and a message is sent once the account has a bound phone.
 */
@RunWith(AppTestRunner::class)
class UserMessageTest {

    /**
     * Assigned once the followed activity has UserMessageFragment on top.
     */
    private lateinit var screen: UserMessageFragment

    @Before
    fun openConversation() {
        AppScreens.login()
        TestApp.answer("api/yinhua/getMessage/v2", "shell/notifications.json")
        TestApp.answer("api/solrozo/message/list", "shell/user-messages.json")
        val chat = ShellScreens.tab(ShellScreens.main(), R.id.chat_button, MainTab.Chat) as ChatFragment
        chat.requireView().findViewById<ChatTabbar>(R.id.chat_tabbar).notificationTab.performClick()
        val page = AppScreens.await("the notifications") { chat.childFragmentManager.fragments.firstOrNull { it is NotificationListFragment && it.view != null } }
        // The row is picked by the name Lan shown in it.
        ShellScreens.row(page.requireView().findViewById(R.id.notification_recycler_view), "Lan").performClick()
        val activity = AppScreens.follow()
        screen = AppScreens.await("the conversation") { AppScreens.top(activity) as? UserMessageFragment }
    }

    /**
     * Sets the text directly, without key events, then clicks send.
     */
    private fun type(text: String) {
        screen.requireView().findViewById<android.widget.EditText>(R.id.content_edit_text).setText(text)
        screen.requireView().findViewById<android.view.View>(R.id.send_button).performClick()
    }

    @Test
    fun theConversationShowsAndAMessageIsSent() {
        val list = screen.requireView().findViewById<RecyclerView>(R.id.list_view)
        assertTrue("晚上好" in ShellScreens.texts(AppScreens.row(list, 0)))
        // The first list request asks for type 4 with user 55, the same id that the send body
        // carries as receive_id.
        assertEquals("type=4&user_id=55&limit=50", TestApp.requestsTo("api/solrozo/message/list").first().query())

        type("你好")
        TestApp.awaitMain("sent") { TestApp.requestsTo("api/solrozo/sendMessage").isNotEmpty() }
        // Worked example: receive_id 55, the typed text as official_content and message_type 1.
        assertEquals("{\"receive_id\":55,\"official_content\":\"你好\",\"message_type\":1}",
            TestApp.requestsTo("api/solrozo/sendMessage").single().body())
        // A successful send reloads the conversation, which makes a second list request.
        TestApp.awaitMain("list reloaded") { TestApp.requestsTo("api/solrozo/message/list").size == 2 }
    }

    @Test
    fun withoutABoundPhoneTheBindingOpensAndNothingIsSent() {
        // Both the server's phone query and the local flag say unbound, so the send is blocked
        // whichever one is read.
        AppScreens.answer("api/solrozo/user/phone/query", """{"binded":false}""")
        AccountManager.phoneBound = false
        type("你好")
        // Waits for BindPhoneActivity to be the activity started.
        AppScreens.follow(BindPhoneActivity::class.java)
        assertTrue(TestApp.requestsTo("api/solrozo/sendMessage").isEmpty())
    }
}
