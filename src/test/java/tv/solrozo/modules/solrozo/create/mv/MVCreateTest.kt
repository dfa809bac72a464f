package tv.solrozo.modules.solrozo.create.mv

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.AppScreens
import tv.solrozo.modules.solrozo.CreateSteps
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialArguments
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialFragment
import tv.solrozo.modules.solrozo.create.choosematerial.online.ChooseMaterialOnlineChildFragment
import tv.solrozo.modules.solrozo.create.choosematerial.online.ChooseMaterialOnlineVideoAdapter
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.io.modelStore
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.modules.solrozo.create.mv.share.EncodingState
import tv.solrozo.modules.solrozo.create.mv.share.ShareArguments
import tv.solrozo.modules.solrozo.create.mv.share.ShareFragment
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.Renderer

/**
 * Making an MV from a song through the renderer's native stand-in:
 * the chosen song's lyric choice and the editor it opens (its Style tab too), AI fill and the draft save
 * (its config uploaded to the server stand-in's Qiniu, the draft pushed), an online clip chosen for a line,
 * render and publish. The song (70 s) has the lines of server/mv/spring.lrc.
 */
@RunWith(AppTestRunner::class)
class MVCreateTest {

    @Before
    fun start() {
        Renderer.setup() // as MainActivity does at start
        // the app's config: its CDN (lyrics, templates, scenes) is the server stand-in
        TestApp.answer("appapi/main/config/app", "create/config-cdn.json")
        var configured = false
        ConfigManager.fetchConfig { configured = true }
        TestApp.awaitMain("config") { configured }
        scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopedDataStoreManager.clearScope(it) }
    }

    @After
    fun close() {
        Screens.closeAll()
        CreateSteps.close()
        tv.solrozo.components.account.AccountManager.logout() // the next test's program starts logged out
    }

    /** A draft of the song being edited, where the editor keeps it (the lyrics screen's scope), its lyrics downloaded. */
    private fun edited(): MVDraftScopedData {
        val audio = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        audio.lyricsSavePath.writeText(javaClass.getResource("/server/mv/spring.lrc")!!.readText())
        val draft = MVDraft(MVSongConfig(audio))
        draft.userConfig.templateConfig = MVConfigTemplate(13, "Plain", 1, "t/plain_h.json", "t/plain_v.json", "t/plain_s.json", listOf())
        val scopes = scopedDataStoreManager
        return scopes.getOrCreate(scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java)
            .apply { init(draft, null, null) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aChosenSongOffersItsLyricsLinesAndOkOpensTheEditor() {
        TestApp.answer("appapi/solrozo/audio/recommend", "mv/songs.json")
        TestApp.answer("cdn/spring.lrc", "mv/spring.lrc")
        TestApp.answer("api/yinhua/getComboRendererTemplatesV2", "mv/templates.json")
        listOf("h", "v", "s").forEach { TestApp.answer("cdn/t/plain_$it.json", "mv/template-plain.json") }

        // the create hub's 做MV route, then the song's 做MV button
        val activity = CreateSteps.open("/solrozo/mv/choose_song") as DefaultScreenActivity
        TestApp.awaitMain("song list") { CreateSteps.views(activity.window.decorView).any { (it as? TextView)?.text == "做MV" } }
        CreateSteps.views(activity.window.decorView).first { (it as? TextView)?.text == "做MV" }.performClick()
        TestApp.awaitMain("lyric choice") { activity.navigator.getTopFragment() is ChooseLyricsFragment }

        // the lines of the downloaded file (its blank line dropped as the download rewrites it)
        val lyrics = activity.navigator.getTopFragment() as ChooseLyricsFragment
        assertEquals(listOf("Spring comes" to 10000, "Rivers run" to 16000, "Birds sing" to 22000, "Night falls" to 28000),
            lyrics.viewModel.lineBuffer.map { it.string to it.start })
        assertEquals(listOf(6000, 6000, 6000, 42000), lyrics.viewModel.lineBuffer.map { it.duration })

        // OK: the editor, a segment a line over the whole song
        lyrics.confirmOrSave()
        TestApp.awaitMain("editor") { activity.navigator.getTopFragment() is MVPreviewFragment }
        val editor = activity.navigator.getTopFragment() as MVPreviewFragment
        TestApp.awaitMain("editor's segments") { editor.viewModel.lyricsLines.value?.size == 4 }
        assertEquals(listOf(16.0, 6.0, 6.0, 42.0), editor.presenter.previewUtils.segmentList.map { it.totalSeconds })

        // on a phone's screen: the Style tab, the Material panel's add slot and its mode switch lie on it
        val list = editor.requireView().findViewById<RecyclerView>(R.id.material_list)
        val addSlot = AppScreens.await("the add slot") { list.findViewHolderForAdapterPosition(0)?.itemView }.findViewById<View>(R.id.icon_image_button)
        val style = editor.requireView().findViewById<View>(R.id.style_tab_button)
        listOf(addSlot, editor.requireView().findViewById(R.id.mode_switch_button)).forEach { AppScreens.onScreen(it) }

        // a finger's tap on its Style tab: the style pages, more than one style shown
        AppScreens.tap(style)
        val styles = AppScreens.await("the Style tab") { editor.requireView().findViewById<RecyclerView>(R.id.style_recycler_view)?.takeIf { it.isShown } }
        AppScreens.await("two styles side by side") { styles.takeIf { it.childCount > 1 && it.getChildAt(1).left < it.width } }
    }

    @Test
    fun aiFillPutsAClipOnEachLineAndTheDraftSaveKeepsThem() {
        val draft = edited().draft
        val editor = Screens.open(MVPreviewFragment::class.java, MVPreviewArguments())
        TestApp.awaitMain("segments") { editor.viewModel.lyricsLines.value?.size == 4 }

        TestApp.answer("appapi/solrozo/mv/create/autofill/all/commit", "mv/fill-task.json")
        TestApp.answer("appapi/solrozo/mv/create/autofill/all/query", "mv/fill-result.json")
        TestApp.answer("api/user/getqiniuKey", "create/qiniu-key.json")
        TestApp.answer("api/solrozo/pushDraft", "create/draft-pushed.json")
        editor.onAutoFillAll(null, "")
        val segments = editor.presenter.previewUtils.segmentList
        TestApp.awaitMain("filled", 20) { segments.all { it.files.isNotEmpty() } }

        // the fill is asked for each line with its time on the MV (the first one a second longer)
        val asked = JSONObject(TestApp.requestsTo("appapi/solrozo/mv/create/autofill/all/commit").single().body())
            .getJSONArray("lyrics_list").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        assertEquals(listOf(listOf<Any>("Spring comes", 0, 17000), listOf<Any>("Rivers run", 16000, 6000),
            listOf<Any>("Birds sing", 22000, 6000), listOf<Any>("Night falls", 28000, 42000)),
            asked.map { listOf(it.getString("content"), it.getInt("start"), it.getInt("duration")) })
        // each line gets its scenes; what they leave free of the line is its time left
        assertEquals(listOf(listOf(21), listOf(22), listOf(23), listOf(24, 25)), segments.map { it.files.map { f -> f.data.scene?.id } })
        assertEquals(listOf(10.0, 2.0, 0.0, 22.0), segments.map { it.leftSeconds })

        // the fill's end saves the draft with its clips, uploads its config and pushes the draft with it
        TestApp.awaitMain("saved") { DraftManager.readMvDraft(draft.draftId)?.userConfig?.segments?.sumOf { it.files.size } == 5 }
        TestApp.awaitMain("the draft push", 20) { TestApp.requestsTo("api/solrozo/pushDraft").isNotEmpty() }
        val pushed = JSONObject(TestApp.requestsTo("api/solrozo/pushDraft").single().body())
        assertEquals(draft.draftId to "Spring", pushed.getString("uuid") to pushed.getString("draft_title"))
        val config = JSONObject(String(TestApp.server.uploads()[pushed.getString("config_path")]!!))
        assertEquals(5, config.getJSONArray("segments").let { list -> (0 until list.length()).sumOf { list.getJSONObject(it).getJSONArray("files").length() } })
    }

    @Test
    fun anOnlineClipChosenForALineJoinsItsSegment() {
        val draft = edited().draft
        val editor = Screens.open(MVPreviewFragment::class.java, MVPreviewArguments())
        TestApp.awaitMain("segments") { editor.viewModel.lyricsLines.value?.size == 4 }
        AppScreens.answer("appapi/solrozo/scene/search", """{"list":[{"scene":{"id":31,"user_id":2,"duration":4.0,"width":720,"height":1280,
            "shape":0,"path":"s/31.mp4","md5":"","size":1,"compress_path":"s/31.mp4","compress_md5":"m31","compress_size":1,"logo_path":"",
            "logo_url":"","cdn_play_url":"","original_play_url":"","use_amount":0,"collected":false},
            "user":{"id":2,"sex":1,"user_image":"","user_name":"Bo"}}],"seq":1}""")
        TestApp.answer("cdn/s/31.mp4", "create/draft-pushed.json") // any bytes

        // as the segment list's add cell opens the material chooser for the current line
        PageNavigator.openFragmentIn(editor.navigator, ChooseMaterialFragment::class.java,
            ChooseMaterialArguments("Spring comes", draft.shape, isFreeStyle = false))
        val activity = editor.requireActivity()
        val chooser = AppScreens.await("the chooser") { AppScreens.top(activity) as? ChooseMaterialFragment }
        val clips = AppScreens.await("the online clips") { CreateSteps.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.adapter is ChooseMaterialOnlineVideoAdapter } }
        val row = AppScreens.row(clips, 0)
        row.findViewById<View>(R.id.selected_toggle_button).performClick()
        TestApp.awaitMain("chosen") { chooser.viewModel.chooseMaterialData.materials.size == 1 }
        CreateSteps.text(activity, "确定").performClick()

        AppScreens.await("back in the editor") { AppScreens.top(activity) as? MVPreviewFragment }
        TestApp.awaitMain("the clip in the line's segment") { editor.presenter.previewUtils.segmentList[0].files.any { it.data.scene?.id == 31 } }
    }

    @Test
    fun anotherCategoryOfTheOnlineClipsSearchesItsFirstTag() {
        val draft = edited().draft
        val editor = Screens.open(MVPreviewFragment::class.java, MVPreviewArguments())
        modelStore.remove("CategoryTagResponse") // the categories are fetched, not those an earlier test kept
        AppScreens.answer("appapi/solrozo/scene/category/tags", """{"normal":[{"id":1,"name":"Sea","child":[{"tag":"waves","type":"tag"}]},
            {"id":2,"name":"Hills","child":[{"tag":"peaks","type":"tag"}]}]}""")
        AppScreens.answer("appapi/solrozo/scene/search", """{"list":[],"seq":1}""")
        fun searched() = TestApp.requestsTo("appapi/solrozo/scene/search").map { JSONObject(it.body()).getString("keywords") }

        PageNavigator.openFragmentIn(editor.navigator, ChooseMaterialFragment::class.java,
            ChooseMaterialArguments("Spring comes", draft.shape, isFreeStyle = false))
        val activity = editor.requireActivity()
        val categories = AppScreens.await("the categories") { CreateSteps.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.id == R.id.tag_list && (it.adapter?.itemCount ?: 0) == 2 } }
        AppScreens.row(categories, 0).performClick()
        TestApp.awaitMain("Sea's first tag searched") { "waves" in searched() }
        // back to the categories, then the other one
        (categories.parent.parent as View).findViewById<View>(R.id.pre_image_view).performClick()
        AppScreens.row(categories, 1).performClick()
        TestApp.awaitMain("Hills' first tag searched") { "peaks" in searched() }
    }

    @Test
    fun anEmptyPageOfTheOldListLeavesTheNewSearchPaging() {
        val draft = edited().draft
        val editor = Screens.open(MVPreviewFragment::class.java, MVPreviewArguments())
        modelStore.remove("CategoryTagResponse")
        AppScreens.answer("appapi/solrozo/scene/category/tags", """{"normal":[{"id":1,"name":"Sea","child":[{"tag":"waves","type":"tag"}]}]}""")
        fun page(ids: IntRange) = ids.joinToString(",", "{\"list\":[", "],\"seq\":1}") { id -> """{"scene":{"id":$id,"user_id":2,"duration":4.0,
            "width":720,"height":1280,"shape":0,"path":"s/$id.mp4","md5":"","size":1,"compress_path":"s/$id.mp4","compress_md5":"m$id",
            "compress_size":1,"logo_path":"","logo_url":"","cdn_play_url":"","original_play_url":"","use_amount":0,"collected":false},
            "user":{"id":2,"sex":1,"user_image":"","user_name":"Bo"}}""" }
        fun asked(keywords: String) = TestApp.requestsTo("appapi/solrozo/scene/search").map { JSONObject(it.body()) }
            .filter { it.getString("keywords") == keywords }.map { it.getInt("offset") }
        AppScreens.answer("appapi/solrozo/scene/search", page(101..106))

        PageNavigator.openFragmentIn(editor.navigator, ChooseMaterialFragment::class.java,
            ChooseMaterialArguments("Spring comes", draft.shape, isFreeStyle = false))
        val activity = editor.requireActivity()
        val categories = AppScreens.await("the categories") { CreateSteps.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.id == R.id.tag_list && (it.adapter?.itemCount ?: 0) == 1 } }
        val clips = AppScreens.await("the first clips") { CreateSteps.views(activity.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.adapter is ChooseMaterialOnlineVideoAdapter && it.adapter!!.itemCount == 6 } }
        val child = FragmentManager.findFragment<ChooseMaterialOnlineChildFragment>(clips)
        TestApp.settle()

        // the tag's search is answered; while its page is on the way, the old list asks for more, and that comes back empty
        AppScreens.answer("appapi/solrozo/scene/search", page(201..205))
        AppScreens.row(categories, 0).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (asked("waves").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(500)
        AppScreens.answer("appapi/solrozo/scene/search", """{"list":[],"seq":1}""")
        child.presenter.loadMoreScene()
        TestApp.awaitMain("the tag's clips and the old list's empty page") {
            asked("waves") == listOf(0, 6) && child.viewModel.sceneList.value?.map { it.scene.id } == (201..205).toList() }
        TestApp.settle()

        // the tag's clips page on from their own end
        AppScreens.answer("appapi/solrozo/scene/search", page(206..207))
        child.presenter.loadMoreScene()
        TestApp.awaitMain("the next page of the tag's clips") { child.viewModel.sceneList.value?.size == 7 }
        assertEquals(listOf(0, 6, 5), asked("waves"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aFinishedRenderIsPublishedWithTheDraftsTitleAndLength() {
        // a logged-in user's draft as the editor lays it out: its song's lines over the whole song (70 s)
        AccountManager.login(7, "token-7", false, false, false)
        PreviewUtils(edited()).refreshSegments()
        TestApp.answer("appapi/solrozo/mv/render/progress", "mv/render-done.json")
        TestApp.answer("api/solrozo/user/phone/query", "mv/phone-bound.json")
        TestApp.answer("api/solrozo/pushWork", "mv/work-pushed.json")

        // the share screen as the editor opens it for the saved draft 88
        val share = Screens.open(ShareFragment::class.java, ShareArguments(88, 70000, 1))
        TestApp.awaitMain("rendered") { share.viewModel.encodingState.value == EncodingState.Succeed }
        // on a phone's screen the private switch scrolls into it, and a finger's tap makes the work private
        val secret = share.requireView().findViewById<View>(R.id.secret_switch_button)
        secret.requestRectangleOnScreen(Rect(0, 0, secret.width, secret.height), true)
        AppScreens.tap(secret)
        TestApp.awaitMain("made private") { share.viewModel.rendered }
        share.presenter.submit()
        TestApp.awaitMain("published") { share.viewModel.draftId == 501 }
        val work = JSONObject(TestApp.requestsTo("api/solrozo/pushWork").single().body())
        assertEquals(listOf<Any>(88, "Spring", "work/88.mp4", "work/88.jpg", 70.0, true),
            listOf(work.getInt("draft_id"), work.getString("name"), work.getString("scene_path"), work.getString("logo_path"), work.getDouble("logo_time"), work.getBoolean("is_hide")))
    }
}
