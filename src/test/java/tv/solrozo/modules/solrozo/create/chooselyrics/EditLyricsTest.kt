package tv.solrozo.modules.solrozo.create.chooselyrics

import android.view.View
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.editlyrics.EditLyricsFragment

/**
 * Choose lyrics → 编辑歌词 (job E6): for a VIP, the button opens the lyrics editor, whose AI
 * recognition sends the song to the server and shows the lines it recognised.
 */
@RunWith(AppTestRunner::class)
class EditLyricsTest {

    @Test
    fun editLyricsOpensTheEditorWhoseRecognitionShowsTheSongsLines() {
        AppScreens.login(vip = true)
        AppScreens.answer("api/solrozo/user/lyric/button", """{"lyric_button_show":true}""")
        AppScreens.answer("api/solrozo/recognition/freeCount", """{"recognition_free_count":1}""")
        AppScreens.answer("api/solrozo/recognition/audio/submit", """{"taskId":"r-1"}""")
        AppScreens.answer("api/solrozo/recognition/audio/query", """{"lyric":"[00:10.00]Spring comes\n[00:16.00]Rivers run"}""")
        val song = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        PageNavigator.startScreen(ChooseLyricsFragment::class.java, ChooseLyricsArguments(MVDraft(MVSongConfig(song, isWholeSong = true)), null, null))
        val screen = AppScreens.follow()

        AppScreens.await("the 编辑歌词 button") { screen.findViewById<View>(R.id.edit_button).takeIf { it.isShown } }.performClick()
        val editor = AppScreens.await("the lyrics editor") { AppScreens.top(screen) as? EditLyricsFragment }
        AppScreens.await("the AI button") { editor.view?.findViewById<View>(R.id.recognized_container) }.performClick()
        AppScreens.await("the recognised lines") { editor.viewModel.lyrics.value?.map { it.text to it.startTime }?.takeIf { it.size == 2 } }
            .let { assertEquals(listOf("Spring comes" to 10.0, "Rivers run" to 16.0), it) }
        val submitted = JSONObject(TestApp.requestsTo("api/solrozo/recognition/audio/submit").single().body())
        assertEquals("${TestApp.server.baseUrl()}/cdn/spring.mp3" to 70000, submitted.getString("url") to submitted.getInt("duration"))
        assertEquals("taskId=r-1", TestApp.requestsTo("api/solrozo/recognition/audio/query").single().query())
    }
}
