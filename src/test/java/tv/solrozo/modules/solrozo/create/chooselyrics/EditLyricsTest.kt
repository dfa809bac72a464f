/*
 * Drives the lyric-editing pages as a user would, with the server's answers set up beforehand.
 * Each test logs in as a VIP, fetches the config, answers the template requests and puts one song
 * in the choose-song history. It then opens the choose-song page and taps that history row to
 * reach the lyric choice. All pages are pushed inside the single activity that CreateSteps.open
 * returns, and AppScreens.top reads the page currently on top. AppScreens.await keeps trying its
 * block until the block gives a non-null value, so each step waits for whatever the previous tap
 * set off.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.editlyrics.EditLyricsFragment
import tv.solrozo.modules.solrozo.create.editlyrics.ModifyLyricsFragment
import tv.solrozo.modules.solrozo.create.editlyrics.PreviewLyricsFragment
import tv.solrozo.modules.solrozo.create.editlyrics.SearchLyricsFragment

/**
 * Choose lyrics → 编辑歌词: for a VIP, the button opens the lyrics editor, whose AI
 * recognition sends the song to the server and shows the lines it recognised; a line changed in
 * its line editor is saved and comes back to the lyric choice, whose list shows it.
 */
@RunWith(AppTestRunner::class)
class EditLyricsTest {

    /**
     * Resets statics that stay alive between tests in the same JVM: the started activities, the
     * fetched config, the current activity and the navigator.
     */
    @After
    fun close() = CreateSteps.close()

    @Test
    fun editLyricsRecognisesTheSongAndAChangedLineIsSavedBackToTheLyricChoice() {
        // Every answer is registered before the choose-song page opens, so that requests made as
        // it and the later pages load find their answer.
        AppScreens.login(vip = true)
        AppScreens.answer("api/solrozo/user/lyric/button", """{"lyric_button_show":true}""")
        AppScreens.answer("api/solrozo/recognition/freeCount", """{"recognition_free_count":1}""")
        AppScreens.answer("api/solrozo/recognition/audio/submit", """{"taskId":"r-1"}""")
        // The lyric is LRC text, so the [00:10.00] and [00:16.00] tags become the start times 10.0
        // and 16.0 that are checked below.
        AppScreens.answer("api/solrozo/recognition/audio/query", """{"lyric":"[00:10.00]Spring comes\n[00:16.00]Rivers run"}""")
        // The config is fetched before anything opens, as CreateSteps.config waits on the main
        // thread until ConfigManager's callback has run.
        CreateSteps.config("config-cdn.json") // the templates' CDN is the server stand-in
        TestApp.answer("api/yinhua/getComboRendererTemplatesV2", "mv/templates.json")
        // The horizontal, vertical and square template files all get the same plain template.
        listOf("h", "v", "s").forEach { TestApp.answer("cdn/t/plain_$it.json", "mv/template-plain.json") }
        // the song list's history tab → 做MV: the lyric choice on top of the song list
        MVChooseSongHistory.data.addHistory(MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport))
        // CreateSteps.open first forgets the activity and navigator that an earlier test left
        // behind, then returns the activity that the navigation started.
        val screen = CreateSteps.open("/solrozo/mv/choose_song")
        CreateSteps.text(screen, "历史").performClick()
        // Row 0 is the one history entry that was added just above.
        AppScreens.row(screen.findViewById(R.id.history_list_view), 0).findViewById<View>(R.id.use_button).performClick()
        // Kept so that the return from the editor can be checked by identity later.
        val choice = AppScreens.await("the lyric choice") { AppScreens.top(screen) as? ChooseLyricsFragment }

        // The button is looked up in the whole activity window; await keeps retrying until it is
        // found and shown.
        AppScreens.await("the 编辑歌词 button") { screen.findViewById<View>(R.id.edit_button).takeIf { it.isShown } }.performClick()
        val editor = AppScreens.await("the lyrics editor") { AppScreens.top(screen) as? EditLyricsFragment }
        AppScreens.await("the AI button") { editor.view?.findViewById<View>(R.id.recognized_container) }.performClick()
        // The takeIf keeps the wait going until recognition has filled in both lines.
        AppScreens.await("the recognised lines") { editor.viewModel.lyrics.value?.map { it.text to it.startTime }?.takeIf { it.size == 2 } }
            .let { assertEquals(listOf("Spring comes" to 10.0, "Rivers run" to 16.0), it) }
        // single() fails if the audio was submitted either zero times or more than once.
        val submitted = JSONObject(TestApp.requestsTo("api/solrozo/recognition/audio/submit").single().body())
        // The duration is sent in milliseconds, the 70000 given to MVAudio.
        assertEquals("${TestApp.server.baseUrl()}/cdn/spring.mp3" to 70000, submitted.getString("url") to submitted.getInt("duration"))
        // The query must carry the taskId "r-1" that the submit answer returned.
        assertEquals("taskId=r-1", TestApp.requestsTo("api/solrozo/recognition/audio/query").single().query())

        // the first line's edit icon → 编辑歌词: a changed line, confirmed with the page's 确定
        val lines = editor.requireView().findViewById<View>(R.id.editLyricsView)
        // Draws the view onto an offscreen bitmap so it runs its drawing pass before each line's
        // editRectF is read.
        lines.draw(Canvas(Bitmap.createBitmap(lines.width, lines.height, Bitmap.Config.ARGB_8888)))
        // The rectangle is in content coordinates, so the touches below subtract scrollY to get
        // view coordinates.
        val icon = editor.viewModel.lyrics.value!![0].editRectF!!
        // a finger dragged up from the edit icon retimes no line: only the move icon does
        val now = SystemClock.uptimeMillis()
        // Down on the icon, then a move and an up 60 px higher, all with the same event time: an
        // upward drag that starts on the edit icon.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f).forEach { (action, up) ->
            lines.dispatchTouchEvent(MotionEvent.obtain(now, now, action, icon.centerX(), icon.centerY() - lines.scrollY - up, 0))
        }
        // Both start times are still 10.0 and 16.0, so the drag retimed neither line.
        assertEquals(listOf(10.0, 16.0), editor.viewModel.lyrics.value!!.map { it.startTime })
        // A plain tap on the same point opens the line's popup.
        AppScreens.touch(lines, icon.centerX(), icon.centerY() - lines.scrollY)
        // latestPopupWindow is the popup that the tap just showed; its edit_container opens the
        // line editor.
        shadowOf(TestApp.app).latestPopupWindow.contentView.findViewById<View>(R.id.edit_container).performClick()
        val modify = AppScreens.await("the line's editor") { AppScreens.top(screen) as? ModifyLyricsFragment }
        // The text is set directly on the page's EditText, with no key events.
        modify.binding.requireBinding().lyricsEditText.setText("Spring is here")
        confirm(modify).performClick()
        // Waits until the changed text has come back into the editor's first line.
        AppScreens.await("the changed line") { editor.viewModel.lyrics.value!![0].text.takeIf { it == "Spring is here" } }

        // the editor's 确定 saves and goes back one page, to the lyric choice, with the saved lyrics
        confirm(editor).performClick()
        // The identity check makes sure the page on top is the same lyric choice as before, not a
        // new one.
        AppScreens.await("back on the lyric choice") { AppScreens.top(screen).takeIf { it === choice } }
        // The saved lyrics file at lyricsSavePath must now contain the edited line.
        assertTrue(choice.viewModel.draft.songConfig.audio.lyricsSavePath.readText().contains("Spring is here"))
        // Waits until the list's rows show the saved line, as the list can refresh after the page
        // returns.
        AppScreens.await("the saved line in the lyric choice's list") { AppScreens.texts(choice.requireView().findViewById(R.id.lyrics_list)).takeIf { "Spring is here" in it } }
    }

    /**
     * Goes as far as the lyrics editor by the same steps as the test above, without the
     * recognition answers, then searches for lyrics.
     */
    @Test
    fun aSearchedSongsKrcLyricsOpenInThePreview() {
        AppScreens.login(vip = true)
        AppScreens.answer("api/solrozo/user/lyric/button", """{"lyric_button_show":true}""")
        CreateSteps.config("config-cdn.json")
        TestApp.answer("api/yinhua/getComboRendererTemplatesV2", "mv/templates.json")
        listOf("h", "v", "s").forEach { TestApp.answer("cdn/t/plain_$it.json", "mv/template-plain.json") }
        MVChooseSongHistory.data.addHistory(MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport))
        val screen = CreateSteps.open("/solrozo/mv/choose_song")
        CreateSteps.text(screen, "历史").performClick()
        AppScreens.row(screen.findViewById(R.id.history_list_view), 0).findViewById<View>(R.id.use_button).performClick()
        AppScreens.await("the lyric choice") { AppScreens.top(screen) as? ChooseLyricsFragment }
        AppScreens.await("the 编辑歌词 button") { screen.findViewById<View>(R.id.edit_button).takeIf { it.isShown } }.performClick()
        val editor = AppScreens.await("the lyrics editor") { AppScreens.top(screen) as? EditLyricsFragment }

        // 搜索歌词 → a result whose lyrics are krc → its lines in the preview
        val server = TestApp.server.baseUrl()
        // One search result, whose krc_url points at the test server and whose duration is in
        // seconds.
        AppScreens.answer("appapi/solrozo/audio/search", """{"list":[{"id":8,"song_name":"Autumn","artist":"Lan","audio_url":"$server/cdn/autumn.mp3","audio_path":"audio/autumn.mp3","duration":70.0,"krc_url":"$server/cdn/autumn.krc","type":1}]}""")
        TestApp.answer("cdn/autumn.krc", "mv/autumn.krc")
        AppScreens.await("the search button") { editor.view?.findViewById<View>(R.id.search_container) }.performClick()
        val search = AppScreens.await("the lyrics search") { AppScreens.top(screen) as? SearchLyricsFragment }.requireView()
        // The search runs on the Enter key's ACTION_UP event, sent to the filled-in EditText.
        search.findViewById<EditText>(R.id.search_edit_text).apply { setText("Autumn") }.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        AppScreens.row(search.findViewById(R.id.song_recycler_view), 0).performClick()
        // Tapping a result starts another activity, so AppScreens.follow takes that one and the
        // wait looks for the preview page on top of it.
        val preview = AppScreens.follow().let { AppScreens.await("the lyrics preview") { AppScreens.top(it) as? PreviewLyricsFragment } }
        // The preview's lines must be those read from the downloaded krc file.
        assertEquals(listOf("Autumn leaves", "Wind blows"), preview.viewModel.showLines.map { it.string })
    }

    /** The 确定 shown in [page]'s navigation bar. */
    private fun confirm(page: BaseScreenFragment<*, *, *>) = AppScreens.await("确定") {
        // Only the page's own navigation bar is searched, so a 确定 somewhere else in the window is
        // not picked; the first one shown is taken.
        CreateSteps.views(page.navigationBar).firstOrNull { it.isShown && (it as? TextView)?.text == "确定" }
    }
}
