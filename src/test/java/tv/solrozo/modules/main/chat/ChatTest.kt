/*
 * Logs in, opens the main shell and switches to the chat tab, then checks through clicks and
 * recorded requests how friends' rooms, the notification list and clear-all behave. openChatTab
 * registers the friend list and notification answers before the tab is created, so the tab's first
 * loads receive them. Each test adds answers for the routes it triggers. notifications switches
 * the tab bar to the notification page and waits for that child fragment's view before returning
 * its RecyclerView.
 */
package tv.solrozo.modules.main.chat

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.ShellScreens
import tv.solrozo.TestApp
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.chat.message.LikeMessageFragment
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * The chat tab: friends singing in KTV rooms, whose room a tap joins, and the
 * notifications with their unread counts, whose rows open the messages; clearing marks all read.
 */
@RunWith(AppTestRunner::class)
class ChatTest {

    /**
     * Set in openChatTab before every test. The cast fails if the chat tab holds some other
     * fragment.
     */
    private lateinit var chat: ChatFragment

    @Before
    fun openChatTab() {
        AppScreens.login()
        TestApp.answer("api/solrozo/hold/karaoke/list", "shell/karaoke-friends.json")
        TestApp.answer("api/yinhua/getMessage/v2", "shell/notifications.json")
        chat = ShellScreens.tab(ShellScreens.main(), R.id.chat_button, MainTab.Chat) as ChatFragment
    }

    private fun notifications(): RecyclerView {
        chat.requireView().findViewById<ChatTabbar>(R.id.chat_tabbar).notificationTab.performClick()
        // A fragment can be attached before its view exists, so the wait requires a
        // NotificationListFragment whose view is non-null.
        val page = AppScreens.await("the notifications") { chat.childFragmentManager.fragments.firstOrNull { it is NotificationListFragment && it.view != null } }
        return page.requireView().findViewById(R.id.notification_recycler_view)
    }

    @Test
    fun aFriendsRoomIsJoinedInUnity() {
        TestApp.answer("ktv/karaoke/user/character", "ktv/character.json")
        TestApp.answer("ktv/karaoke/room/join/v2", "shell/join-room.json")
        // Both permissions are granted up front, so the join does not stop at a permission
        // request.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val friends = chat.requireView().findViewById<RecyclerView>(R.id.ktv_friends_list_recycler_view)
        AppScreens.row(friends, 0).findViewById<View>(R.id.friend_bg_image_view).performClick()

        // nextStartedActivity consumes the intent and returns null until an activity is started,
        // so await keeps asking until it appears.
        val unity = AppScreens.await("the room in Unity") { shadowOf(TestApp.app).nextStartedActivity }
        assertEquals(listOf(UnityMainActivity::class.java.name, "Karaoke"),
            listOf(unity.component!!.className, unity.getStringExtra(UnityMainActivity.SCENE_NAME_KEY)))
        val body = Json.parseToJsonElement(TestApp.requestsTo("ktv/karaoke/room/join/v2").single().body()).jsonObject
        // Worked example: the join body must carry room_id 31 and code 0, both read as ints.
        assertEquals(listOf(31, 0), listOf("room_id", "code").map { body.getValue(it).jsonPrimitive.int })
    }

    @Test
    fun notificationsShowCountsAndConversationsAndOpenTheLikes() {
        TestApp.answer("api/solrozo/message/list", "shell/like-messages.json")
        val list = notifications()
        // Rows are found by a text they contain. The 点赞 row must show the count 3, and the Lan row
        // must show 晚上好.
        assertTrue("3" in ShellScreens.texts(ShellScreens.row(list, "点赞")))
        assertTrue("晚上好" in ShellScreens.texts(ShellScreens.row(list, "Lan")))

        ShellScreens.row(list, "点赞").performClick()
        // The 点赞 row starts a new activity. follow returns that activity, and the wait holds until
        // LikeMessageFragment is on top in it.
        val likes = AppScreens.follow().let { activity -> AppScreens.await("the likes") { AppScreens.top(activity) as? LikeMessageFragment } }
        val rows = likes.requireView().findViewById<RecyclerView>(R.id.list_view)
        assertTrue("Lan" in ShellScreens.texts(AppScreens.row(rows, 0)))
        // There must be exactly one list request, with type 1 and limit 50.
        assertEquals("type=1&limit=50", TestApp.requestsTo("api/solrozo/message/list").single().query())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun clearMarksAllReadAndReloadsTheNotifications() {
        notifications()
        TestApp.settle()
        // Records the number of loads so far, so that any later request counts as the reload.
        val loads = TestApp.requestsTo("api/yinhua/getMessage/v2").size
        val clear = chat.requireView().findViewById<View>(R.id.message_clear)
        assertTrue("the clear-all has a size on screen", clear.width > 0 && clear.height > 0)
        clear.performClick()
        TestApp.awaitMain("reloaded") { TestApp.requestsTo("api/yinhua/getMessage/v2").size > loads }
        // Clicking clear sends exactly one read-all request.
        assertEquals(1, TestApp.requestsTo("api/yinhua/readMsg/v2").size)
    }
}
