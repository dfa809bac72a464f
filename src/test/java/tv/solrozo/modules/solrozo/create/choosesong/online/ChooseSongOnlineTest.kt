/*
 * Drives three flows of the online page of the choose-song screen: search, karaoke and the course
 * banner. Each test logs in, stubs the endpoints it needs and opens the screen through
 * CreateSteps.open. It then follows the UI with AppScreens.await, which hands back its block's
 * value once that value is non-null. Assertions read the recorded requests, the started Intents
 * and the fragment on top.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.course.SingleCourseFragment
import tv.solrozo.modules.solrozo.course.StudyCourseFragment
import tv.solrozo.modules.unity.UnityMainActivity

/**
 * The online page of the choose-song screen (/solrozo/mv/choose_song): its search, a song's
 * K歌, its course banner.
 */
@RunWith(AppTestRunner::class)
class ChooseSongOnlineTest {

    @After
    fun close() = CreateSteps.close()

    @Test
    fun theSearchsResultsTakeTheRestOfTheScreen() {
        AppScreens.login()
        TestApp.answer("appapi/solrozo/audio/search", "mv/songs.json")
        val songs = CreateSteps.open("/solrozo/mv/choose_song")

        AppScreens.await("the search bar") { songs.findViewById<View>(R.id.search_container)?.takeIf { it.isShown } }.performClick()
        // Tapping the search bar puts ChooseSongOnlineSearchFragment on top; requireView throws if
        // its view does not exist yet.
        val search = AppScreens.await("the search") { AppScreens.top(songs) as? ChooseSongOnlineSearchFragment }.requireView()
        search.findViewById<EditText>(R.id.search_edit_text).setText("Spring")
        search.findViewById<View>(R.id.search_button).performClick()
        val asked = AppScreens.await("the search") { TestApp.requestsTo("appapi/solrozo/audio/search").firstOrNull() }.query()
        // Only the prefix is fixed, so other query parameters may follow the name; the whole query
        // is the failure message.
        assertTrue(asked, asked.startsWith("name=Spring&"))
        val results = search.findViewById<View>(R.id.search_view_pager2)
        // A view's y in its window plus its height, e.g. top 100 and height 540 give 640.
        fun bottom(view: View) = IntArray(2).also(view::getLocationInWindow)[1] + view.height
        // Equal bottoms mean the result pager reaches the search page's lower edge; height > 0
        // waits for the pager's layout.
        AppScreens.await("the results down to the screen's bottom") { results.takeIf { it.height > 0 && bottom(it) == bottom(search) } }
    }

    @Test
    fun karaokeOpensUnitysKaraokeSceneInANewRoomWithTheSong() {
        AppScreens.login()
        // Granted up front, so the karaoke flow finds recording allowed.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Stubs each request of the flow, from the recommended songs through the room's creation
        // to joining it.
        TestApp.answer("appapi/solrozo/audio/recommend", "create/songs-karaoke.json")
        TestApp.answer("ktv/karaoke/user/character", "ktv/character.json")
        TestApp.answer("ktv/karaoke/room/create", "create/room-created.json")
        TestApp.answer("ktv/karaoke/room/join/v2", "ktv/join-room-31.json")
        val songs = CreateSteps.open("/solrozo/mv/choose_song")

        CreateSteps.text(songs, "K歌").performClick()
        // takeIf skips any other started activity until the Unity one appears.
        val unity = AppScreens.await("Unity") { shadowOf(TestApp.app).nextStartedActivity?.takeIf { it.component?.className == UnityMainActivity::class.java.name } }
        assertEquals("Karaoke", unity.getStringExtra(UnityMainActivity.SCENE_NAME_KEY))
        val room = JSONObject(unity.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)!!)
        // Pairs the room id with the song id so one assert checks both.
        assertEquals(31 to 7, room.getInt("id") to room.getInt("song_id"))
        // The file name carries digits that vary, e.g. kg_record_123.aac, so a pattern is matched
        // and the path itself is the failure message.
        assertTrue(room.getString("kg_record_file_path"), room.getString("kg_record_file_path").matches(Regex("kg_record_\\d+\\.aac")))
        // The join request must name the same room 31 that Unity was given.
        assertEquals(31, JSONObject(TestApp.requestsTo("ktv/karaoke/room/join/v2").single().body()).getInt("room_id"))
    }

    @Test
    fun theCourseBannerListsTheCoursesAndOpensOneInThePlayer() {
        AppScreens.login()
        AppScreens.answer("appapi/solrozo/mv/create/banner", """{"list":[{"type":1,"url":"{{server}}/cdn/banner.jpg"}]}""")
        AppScreens.answer("api/solrozo/course/list", """{"category":[{"type":0,"name":"All"}],"list":[{"id":3,"title":"First MV",
            "type":0,"duration":65.0,"video_path":"course/3.mp4","video_url":"{{server}}/cdn/course/3.mp4","logo_url":"","logo_path":"","shape":0}]}""")
        val songs = CreateSteps.open("/solrozo/mv/choose_song")

        AppScreens.await("the banner") { songs.findViewById<View>(R.id.background_image_view)?.takeIf { it.isShown } }.performClick()
        // The banner fixture has type 1, and its tap is expected to put StudyCourseFragment on
        // top.
        val courses = AppScreens.await("the courses") { AppScreens.top(songs) as? StudyCourseFragment }
        val row = AppScreens.row(courses.requireView().findViewById<RecyclerView>(R.id.course_recycler_view), 0)
        assertEquals("First MV", row.findViewById<TextView>(R.id.title_text_view).text.toString())
        row.findViewById<View>(R.id.study_button).performClick()
        val player = AppScreens.await("the player") { AppScreens.top(songs) as? VideoPlayerViewPagerFragment }
        // The player is generic; the class it hosts for each page shows that it plays a course.
        assertEquals(SingleCourseFragment::class.java, player.viewModel.arguments.childFragmentClass)
    }
}
