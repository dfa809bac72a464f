/*
 * Tests the album MV editor's AI lyric rewrite and AI singing. The helper `editor` builds an album
 * draft from song 7 with one image, tag 5 and an optional rewrite plan and singer. It saves that
 * draft through DraftManager and waits for the callback, then seeds the lyrics screen's scoped
 * draft data with it before opening the preview editor, which reads the draft from that scope. The
 * rewrite test checks the submit request's fields and that the queried plan is written into the
 * scoped draft. The voice test starts from a plan and singer and checks that picking another voice
 * submits a render with that voice and the plan's lyrics.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.model.RewriteLyricItem
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSong
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.renderer.Renderer

/**
 * The album MV's editor, as the song screen opens it for a song that may be
 * rewritten: its 歌词 tab's AI rewrite of the lyrics, its 跟唱 tab's AI voice singing them.
 */
@RunWith(AppTestRunner::class)
class AlbumEditorTest {

    /**
     * Closes the create steps after each test.
     */
    @After
    fun close() = CreateSteps.close()

    /**
     * One line at 10000 ms lasting 6000 ms that replaces "Spring comes" with "Kites fly"; the
     * fields follow the query answer's order (start, duration, content, track, start note, end
     * note, original).
     */
    private val plan = RewritePlan(lyrics = listOf(RewriteLyricItem(10000, 6000, "Kites fly", 1, 0, 3, "Spring comes")), name = "Kite song")

    /** The editor of an album draft saved as the editor saves it (pushed: server id 601), in the lyrics screen's scope. */
    private fun editor(plan: RewritePlan?, singer: VoiceItem?): Activity {
        Renderer.setup() // as MainActivity does at start
        AppScreens.login()
        // Loads the app config from a file before anything downloads.
        CreateSteps.config("config-cdn.json")
        TestApp.answer("api/user/getqiniuKey", "create/qiniu-key.json")
        // The push answer gives the saved draft its server id, which the rewrite submit later
        // sends as draft_id 601.
        TestApp.answer("api/solrozo/pushDraft", "create/draft-pushed.json")
        TestApp.answer("cdn/spring.lrc", "mv/spring.lrc")
        // Song id 7 is what both the rewrite and the render requests send as audio_id.
        val song = MVOnlineSong(7, MVOnlineSongType.Song, false, "spring.lrc", "", "", "", "", 0.2f)
        val audio = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport,
            onlineData = song, modify = true)
        // Writes the lyrics where the audio expects them, creating the folder first, so the editor
        // reads them from disk.
        audio.lyricsSavePath.apply { parentFile?.mkdirs() }.writeText(javaClass.getResource("/server/mv/spring.lrc")!!.readText())
        val draft = MVDraft(MVSongConfig(audio)).apply {
            userConfig.freeStyle = true
            // The image path and tagId 5 reappear as images[0] and tag_id in the rewrite submit.
            userConfig.imageList = listOf("tag/kite.jpg")
            userConfig.tagId = 5
            userConfig.rewritePlan = plan
            userConfig.singer = singer
            userConfig.templateConfig = MVConfigTemplate(13, "Plain", 1, "t/plain_h.json", "t/plain_v.json", "t/plain_s.json", listOf())
        }
        var saved = false
        // The save runs asynchronously and reports through the callback, so the flag is polled on
        // the main thread before the editor opens.
        DraftManager.enqueueSave(draft, null, null, 70.0) { saved = true }
        TestApp.awaitMain("the draft saved") { saved }
        val scopes = scopedDataStoreManager
        // Clears any earlier scope of the lyrics screen, so a draft left by another test is not
        // reused.
        scopes.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopes.clearScope(it) }
        // The editor reads its draft from this scope, so it is seeded before the screen starts.
        scopes.getOrCreate(scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java)
            .init(draft, null, null)
        PageNavigator.startScreen(MVPreviewFragment::class.java, MVPreviewArguments())
        // Returns the activity the editor opened in.
        return AppScreens.follow()
    }

    @Test
    fun theRewriteOfTheLyricsOffersThePlanTheServerWrote() {
        // No plan and no singer, so the rewrite starts from the original lyrics.
        val screen = editor(null, null)
        AppScreens.answer("appapi/solrozo/audio/lyric/rewrit/submit/v2", """{"task_id":"w-1"}""")
        // state 3 with succeed_info carries the same plan as the field above.
        AppScreens.answer("appapi/solrozo/audio/lyric/rewrit/query/v2", """{"state":3,"progress":[],"err_msg":null,
            "succeed_info":{"name":"Kite song","lyrics":[{"start_ms":10000,"duration_ms":6000,"content":"Kites fly","track_no":1,
            "start_note_index":0,"end_note_index":3,"original_content":"Spring comes"}]}}""")

        // The tab is clicked only once it is shown.
        AppScreens.await("the 歌词 tab") { screen.findViewById<View>(R.id.lyric_tab_button).takeIf { it.isShown } }.performClick()
        val rewrite = AppScreens.await("the rewrite") { AppScreens.top(screen) as? RewriteFragment }
        // The idea text becomes call_word in the submit.
        rewrite.requireView().findViewById<EditText>(R.id.etIdea).setText("about kites")
        TestApp.settle(700) // taps closer than 600 ms count once
        rewrite.requireView().findViewById<View>(R.id.btRewrite).performClick()

        val row = AppScreens.row(rewrite.requireView().findViewById<RecyclerView>(R.id.rvPlan), 0)
        // The row shows its fixed first-plan label, not the plan's name; that name is checked in
        // the draft below.
        assertEquals("方案1", row.findViewById<TextView>(R.id.tvName).text.toString())
        // single() also requires that exactly one submit was sent.
        val asked = JSONObject(TestApp.requestsTo("appapi/solrozo/audio/lyric/rewrit/submit/v2").single().body())
        // draft_id is the pushed server id rather than a local one; audio_id, images and tag_id
        // come from the song and the userConfig set in `editor`.
        assertEquals(listOf<Any>(601, "about kites", 7, "tag/kite.jpg", 5), listOf(asked.getInt("draft_id"), asked.getString("call_word"),
            asked.getInt("audio_id"), asked.getJSONArray("images").getString(0), asked.getInt("tag_id")))
        // The queried plan is stored in the scoped draft the editor shares.
        assertEquals("Kite song", rewrite.viewModel.mvDraftScopedData.draft.userConfig.rewritePlan?.name)
    }

    @Test
    fun anotherVoiceSingsTheRewrittenLyrics() {
        // The draft already has a plan and the singer Mei (s-1).
        val screen = editor(plan, VoiceItem(1, "", "Mei", 30, "", "s-1", 0))
        // Two voices: row 0 is the current singer Mei, row 1 is Bo (s-2).
        AppScreens.answer("appapi/solrozo/cover/voice/list", """{"list":[{"id":1,"icon":"","name":"Mei","duration":30,"play_url":"",
            "singer_id":"s-1","vip_type":0},{"id":2,"icon":"","name":"Bo","duration":30,"play_url":"","singer_id":"s-2","vip_type":0}]}""")
        AppScreens.answer("appapi/solrozo/cover/render/song/submit", """{"task_id":"r-2"}""")

        AppScreens.await("the 跟唱 tab") { screen.findViewById<View>(R.id.voice_tab_button).takeIf { it.isShown } }.performClick()
        val voices = AppScreens.await("the voices") { AppScreens.top(screen) as? VoiceFragment }
        // Row 1 picks Bo, a voice other than the draft's.
        val row = AppScreens.row(voices.requireView().findViewById<RecyclerView>(R.id.rvVoice), 1)
        row.findViewById<View>(R.id.btUse).performClick()

        val sung = JSONObject(AppScreens.await("the song render") { TestApp.requestsTo("appapi/solrozo/cover/render/song/submit").firstOrNull() }.body())
        // The render sends the newly picked s-2 rather than the draft's s-1; its title and first
        // lyric come from the plan, and audio_id from song 7.
        assertEquals(listOf<Any>(7, "s-2", "Kite song", "Kites fly"), listOf(sung.getInt("audio_id"), sung.getString("singer_id"),
            sung.getString("title"), sung.getJSONArray("lyrics").getJSONObject(0).getString("content")))
        // After the render submit, the voice screen gives way to the editor again.
        AppScreens.await("back in the editor") { AppScreens.top(screen) as? MVPreviewFragment }
    }
}
