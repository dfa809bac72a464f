/*
 * Drives KTV room joining end to end under Robolectric, with TestApp answering each karaoke
 * request from a named JSON envelope and recording the requests it receives. Before each test a
 * user is logged in and a character answer is installed. Tests that need the KTV screen open it
 * through openKtvScreen, which stores the controller so closeKtvScreen can tear it down once the
 * main looper is drained. The popup test types a three-part code and presses OK. The action tests
 * go through ActionRouter.runAsyncAction via runJoinAction and read the JSON answer its callback
 * delivers. Each test then checks the single join request body and whether Unity was started.
 */
package tv.solrozo.modules.ktv.home

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.therouter.router.matchRouteMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * Joining a KTV room against the server stand-in: from the room password popup of the KTV home
 * screen, and through the /ktv/room/join action that other screens run (JoinRoomWorker), which
 * opens the Unity karaoke scene on success.
 */
@RunWith(AppTestRunner::class)
class JoinRoomTest {

    /** Makes the server answer the karaoke API path with the named envelope. */
    private fun answer(path: String, name: String) = TestApp.answer("ktv/$path", "ktv/$name")

    /**
     * Lists the requests the test server received on the join path. Tests call single() on it, so
     * a second join request fails them.
     */
    private fun joinRequests() = TestApp.requestsTo("ktv/karaoke/room/join/v2")

    /**
     * Throws if the text is not a JSON object, so a malformed answer or request body fails the
     * test at this parse.
     */
    private fun json(text: String) = Json.parseToJsonElement(text).jsonObject

    @Before
    fun logIn() {
        // User 7 is logged in before each test so join calls run with an account. The default
        // character answer set next can be replaced by answering the same path again before the
        // screen opens, as roleCreatedForJoinJoinsTheRoomWithItsCode does.
        AccountManager.login(7, "token-7", false, false, false)
        answer("karaoke/user/character", "character.json")
    }

    /**
     * Holds the controller of the screen opened by openKtvScreen. It stays null when a test never
     * opens one, and closeKtvScreen then does nothing.
     */
    private var screen: ActivityController<DefaultScreenActivity>? = null

    /** The KTV screen stays subscribed to the app-wide EventBus until it is destroyed. */
    @After
    fun closeKtvScreen() {
        // Pending main-thread work runs first so callbacks posted during the test finish before
        // teardown. Pause, stop and destroy are then applied in lifecycle order.
        shadowOf(Looper.getMainLooper()).idle()
        screen?.pause()?.stop()?.destroy()
    }

    private fun openKtvScreen(): KTVFragment {
        // DefaultScreenActivity is told which root fragment class to build through this extra,
        // here KTVFragment.
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultScreenActivity::class.java)
            .putExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY, KTVFragment::class.java)
        // The controller is stored before setup runs. If setup throws, the screen is still torn
        // down after the test.
        val activity = Robolectric.buildActivity(DefaultScreenActivity::class.java, intent).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if the navigator's top fragment is anything other than the KTV
        // fragment.
        return activity.navigator.getTopFragment() as KTVFragment
    }

    @Test
    fun moduleRegistersRoutesAndJoinAction() {
        // Routes are checked by class name only. Both family-list paths, under /ktv and /main,
        // resolve to the same fragment.
        assertEquals("tv.solrozo.modules.ktv.family.FamilyDetailActivity", matchRouteMap("/ktv/family/detail")?.className)
        assertEquals("tv.solrozo.modules.ktv.family.FamilyListFragment", matchRouteMap("/ktv/karaoke/family_list")?.className)
        assertEquals("tv.solrozo.modules.ktv.family.FamilyListFragment", matchRouteMap("/main/karaoke/family_list")?.className)
        // an action path nothing answers gets null; the two registered ones answer (-2: no room given)
        var unknown: String? = "none"
        // unknown starts non-null, so assertNull proves the callback ran with null rather than
        // never being called. The assertion follows at once, so it relies on a synchronous
        // callback.
        ActionRouter.runAsyncAction("/ktv/room/none", "{}", false, false, false) { unknown = it }
        assertNull(unknown)
        for (path in listOf("/ktv/room/join", "/ktv/room/create/karaoke")) {
            var answer: String? = null
            // The answer is read straight after the call with no wait, so both workers must answer
            // empty parameters synchronously. The path is passed as the assertion message to name
            // the failing action.
            ActionRouter.runAsyncAction(path, "{}", false, false, false) { answer = it }
            assertEquals(path, -2, json(answer!!).getValue("code").jsonPrimitive.int)
        }
    }

    @Test
    fun wrongPasswordInPopupShowsServerMessage() {
        answer("karaoke/room/join/v2", "join-wrong-password.json")
        val fragment = openKtvScreen()
        // Room 5 is handed straight to showInputPasswordPopup instead of being tapped in the room
        // list. Its id is what the join body must carry.
        val room = KtvRoom(5, "Room 5", "", 1, 8, 1, KtvRoomType.Private, true, 0, 0, 0, pinned = true)
        fragment.showInputPasswordPopup(room)
        shadowOf(Looper.getMainLooper()).idle()
        // The popup is the latest dialog once the looper idles. Its three inputs together form the
        // room code: 1, 2 and 3 give 123 below.
        val dialog = ShadowDialog.getLatestDialog()
        val inputs = listOf(R.id.input_edit_text1, R.id.input_edit_text2, R.id.input_edit_text3)
            .map { dialog.findViewById<EditText>(it) }
        val ok = dialog.findViewById<android.view.View>(R.id.ok_button)

        // OK does nothing while a part of the code is empty
        inputs[0].setText("1"); inputs[1].setText("2")
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog staying open and the empty request list together show that the click was
        // ignored rather than sent.
        assertTrue(dialog.isShowing)
        assertTrue(joinRequests().isEmpty())

        inputs[2].setText("3")
        ok.performClick()
        // With the third digit filled in, the code reads 123. The wrong-password answer ends in a
        // toast, which is awaited because the request completes off the click.
        TestApp.awaitMain("toast") { ShadowToast.getTextOfLatestToast() == "房间密码错误" }
        assertFalse(dialog.isShowing)
        // Exactly one join request is expected. Its body carries room 5 and the three digits read
        // as one number, 123.
        val body = json(joinRequests().single().body())
        assertEquals(5, body.getValue("room_id").jsonPrimitive.int)
        assertEquals(123, body.getValue("code").jsonPrimitive.int)
        // The application's next started activity is null here, so the refused join launched
        // nothing.
        assertNull("Unity must not open", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    /** Runs /ktv/room/join as the user page and message list do, and returns its answer. */
    private fun runJoinAction(roomId: Int, code: Int): JsonObject {
        var answer: String? = null
        // The parameters come from JoinRoomParam.toJsonString, so their field names follow that
        // class rather than text written here.
        ActionRouter.runAsyncAction("/ktv/room/join", JoinRoomParam(roomId, code).toJsonString(), false, false, false) { answer = it }
        // The callback fires later, so the wait polls until an answer arrives. After that the !!
        // below cannot fail.
        TestApp.awaitMain("join action") { answer != null }
        return json(answer!!)
    }

    @Test
    fun joinActionWithWrongPasswordAnswersFalse() {
        answer("karaoke/room/join/v2", "join-wrong-password.json")
        val result = runJoinAction(5, 123)
        // A refused password still answers code 0, with data.result false. The action reports a
        // completed call, and the outcome is read from the data.
        assertEquals(0, result.getValue("code").jsonPrimitive.int)
        assertFalse(result.getValue("data").jsonObject.getValue("result").jsonPrimitive.boolean)
        val body = json(joinRequests().single().body())
        assertEquals(5, body.getValue("room_id").jsonPrimitive.int)
        assertEquals(123, body.getValue("code").jsonPrimitive.int)
        assertNull("Unity must not open", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun joinActionOpensUnityKaraokeSceneWithTheRoom() {
        // The KTV screen is opened because the Unity intent is read from its activity below, not
        // from the application.
        answer("karaoke/room/join/v2", "join-room-31.json")
        val fragment = openKtvScreen()
        val result = runJoinAction(31, 123)
        assertTrue(result.getValue("data").jsonObject.getValue("result").jsonPrimitive.boolean)
        var started: Intent? = null
        // Polls the KTV activity's started intents until one appears and keeps it in started. The
        // action's answer can come before Unity is launched.
        TestApp.awaitMain("Unity start") { shadowOf(fragment.requireActivity()).nextStartedActivity?.also { started = it } != null }
        assertEquals(UnityMainActivity::class.java.name, started!!.component?.className)
        assertEquals("Karaoke", started!!.getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
        // The scene info extra holds the room as JSON. Its id, name and code are checked against
        // 31, Room 31 and the 123 passed to runJoinAction.
        val room = json(started!!.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!)
        assertEquals(31, room.getValue("id").jsonPrimitive.int)
        assertEquals("Room 31", room.getValue("name").jsonPrimitive.content)
        assertEquals(123, room.getValue("code").jsonPrimitive.int)
    }

    @Test
    fun roleCreatedForJoinJoinsTheRoomWithItsCode() {
        // A user without a role: the join action asks the KTV screen for a role first
        answer("karaoke/user/character", "character-none.json")
        answer("karaoke/user/register", "character.json")
        answer("karaoke/room/join/v2", "join-wrong-password.json") // only the join request is checked here
        val fragment = openKtvScreen()
        // the role list as fetched before (the screen shows no role popup without one)
        fragment.viewModel.roles = listOf(KtvRole(1, ""), KtvRole(2, ""))
        // The action answers result true before the join request is checked. The test then waits
        // separately for the popup and the request.
        assertTrue(runJoinAction(5, 123).getValue("data").jsonObject.getValue("result").jsonPrimitive.boolean)
        // The role popup appears asynchronously after the action answers, so the test polls until
        // the latest dialog contains the role list.
        TestApp.awaitMain("role popup") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.role_recycler_view) != null }
        val popup = ShadowDialog.getLatestDialog()
        val roles = popup.findViewById<RecyclerView>(R.id.role_recycler_view)
        // Measuring and laying out the list by hand creates its view holders. Without them,
        // findViewHolderForAdapterPosition returns null for row 0.
        roles.measure(0, 0); roles.layout(0, 0, 1000, 400)
        roles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Pressing OK after picking the first role leads to the join request for room 5 with code
        // 123, which is awaited next.
        popup.findViewById<android.view.View>(R.id.ok_button).performClick()
        TestApp.awaitMain("join request") { joinRequests().isNotEmpty() }
        val body = json(joinRequests().single().body())
        assertEquals(5, body.getValue("room_id").jsonPrimitive.int)
        assertEquals(123, body.getValue("code").jsonPrimitive.int)
    }
}
