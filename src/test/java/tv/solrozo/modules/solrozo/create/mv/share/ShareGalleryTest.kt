package tv.solrozo.modules.solrozo.create.mv.share

import android.view.View
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.Screens
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.renderer.Renderer

/**
 * Publishing an album MV: the share screen that the editor opens for an album draft
 * (ShareGalleryFragment), its server render and the 完成 button publishing the work.
 */
@RunWith(AppTestRunner::class)
class ShareGalleryTest {

    @After
    fun close() = Screens.closeAll()

    @Test
    fun theFinishedRenderIsPublishedUnderTheAlbumsTitle() {
        Renderer.setup() // as MainActivity does at start
        val scopes = scopedDataStoreManager
        scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java) // the login's draft clear removes it, on its own thread
        AppScreens.login()
        TestApp.awaitMain("the login's draft clear") { scopes.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java) == null }
        TestApp.answer("appapi/solrozo/mv/render/progress", "mv/render-done.json")
        TestApp.answer("api/solrozo/user/phone/query", "mv/phone-bound.json")
        TestApp.answer("api/solrozo/pushWork", "mv/work-pushed.json")
        // the album draft being edited, where the editor keeps it (the lyrics screen's scope), as the song screen made it
        val audio = MVAudio("${TestApp.server.baseUrl()}/cdn/spring.mp3", "", "Spring", "Lan", 70000, ImportType.NotImport)
        val draft = MVDraft(MVSongConfig(audio)).apply {
            userConfig.freeStyle = true
            userConfig.imageList = listOf("tag/kite.jpg")
            title = "My spring album" // as the AI rewrite's plan names it
        }
        scopes.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)?.let { scopes.clearScope(it) }
        scopes.getOrCreate(scopes.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java), MVDraftScopedData::class.java)
            .init(draft, null, null)

        val share = Screens.open(ShareGalleryFragment::class.java, ShareGalleryArguments(88, 70000, 1))
        TestApp.awaitMain("rendered") { share.viewModel.encodingState.value == EncodingState.Succeed }
        share.requireView().findViewById<View>(R.id.finish_button).performClick()
        val work = JSONObject(AppScreens.await("published") { TestApp.requestsTo("api/solrozo/pushWork").firstOrNull() }.body())
        assertEquals(listOf<Any>(88, "My spring album", "work/88.mp4", 60.0),
            listOf(work.getInt("draft_id"), work.getString("name"), work.getString("scene_path"), work.getDouble("duration")))
    }
}
