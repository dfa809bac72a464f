/*
 * Drives the player buttons of the feed's shown work after a phone login. For each button it
 * checks the request the server receives and what the player shows afterwards. Each test scripts
 * the server's answers first, then taps and waits on the main looper. Views are looked up afresh
 * through view() each time, because the pager may rebuild the player. Before each test the
 * remembered WeChat transaction is cleared, the user is logged in and the feed is opened; after
 * each test the feed is closed.
 */
package tv.solrozo.components.ui.video.player

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.components.R
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.components.ui.comment.CommentPopupView
import tv.solrozo.modules.main.flow.FeedScreens
import tv.solrozo.wxapi.WXEntryActivity

/**
 * The player's buttons on a work of the feed, logged in by phone: like, comments,
 * follow, flowers and the WeChat share, each with the request that reaches the server stand-in
 * and what the player shows from its answer.
 */
@RunWith(AppTestRunner::class)
class SingleVideoPlayerTest {

    @Before
    fun openTheFeedLoggedIn() {
        // no share of an earlier test counts as this test's share to WeChat
        WXApiManager.transactionId = null
        AppScreens.login()
        FeedScreens.openFeed()
    }

    @After
    fun close() = FeedScreens.close()

    /** The shown work's player: the pager may build its page anew as more works arrive. */
    private fun view(id: Int): View = AppScreens.await("the player") { FeedScreens.player() }.requireView().findViewById(id)

    /**
     * Reads a counter as its TextView text, so the assertions compare strings such as "4" rather
     * than numbers.
     */
    private fun shown(id: Int) = (view(id) as TextView).text.toString()

    @Test
    fun likeSendsTheWorkAndCountsIt() {
        AppScreens.answer("api/solrozo/like", """{"like":true}""")
        view(R.id.like_button).performClick()

        // Waits for both the selected button and a recorded request, so the query check below has
        // exactly the request to read.
        TestApp.awaitMain("liked") { view(R.id.like_button).isSelected && TestApp.requestsTo("api/solrozo/like").isNotEmpty() }
        // single() also fails if the tap sent more than one like request.
        assertEquals("scene_id=1001&scene_type=2", TestApp.requestsTo("api/solrozo/like").single().query())
        assertEquals("4", shown(R.id.like_count_text_View))
    }

    @Test
    fun aRefusedLikeLeavesTheWorkUnliked() {
        TestApp.answer("api/solrozo/like", "solrozo/busy.json")
        // an earlier like of this work may be remembered, so the state before the tap is the one to come back
        val liked = view(R.id.like_button).isSelected
        val count = shown(R.id.like_count_text_View)
        view(R.id.like_button).performClick()

        // Passes only once the request has gone out and the selection is back at its value before
        // the tap, so a button that flips and then reverts is waited on until the refusal is
        // handled.
        TestApp.awaitMain("the like undone") { TestApp.requestsTo("api/solrozo/like").isNotEmpty() && view(R.id.like_button).isSelected == liked }
        assertEquals(count, shown(R.id.like_count_text_View))
    }

    @Test
    fun commentsShowTheServersAndANewOneIsSent() {
        AppScreens.answer("api/solrozo/comment/one", """{"seq":null,"list":[{"id":71,"scene_id":1001,"user_id":502,
            "comment_text":"Nice song","comment_time":1700000000000,"receive_id":0,"scene_path":"","scene_type":2,
            "user_image":"","user_name":"Bo","sex":1,"can_delete":false,"like_amount":0,"like":false,"is_reply":false}]}""")
        AppScreens.answer("api/solrozo/user/phone/query", """{"binded":true}""")
        view(R.id.comment_button).performClick()

        // Searches the feed activity's fragments through FeedScreens.all and takes the first
        // CommentPopupView that already has a view.
        val popup = AppScreens.await("the comments") { FeedScreens.all(FeedScreens.activity.supportFragmentManager.fragments).filterIsInstance<CommentPopupView>().firstOrNull { it.view != null } }
        val list = popup.requireView().findViewById<RecyclerView>(R.id.comment_list_view)
        assertTrue("Nice song" in AppScreens.texts(AppScreens.row(list, 0)))
        popup.requireView().findViewById<EditText>(R.id.input_edit_text).setText("Lovely")
        popup.requireView().findViewById<View>(R.id.send_container).performClick()

        TestApp.awaitMain("the comment sent") { TestApp.requestsTo("api/solrozo/setComment").isNotEmpty() }
        val sent = TestApp.requestsTo("api/solrozo/setComment").single().body()
        // The body is matched by fragments, so key order and any other fields don't matter; on
        // failure the whole body is the message.
        assertTrue(sent, "\"comment\":\"Lovely\"" in sent && "\"scene_id\":1001" in sent)
        TestApp.awaitMain("five comments") { shown(R.id.comment_count_text_View) == "5" }
    }

    @Test
    fun followSendsTheAuthorAndHidesTheButton() {
        AppScreens.answer("api/user/holdUser", """{"attention_status":1}""")
        // The follow button is tapped only once it is shown, since it may appear only after the
        // work's author data is bound.
        TestApp.awaitMain("the follow button") { view(R.id.user_follow_button).isShown }
        view(R.id.user_follow_button).performClick()

        // Checks INVISIBLE exactly, so a button set to GONE would fail this test.
        TestApp.awaitMain("followed") { view(R.id.user_follow_button).visibility == View.INVISIBLE }
        assertEquals("hold_id=501", TestApp.requestsTo("api/user/holdUser").single().query())
    }

    @Test
    fun flowersGoToTheAuthorOfTheWork() {
        AppScreens.answer("api/solrozo/user/getUserFlowerAmount", """{"flower_amount":50,"expire_amount":0}""")
        AppScreens.answer("api/solrozo/giveFlower", """{"workFlowerAmount":22,"coin":3}""")
        view(R.id.flower_button).performClick()

        val popup = AppScreens.dialog("the flower popup")
        // The popup shows the flower_amount from getUserFlowerAmount, 50.
        assertEquals("50", popup.findViewById<TextView>(R.id.flower_count_text_view).text.toString())
        // the second preset (20) is chosen
        popup.findViewById<View>(R.id.give_button).performClick()
        // 22 is the workFlowerAmount of the giveFlower answer, so the counter shows the server's
        // total for the work.
        TestApp.awaitMain("flowers given") { shown(R.id.flower_count_text_view) == "22" }
        assertEquals("""{"receive_user_id":501,"work_id":1001,"amount":20}""", TestApp.requestsTo("api/solrozo/giveFlower").single().body())
    }

    @Test
    fun shareSendsTheWebPageToWeChatAndCountsItsAnswer() {
        AppScreens.answer("api/solrozo/share", """{"title":"Spring song","desc":"by Lan","url":"/share/1001","icon":"{{server}}/cdn/icon.jpg"}""")
        view(R.id.share_button).performClick()
        val sheet = AppScreens.dialog("the share sheet")
        sheet.findViewById<View>(R.id.wechat_share_button).performClick()

        // Polls until WXApiManager holds a transaction id beginning with "webpage", which is set
        // when the app sends the page to WeChat.
        TestApp.awaitMain("the share to WeChat") { WXApiManager.transactionId?.startsWith("webpage") == true }
        assertEquals("user_id=501&work_id=1001&type=2", TestApp.requestsTo("api/solrozo/share").single().query())
        // WeChat answers through its entry activity
        val answer = SendMessageToWX.Resp().apply { transaction = WXApiManager.transactionId; errCode = 0 }
        // Builds the entry activity and calls onResp directly with the sent transaction id;
        // errCode 0 is a completed share, so the share count goes from 1 to 2.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(answer)
        TestApp.awaitMain("shared once more") { shown(R.id.share_count_text_view) == "2" }
    }

    @Test
    fun aShareCancelledInWeChatIsNotCounted() {
        AppScreens.answer("api/solrozo/share", """{"title":"Spring song","desc":"by Lan","url":"/share/1001","icon":"{{server}}/cdn/icon.jpg"}""")
        view(R.id.share_button).performClick()
        AppScreens.dialog("the share sheet").findViewById<View>(R.id.wechat_share_button).performClick()

        TestApp.awaitMain("the share to WeChat") { WXApiManager.transactionId?.startsWith("webpage") == true }
        // the user goes back from WeChat without sharing
        val answer = SendMessageToWX.Resp().apply { transaction = WXApiManager.transactionId; errCode = -2 }
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(answer)
        // Runs the main looper's pending work so that any count update has happened before the
        // check; with errCode -2 the count must stay at 1.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", shown(R.id.share_count_text_view))
    }
}
