/*
 * Exercises the KTV tab through the KtvScreens and AppScreens helpers. Each test answers the
 * server paths it needs from JSON files, opens the main screen on the KTV tab, and taps through
 * real views and dialogs. createInFirstScene is the shared path for the create tests: log in,
 * grant record and camera permissions, wait for rooms, press create, and pick scene 0, optionally
 * on the public tab. The answer given to the create path decides what follows: a charge
 * confirmation and a Unity launch, a refusal leading to the diamond shop, or a QR code saved to
 * the album. The screen is fixed at 360 by 640 dp xhdpi.
 */
package tv.solrozo.modules.ktv.home

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.SplashActivity
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.ktv.KtvScreens
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * The KTV tab: its rooms, creating a room (and the server's refusals), the
 * 3D role, the administrator's QR code saved to the album.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class KtvHomeTest {

    /**
     * Every screen opened by a test is closed after it, so none carries over into the next test.
     */
    @After
    fun close() = KtvScreens.closeAll()

    private fun rooms(): RecyclerView {
        // Opens the main screen on the KTV tab and waits until its room list view exists, then
        // returns that list.
        val main = KtvScreens.openTab(MainTab.KTV)
        return AppScreens.await("the room list") { main.findViewById<RecyclerView>(R.id.ktv_recycler_view) }
    }

    /** Logged in, with the record and camera permissions: the create button, scene 0 of a tab of the scene popup, its OK. */
    private fun createInFirstScene(public: Boolean) {
        AppScreens.login()
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        KtvScreens.answer("ktv/karaoke/room/list/v2", "rooms.json")
        KtvScreens.answer("ktv/karaoke/room/scenes", "scenes.json")
        val list = rooms()
        // Waits for at least one row, so create is pressed only after the room list answer has
        // been shown.
        AppScreens.await("the rooms") { list.adapter?.itemCount?.takeIf { it > 0 } }
        list.rootView.findViewById<View>(R.id.create_ktv_container).performClick()

        // The scene popup is found as the dialog that contains the scene list. Clicking
        // public_container before the row switches the room type: the tests below expect room_type
        // 3 for private and 0 for public.
        val popup = KtvScreens.dialogWith(R.id.scene_recycler_view)
        if (public) popup.findViewById<View>(R.id.public_container).performClick()
        AppScreens.row(popup.findViewById(R.id.scene_recycler_view), 0).performClick()
        popup.findViewById<View>(R.id.ok_button).performClick()
    }

    @Test
    fun theKtvTabListsTheServersRooms() {
        KtvScreens.answer("ktv/karaoke/room/list/v2", "rooms.json")
        val list = rooms()
        AppScreens.await("two rooms") { list.adapter?.itemCount?.takeIf { it == 2 } }
        // The first list request is sent with count=0.
        assertEquals("count=0", TestApp.requestsTo("ktv/karaoke/room/list/v2").first().query())
        val row = AppScreens.texts(AppScreens.row(list, 0))
        // The second text is built from two counts of room 31, 3 and 12, so a change in its
        // wording fails here. The whole text list serves as the failure message.
        assertTrue(row.toString(), row.containsAll(listOf("Room 31", "3首待唱 12人")))
    }

    @Test
    fun aPrivateRoomIsCreatedInTheChosenSceneAndOpensInUnity() {
        KtvScreens.answer("ktv/karaoke/room/create", "room-created.json")
        KtvScreens.answer("ktv/karaoke/room/join/v2", "joined-41.json")
        createInFirstScene(public = false)
        // A private room first asks for confirmation and names a cost of 50 diamonds. The create
        // request is checked only after the confirm button is tapped.
        assertTrue(KtvScreens.dialogTexts().toString(), "创建私密歌厅将消耗50钻石，确定创建？" in KtvScreens.dialogTexts())
        KtvScreens.tapInDialog("确定")

        // Scene 0 on the private tab creates with scene Vip and room_type 3. The join then goes to
        // room 41, and Unity receives that room.
        assertEquals("""{"scene":"Vip","room_type":3}""", KtvScreens.body("ktv/karaoke/room/create").toString())
        assertEquals(41, KtvScreens.body("ktv/karaoke/room/join/v2").getValue("room_id").jsonPrimitive.int)
        val room = KtvScreens.json(KtvScreens.unityScene().getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!)
        // Each field is compared as JSON text, so the id must stay a number while the name and
        // scene stay strings.
        assertEquals(listOf("41", "\"My room\"", "\"Vip\""), listOf("id", "name", "scene").map { room.getValue(it).toString() })
    }

    @Test
    fun aRoomRefusedForWantOfDiamondsLeadsToBuyingThem() {
        KtvScreens.answer("ktv/karaoke/room/create", "create-no-diamonds.json")
        createInFirstScene(public = true)
        // Scene 0 on the public tab is Default with room_type 0. The refusal dialog's recharge
        // button opens DefaultScreenActivity with BuyDiamondFragment on top.
        assertEquals("""{"scene":"Default","room_type":0}""", KtvScreens.body("ktv/karaoke/room/create").toString())
        KtvScreens.tapInDialog("去充值")
        val screen = KtvScreens.follow(DefaultScreenActivity::class.java)
        assertTrue(AppScreens.top(screen) is BuyDiamondFragment)
    }

    @Test
    fun theQrCodeShownForARoomThatNeedsTheAuditorIsSavedToTheAlbum() {
        KtvScreens.answer("appapi/main/config/app", "config.json")
        // the splash fetches the config, whose ktv part names the QR code's address
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Waits up to 30 seconds until the config's auditor QR address points at the test server.
        // The saved image is downloaded from there and checked below.
        TestApp.awaitMain("the ktv config", 30) { KtvModule.config.karaoke_auditor_qr.startsWith(TestApp.server.baseUrl()) }
        KtvScreens.answer("ktv/karaoke/room/create", "create-needs-auditor.json")
        createInFirstScene(public = true)

        // The auditor answer shows a dialog with a save button. Saving downloads the QR image, so
        // the test waits for the success toast and then checks the image path was requested.
        KtvScreens.dialogWith(R.id.save_button).findViewById<View>(R.id.save_button).performClick()
        TestApp.awaitMain("the save", 30) { ShadowToast.showedToast("保存到相册成功") }
        assertTrue(TestApp.requestsTo("cdn/official/karaoke/create_room_qr.jpeg").isNotEmpty())
    }

    @Test
    fun aUserWithoutARoleChoosesOneThenEntersTheFaceScene() {
        AppScreens.login()
        // With the no-role room list answer, tapping the role container loads the role list and
        // shows the choice popup.
        KtvScreens.answer("ktv/karaoke/room/list/v2", "rooms-no-role.json")
        KtvScreens.answer("ktv/karaoke/user/character/list", "roles.json")
        TestApp.answer("ktv/karaoke/user/register", "ktv/character.json")
        val role = rooms().rootView.findViewById<View>(R.id.user_role_container)
        // The first tap waits until the room list request has been made.
        AppScreens.await("the rooms") { TestApp.requestsTo("ktv/karaoke/room/list/v2").firstOrNull() }
        role.performClick()

        val popup = KtvScreens.dialogWith(R.id.role_recycler_view)
        // Row 1 is the second role, which registers with character_id 2. The role icon must then
        // be shown before the next tap.
        AppScreens.row(popup.findViewById(R.id.role_recycler_view), 1).performClick()
        popup.findViewById<View>(R.id.ok_button).performClick()
        assertEquals("""{"character_id":2}""", KtvScreens.body("ktv/karaoke/user/register").toString())
        val icon = role.rootView.findViewById<View>(R.id.user_icon_image_view)
        AppScreens.await("the role's icon") { icon.takeIf { it.isShown } }

        // With a role registered, the same container now opens Unity in the Face scene instead of
        // the role popup.
        role.performClick()
        assertEquals("Face", KtvScreens.unityScene().getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
    }
}
