package tv.solrozo.modules.solrozo.create.mv.preview

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.Renderer

/**
 * The album MV's AI steps: MVPreviewPresenter saves the draft after each step of the
 * rewrite and sing flow (saveDraft()) and goes on only when that save has returned.
 */
@RunWith(AppTestRunner::class)
class MVPreviewSaveDraftTest {

    /** The editor's presenter over [draft], wired as MVPreviewFragment and its onCreate wire it. */
    private fun editor(draft: MVDraft): MVPreviewPresenter {
        val data = MVDraftScopedData().apply { init(draft, null, null) }
        return MVPreviewPresenter().apply {
            viewModel = MVPreviewViewModel().also { it.mvDraftScopedData = data }
            previewUtils = PreviewUtils(data)
        }
    }

    private fun draft(title: String) = MVDraft(MVSongConfig(
        MVAudio("${TestApp.server.baseUrl()}/cdn/$title.mp3", "", title, "Lan", 70000, ImportType.NotImport)))

    /** Whether saveDraft() returned within 5 s (it suspends without cancellation, so it runs apart). */
    private fun returns(editor: MVPreviewPresenter): Boolean {
        val done = CompletableFuture<Unit>()
        CoroutineScope(Dispatchers.Default).launch { editor.saveDraft(); done.complete(Unit) }
        return runCatching { done.get(5, TimeUnit.SECONDS) }.isSuccess
    }

    @Test
    fun eachStepsDraftSaveReturnsWhetherItFailedOrSucceeded() = runBlocking {
        Renderer.setup() // as MainActivity does at start
        TestApp.answer("api/user/getqiniuKey", "upload-token-refused.json")

        // a new draft whose config upload is refused: the save fails
        val failing = draft("Rain")
        assertTrue("a failed save returns", returns(editor(failing)))

        // a published draft is saved locally only: the save succeeds
        val published = draft("Sun")
        runCatching { DraftManager.saveDraft(published, null, null, 0.0) }
        DraftManager.publishDraft(published)
        assertTrue("a successful save returns", returns(editor(published)))
    }
}
