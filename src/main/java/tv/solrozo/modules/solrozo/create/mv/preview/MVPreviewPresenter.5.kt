package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import android.os.HandlerThread
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.FilesKt
import kotlinx.coroutines.delay
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import tv.solrozo.base.BusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.RenderState
import tv.solrozo.modules.solrozo.create.gallery.RenderSong
import tv.solrozo.modules.solrozo.create.gallery.SongRenderQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.SongRenderRequest
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse
import tv.solrozo.modules.solrozo.create.gallery.toLyricItem

// This excerpt is one section of the MVPreviewPresenter class: it covers re-rendering a song,
// saving drafts, refreshing lyrics, uploading debug files and applying materials.
// Members used here and declared in other sections:
//   fun ignoreResult(it: Result): Unit
//   fun invokeErrorCallback(function: ((Throwable) -> Unit)?, e: Throwable): Unit
//   fun applyMaterial(presenter: MVPreviewPresenter, i: Int, material: Material, userFile: MVUserFile): Unit
//   fun applyMaterialToFile(presenter: MVPreviewPresenter, i: Int, material: Material, userFile: MVUserFile): Unit
//   val previewUtils: PreviewUtils
//   suspend fun processRenderSong(song: RenderSong): Unit
class MVPreviewPresenter :
    BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

    val handlerThread: HandlerThread = HandlerThread("mv_preview")

    /**
     * Starting the thread first is required, since its looper is only available after start();
     * every use of this dispatcher runs on the single "mv_preview" thread.
     */
    val dispatcher: HandlerDispatcher = handlerThread.let {
        it.start()
        Handler(it.looper).asCoroutineDispatcher("mv_preview")
    }

    /**
     * Returns without a toast or state change when the plan is null or the url is empty.
     */
    suspend fun reRenderSong(plan: RewritePlan?, url: String?) {
        if (plan == null) return

        if (url == null || url.isEmpty()) return

        try {
            StatUtils.trackEvent("gallery_audio_render")
            // Falls back to song id 0 when the draft has no online audio data.
            val id =
                viewModel.draftData.draft.songConfig.audio.onlineData?.songId ?: 0

            val lyrics = plan.lyrics?.map { it.toLyricItem() } ?: listOf()

            val username = AccountManager.accountData?.name ?: ""
            val req = SongRenderRequest(id, url, username, plan.name, lyrics)
            val resp = NetworkManager.sendRequest(req, TaskIdResponse::class).data

            // Waits 5 s before the first status query and 5 s between later queries.
            delay(5000L)

            // Poll the render task until it reports success or failure
            var song: RenderSong?
            var done = false
            while (true) {
                song = NetworkManager.sendRequest(
                    SongRenderQueryRequest(resp.task_id),
                    RenderSong::class
                ).data

                // If one response carries both success_info and fail_info, the failure wins
                // because it throws before the break.
                if (song.success_info != null) done = true

                song.fail_info?.apply {
                    throw BusinessException(msg)
                }

                if (done) break
                delay(5000L)
            }

            StatUtils.trackEvent("gallery_audio_render_end")
            // The loop only exits through the break, so song is non-null here.
            song?.let { processRenderSong(it) }
        } catch (t: Throwable) {
            showToast("出错了，请重试")
            viewModel.draftData.draft.userConfig.renderState =
                RenderState.FAILED.state
            saveDraft()
        }
    }

    fun refreshLyrics() {
        // Cleared first so repeated refreshes do not append duplicate lines.
        viewModel.selectedItems.clear()

        // A lyric file takes precedence over segments; only file lines are trimmed, and segments
        // without a line are skipped.
        if (previewUtils.hasLyricFile()) {
            previewUtils.lyricFile.readLyrics().forEach {
                viewModel.selectedItems.add(it.string.trim())
            }
        } else {
            previewUtils.segments.forEach {
                it.line?.apply {
                    viewModel.selectedItems.add(string)
                }
            }
        }

        // postValue allows calling from a background thread; it posts the same list instance that
        // was just filled.
        viewModel.lyricsLines.postValue(viewModel.selectedItems)
    }

    fun uploadDebugFile(userFile: MVUserFile) {
        val file = userFile.file.path
        // Uploads the compressed file when compressPath is non-empty, otherwise the original file.
        val localDebugFile = userFile.file.compressPath.let {
            if (it != null && it.isNotEmpty()) userFile.file.compressPath ?: ""
            else userFile.file.path
        }

        val debugFile = userFile.file.compressPath
        // The upload key is always based on the original file's MD5, even when the compressed file
        // is uploaded.
        val localFileMd5 = MD5Utils.getTruncateMd5String(File(file))

        val localUploadKey = FileManager.buildPath("scene/error/", localFileMd5, FilesKt.h0(File(localDebugFile)))
        // Upload and debug report are sent independently; neither waits for the other's result.
        UploadManager.uploadWithToken(
            FileUploadItem(localUploadKey, localDebugFile), null
        )
        val localFileTruncateMd5 = MD5Utils.truncateEndMd5String(File(file))
        val debugFileMd5: String
        val debugFileTruncateMd5: String
        if (!debugFile.isNullOrBlank()) {
            debugFileMd5 = MD5Utils.getTruncateMd5String(File(debugFile))
            debugFileTruncateMd5 = MD5Utils.truncateEndMd5String(File(debugFile))
        } else {
            debugFileMd5 = ""
            debugFileTruncateMd5 = ""
        }

        PushSceneDebugRequest(localUploadKey,
            localFileMd5,
            localFileTruncateMd5,
            debugFileMd5,
            debugFileTruncateMd5,
            userFile.data.path, userFile.data.compress_path
        ).apply {
            NetworkManager.sendRequestAsync(this, EmptyModel::class) { ignoreResult(it) }
        }
    }

    fun releasePreview() {
        previewUtils.release()
    }

    /**
     * 保存草稿
     */
    suspend fun saveDraft() = suspendCoroutine<Unit> { continuation ->
        doSaveDraft { continuation.resume(Unit) }
    }

    fun doSaveDraft(completion: ((Throwable) -> Unit)?) {
        val duration = previewUtils.duration
        DraftManager.enqueueSave(
            viewModel.draftData.draft,
            viewModel.draftData.sameId,
            viewModel.draftData.subjectId,
            duration
        ) { e -> invokeErrorCallback(completion, e) }
    }

    fun applyMaterials(materialList: List<Material>, page: Int) {
        previewUtils.applyMaterials(materialList, page) { m, f ->
            applyMaterial(this, page, m, f)
        }
    }

    suspend fun saveDraftIfExist(block: ((Throwable) -> Unit)?) {
        // Saves only a draft that already exists and never creates a new one.
        val hasDraft = DraftManager.findDraftById(viewModel.draftData.draft.draftId) != null
        if (!hasDraft) return

        doSaveDraft(block)
    }

    fun reapplyMaterials(materialList: List<Material>, page: Int) {
        previewUtils.reapplyMaterials(materialList, page) { m, f ->
            applyMaterialToFile(this, page, m, f)
        }
    }
}
