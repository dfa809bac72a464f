package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse
import tv.solrozo.modules.solrozo.create.mv.utils.KaraokeProcessState

class MVPreviewPresenter : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {
    val handlerThread: HandlerThread
    val handler3: Handler
    val dispatcher: HandlerDispatcher
    suspend fun startFillGallery() {
        val rewritePlan = previewUtils.getUserConfig3().rewritePlan ?: return // 如果没有改写方案，则无需智能填充
        val lyrics = rewritePlan.lyrics ?: return // 如果没有歌词，则无需智能填充
        val lyricSimples = lyrics.map { LyricSimple(it.start_ms, it.duration_ms,it.content) }
        val userFiles = previewUtils.getUserConfig3().segments.flatMap { it.files }
        // 根据file.file.upload_path去重
        val userImageList = userFiles.distinctBy { it.file.uploadPath }
        val uploadPaths = userImageList.map { it.file.uploadPath ?: "" } // 获取所有upload_path
        val validUploadPaths = uploadPaths.filter { it.isNotEmpty() } // 去除空串
        val bodyObject = GalleryFillBody(lyricSimples, previewUtils.getSongConfig3().audio.duration,validUploadPaths)
        val request = GalleryFillRequest(bodyObject)
        val response = NetworkManager.sendRequest(request, TaskIdResponse::class)

        var successInfo: GalleryArray? = null
        // 轮询进度直到成功或失败
        while(true) {
            // Waits 5 seconds before every query, including the first. Any state other than 2 or 3
            // keeps the loop polling with no upper limit, so only success, failure or coroutine
            // cancellation ends it.
            delay(5000) // 每5秒轮询一次
            val fillResult = NetworkManager.sendRequest(GalleryFillQueryRequest(response.task_id), FillResult::class)
            when (fillResult.state) {
                2 -> {
                    successInfo=fillResult.success_info
                    break
                }
                3 -> {
                    // State 3 aborts the fill with the server's message, which may be null, and
                    // leaves the segments untouched.
                    throw BusinessException(fillResult.fail_info?.msg)
                }
            }
        }
        // 处理成功结果
        successInfo?.photos?.let { photos ->
            val pathFileMap = userImageList.associateBy { it.file.uploadPath }
            // Keeps the server's photo order and drops paths that match no user file. Every
            // rebuilt file has is_head cleared.
            val newFiles = photos.mapNotNull { path ->
                pathFileMap[path]?.let { oldFile ->
                    MVUserFile(
                        data = oldFile.data,
                        file = oldFile.file,
                        is_head = false,
                        is_face = oldFile.is_face,
                        face_type = oldFile.face_type
                    )
                }
            }
            val newSegment = MVUserSegmentConfig(newFiles)
            // All existing segments are replaced by one segment holding the filled files.
            previewUtils.getUserConfig3().segments.clear()
            previewUtils.getUserConfig3().segments.add(newSegment)
        }
    }

    /**
     * 启动卡拉OK处理任务
     * 任务结束后（无论成功或失败）刷新预览页面
     */
    fun startKaraokeTaskIfNecessary() {
        // Runs only while rendering and before the preview is ready.
        if (isRendering() && !isPreviewReady()) {
            viewModel.viewModelScope.launch {
                try {
                    previewUtils.startKaraokeTask { state, progress ->
                        viewModel.karaokeEvent.tryEmit(KaraokeProcessData(state, progress))
                    }

                    // 更新歌词以后，只对后续页面生效，因此这里要重新刷新预览页面
                    refreshPreviewFragment(this@MVPreviewPresenter)

                    previewUtils.resetState()
                    previewUtils.getDataSource().setup()
                    doSaveDraft(null)

                    viewModel.karaokeEvent.tryEmit(KaraokeProcessData(KaraokeProcessState.Succeeded, 1.0))
                } catch (e: Throwable) {
                    // Failure repeats the success cleanup so the preview and draft stay
                    // consistent, then reports Failed with progress 0.
                    refreshPreviewFragment(this@MVPreviewPresenter)

                    previewUtils.resetState()
                    previewUtils.getDataSource().setup()
                    doSaveDraft(null)

                    viewModel.karaokeEvent.tryEmit(KaraokeProcessData(KaraokeProcessState.Failed, 0.0))
                    onLoadError(e)
                }
            }
        }
    }

}
