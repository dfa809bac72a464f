package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solrozo.modules.solrozo.SolrozoServer
import tv.solrozo.modules.solrozo.SolrozoTestApplication
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.Renderer

/**
 * The album MV's AI steps (jobs F4, F5): MVPreviewPresenter saves the draft after each step of the
 * rewrite and sing flow (saveDraft()) and goes on only when that save has returned.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SolrozoTestApplication::class)
class MVPreviewSaveDraftTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            SolrozoServer.server
        }
    }

    /** The editor's presenter over [draft], wired as MVPreviewFragment and its onCreate wire it. */
    private fun editor(draft: MVDraft): MVPreviewPresenter {
        val data = MVDraftScopedData().apply { init(draft, null, null) }
        return MVPreviewPresenter().apply {
            viewModel = MVPreviewViewModel().also { it.mvDraftScopedData = data }
            previewUtils = PreviewUtils(data)
        }
    }

    private fun draft(title: String) = MVDraft(MVSongConfig(
        MVAudio("${SolrozoServer.server.baseUrl()}/cdn/$title.mp3", "", title, "Lan", 70000, ImportType.NotImport)))

    @Test
    fun eachStepsDraftSaveReturnsWhetherItFailedOrSucceeded() = runBlocking {
        Renderer.setup() // as MainActivity does at start
        SolrozoServer.reset()
        SolrozoServer.answer("api/user/getqiniuKey", "refused.json")

        // a new draft whose config upload is refused: the save fails
        val failing = draft("Rain")
        assertNotNull("a failed save returns", withTimeoutOrNull(5000) { editor(failing).saveDraft() })

        // a published draft is saved locally only: the save succeeds
        val published = draft("Sun")
        runCatching { DraftManager.saveDraft(published, null, null, 0.0) }
        DraftManager.publishDraft(published)
        assertNotNull("a successful save returns", withTimeoutOrNull(5000) { editor(published).saveDraft() })
    }
}
