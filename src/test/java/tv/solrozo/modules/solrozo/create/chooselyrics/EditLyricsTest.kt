package tv.solrozo.modules.solrozo.create.chooselyrics

import android.view.View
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

/** Choose lyrics → 编辑歌词: for a VIP, the button opens the lyrics editor. */
@RunWith(AppTestRunner::class)
class EditLyricsTest {

    @Test
    fun editLyricsOpensTheEditorForAVip() {
        AppScreens.login(vip = true)
        AppScreens.answer("api/solrozo/user/lyric/button", """{"lyric_button_show":true}""")
        val song = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        PageNavigator.startScreen(ChooseLyricsFragment::class.java, ChooseLyricsArguments(MVDraft(MVSongConfig(song, isWholeSong = true)), null, null))
        val screen = AppScreens.follow()

        AppScreens.await("the 编辑歌词 button") { screen.findViewById<View>(R.id.edit_button).takeIf { it.isShown } }.performClick()
        AppScreens.await("the lyrics editor") { AppScreens.top(screen) as? EditLyricsFragment }
    }
}
