/*
 * Sends JSON command strings through the same bridge Unity calls and checks the ActionResult
 * envelope each returns: 0 on success, -2 when the arguments do not fit the command's model, -1
 * for an unknown path or text that is not JSON. The scene tests log in first and set up a host
 * activity. They then poll the main looper for up to five seconds, because the player is started
 * and answered from a background coroutine.
 */
package tv.solrozo.modules.unity

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.therouter.router.matchRouteMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppTestRunner
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.modules.ktv.components.UnityRoomInfoData
import tv.solrozo.modules.ktv.components.UnityUtils

/**
 * The Unity side: the commands UnityModule registers, answered through the bridge that Unity
 * calls (UnityMainActivity.bridge), and the karaoke scene that the KTV module opens.
 */
@RunWith(AppTestRunner::class)
class UnityBridgeTest {

    /** Sends one command as Unity does and returns the ActionResult envelope it answers. */
    private fun command(path: String, arguments: String = "{}"): JsonObject =
        Json.parseToJsonElement(UnityMainActivity.bridge.command("""{"path":"$path","arguments":$arguments}""")).jsonObject

    /**
     * getValue throws when a key is missing, so a reply without code or data fails the test here
     * rather than giving null.
     */
    private fun JsonObject.code() = getValue("code").jsonPrimitive.int
    private fun JsonObject.data() = getValue("data").jsonObject

    @Test
    fun moduleRegistersRouteAndCommandsUnderBothPaths() {
        assertEquals("tv.solrozo.modules.unity.karaoke.LuckyBagRuleFragment",
            matchRouteMap("/unity/karaoke/lucky_bag_rule")?.className)
        val commands = listOf("get_version", "get_account", "get_dpi", "get_cpu_capability", "get_scene_info",
            "get_karaoke_record_upload_dir", "get_headset_status", "is_install_wx")
        // Every command is sent under both prefixes, 16 calls in all. The assertion message is the
        // full path, so a failure names the one that broke.
        for (name in commands) for (prefix in listOf("/unity/", "/karaoke/unity/")) {
            assertEquals("$prefix$name", 0, command(prefix + name).code())
        }
        assertEquals(40098, command("/karaoke/unity/get_version").data().getValue("version").jsonPrimitive.int)
    }

    @Test
    fun badCommandsAreAnsweredWithErrorCodes() {
        // -2: arguments that do not fit the command's model (lucky bag rule needs an id)
        assertEquals(-2, command("/unity/open_lucky_bag_rule").code())
        // -1: a path nothing answers, and a message that is not JSON
        assertEquals(-1, command("/unity/no_such_command").code())
        // Sent raw instead of through command(), which would wrap the text in a valid JSON
        // message.
        assertEquals(-1, Json.parseToJsonElement(UnityMainActivity.bridge.command("{path")).jsonObject.code())
    }

    @Test
    fun headsetStatusFollowsWiredHeadset() {
        // The status is read from AudioManager on each call, so setting the wired headset on
        // changes the next answer from false to true.
        assertEquals(false, command("/unity/get_headset_status").data().getValue("status").jsonPrimitive.boolean)
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        @Suppress("DEPRECATION")
        audio.isWiredHeadsetOn = true
        assertEquals(true, command("/unity/get_headset_status").data().getValue("status").jsonPrimitive.boolean)
    }

    @Test
    fun karaokeSceneOpenedByKtvIsAnsweredAndClosedThroughBridge() {
        // opening a scene needs an account, as the KTV screens that open it have
        AccountManager.login(7, "token-7", false, false, false)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UnityUtils.openKaraokeScene(roomInfo(id = 31, name = "Room 31"))
        // UnityWorker starts the player activity from a background coroutine
        var started = shadowOf(host).nextStartedActivity
        // Each pass sleeps so the background coroutine can run, idles the main looper to run what
        // it posted, then checks again. Past 5000 ms started stays null and the assertion below
        // fails with its message.
        val deadline = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(host).nextStartedActivity
        }
        assertNotNull("Unity player was not started", started)
        assertEquals(UnityMainActivity::class.java.name, started!!.component?.className)
        // The captured intent is replayed into a real UnityMainActivity, so the bridge has a live
        // scene to answer for.
        val player = Robolectric.buildActivity(UnityMainActivity::class.java, started).setup().get()

        assertEquals("Karaoke", command("/unity/get_scene_info").data().getValue("scene").jsonPrimitive.content)
        // The room's id and name come back as given to openKaraokeScene, showing the room info
        // reached the player.
        val room = command("/karaoke/unity/get_room_info").data()
        assertEquals(31, room.getValue("id").jsonPrimitive.int)
        assertEquals("Room 31", room.getValue("name").jsonPrimitive.content)

        // close answers 0 at once, but the finish runs on the main looper, hence the idle before
        // isFinishing is checked.
        assertEquals(0, command("/karaoke/unity/close").code())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(player.isFinishing)
    }

    @Test
    fun openActionAnswersItsCaller() {
        AccountManager.login(7, "token-7", false, false, false)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var answer: String? = null
        ActionRouter.runAsyncAction("/unity/open", """{"scene":"Face"}""", false, false, false) { answer = it }
        // the worker answers from a background coroutine once the player is started
        val deadline = System.currentTimeMillis() + 5000
        // Only the callback sets answer, so this polls like the scene test; a null after 5000 ms
        // means the action never answered.
        while (answer == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull("the open action never answered", answer)
        assertEquals(0, Json.parseToJsonElement(answer!!).jsonObject.code())
    }

    /**
     * Only id and name vary; for id 31 the third argument becomes ch-31, and every other argument
     * is fixed.
     */
    private fun roomInfo(id: Int, name: String) = UnityRoomInfoData(
        id, "Default", "ch-$id", name, "", 2, "", "owner", false, 0, false, 2, "", 0, 1, 0, 0, 0,
        0, "", "", 1, 0, false, true, 0, "", "", false, 0, false, 0, "", "", "", false, 0,
        0, false, "",
    )
}
