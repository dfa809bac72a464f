package tv.solrozo.modules.solrozo.create.choosesong.online

import android.Manifest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.unity.UnityMainActivity

/** The online songs of the choose-song screen (/solrozo/mv/choose_song): a song's K歌 (job E12). */
@RunWith(AppTestRunner::class)
class ChooseSongOnlineTest {

    @After
    fun close() = CreateSteps.close()

    @Test
    fun karaokeOpensUnitysKaraokeSceneInANewRoomWithTheSong() {
        AppScreens.login()
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        TestApp.answer("appapi/solrozo/audio/recommend", "create/songs-karaoke.json")
        TestApp.answer("ktv/karaoke/user/character", "create/character.json")
        TestApp.answer("ktv/karaoke/room/create", "create/room-created.json")
        TestApp.answer("ktv/karaoke/room/join/v2", "create/room-joined.json")
        PageNavigator.navigateToPath("/solrozo/mv/choose_song")
        val songs = AppScreens.follow()

        CreateSteps.text(songs, "K歌").performClick()
        val unity = AppScreens.await("Unity") { shadowOf(TestApp.app).nextStartedActivity?.takeIf { it.component?.className == UnityMainActivity::class.java.name } }
        assertEquals("Karaoke", unity.getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
        val room = JSONObject(unity.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!)
        assertEquals(31 to 7, room.getInt("id") to room.getInt("song_id"))
        assertTrue(room.getString("kg_record_file_path"), room.getString("kg_record_file_path").matches(Regex("kg_record_\\d+\\.aac")))
        assertEquals(31, JSONObject(TestApp.requestsTo("ktv/karaoke/room/join/v2").single().body()).getInt("room_id"))
    }
}
