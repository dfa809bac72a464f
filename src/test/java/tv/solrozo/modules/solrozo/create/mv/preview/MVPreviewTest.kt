package tv.solrozo.modules.solrozo.create.mv.preview

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.SolrozoServer
import tv.solrozo.modules.solrozo.SolrozoTestApplication
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.renderer.Renderer

/**
 * The MV editor (jobs E7, E8, E10) over the renderer's native stand-in: a song's draft as the lyric
 * choice hands it on, its clips filled by AI, and the draft save that follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SolrozoTestApplication::class)
class MVPreviewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            SolrozoServer.server
        }
    }

    private lateinit var draft: MVDraft

    @Before
    fun reset() {
        SolrozoServer.reset()
        Renderer.setup() // as MainActivity does at start
        // the draft being edited, where the editor keeps it (the lyrics screen's scope), with the
        // song's lyrics file as the download leaves it and the default template
        val audio = MVAudio("${SolrozoServer.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        audio.lyricsSavePath.writeText(SolrozoServer::class.java.getResource("/tv/solrozo/modules/solrozo/server/spring.lrc")!!.readText())
        draft = MVDraft(MVSongConfig(audio))
        draft.userConfig.templateConfig = MVConfigTemplate(13, "Plain", 1, "t/plain_h.json", "t/plain_v.json", "t/plain_s.json", listOf())
        val scopes = scopedDataStoreManager
        scopes.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopes.clearScope(it) }
        scopes.getOrCreate(scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java)
            .init(draft, null, null)
    }

    @After
    fun close() = Screens.closeAll()

    @Test
    fun aiFillPutsAClipOnEachLineAndTheDraftSaveKeepsThem() {
        val editor = Screens.open(MVPreviewFragment::class.java, MVPreviewArguments())
        SolrozoServer.awaitMain("segments") { editor.viewModel.lyricsLines.value?.size == 4 }

        // the app's config (the CDN of the scenes) and the fill's answers
        SolrozoServer.answer("appapi/main/config/app", "config-cdn.json")
        var configured = false
        ConfigManager.fetchConfig { configured = true }
        SolrozoServer.awaitMain("config") { configured }
        SolrozoServer.answer("appapi/solrozo/mv/create/autofill/all/commit", "mv-fill-task.json")
        SolrozoServer.answer("appapi/solrozo/mv/create/autofill/all/query", "mv-fill-result.json")
        editor.onAutoFillAll(null, "")
        val segments = editor.presenter.previewUtils.segmentList
        SolrozoServer.awaitMain("filled", 20) { segments.all { it.files.isNotEmpty() } }

        // the fill is asked for each line with its time on the MV (the first one a second longer)
        val asked = JSONObject(SolrozoServer.requestsTo("appapi/solrozo/mv/create/autofill/all/commit").single().body())
            .getJSONArray("lyrics_list").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        assertEquals(listOf(listOf<Any>("Spring comes", 0, 17000), listOf<Any>("Rivers run", 16000, 6000),
            listOf<Any>("Birds sing", 22000, 6000), listOf<Any>("Night falls", 28000, 42000)),
            asked.map { listOf(it.getString("content"), it.getInt("start"), it.getInt("duration")) })
        // each line gets its scenes; the time they leave free is what the line lasts beyond them
        assertEquals(listOf(listOf(21), listOf(22), listOf(23), listOf(24, 25)), segments.map { it.files.map { f -> f.data.scene?.id } })
        assertEquals(listOf(10.0, 2.0, 0.0, 22.0), segments.map { it.leftSeconds })

        // the draft is saved with its clips, and its config's upload asks for a key
        SolrozoServer.awaitMain("saved") { DraftManager.readMvDraft(draft.draftId)?.userConfig?.segments?.sumOf { it.files.size } == 5 }
        SolrozoServer.awaitMain("upload") { SolrozoServer.requestsTo("api/user/getqiniuKey").isNotEmpty() }
        assertTrue(draft.userConfig.isAutoFillAll)
    }
}
