package tv.solrozo.modules.solrozo.create.mv.preview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.gallery.RenderSong

class MVPreviewPresenter : BasePresenter<MVPreviewArguments,MVPreviewViewModel>() {
    // 续歌：下载
    suspend fun processRenderSong(
        song: RenderSong,
    ){
        try {
            // 下载录音
            val destination = File(
                FileManager.externalFilesDir2,
                "gallery_record_${System.nanoTime()}.m4a"
            )
            NetworkManager.httpDnsClient(
                song.success_info?.audio_url ?: "",
                destination
            )
            // 替换人声
            val draft = viewModel.draftState.draft
            // The downloaded audio is copied over the draft's record.aac, replacing any earlier
            // one, and the temporary download is deleted only after the copy succeeds.
            draft.apply {
                val recording = File(filesDir, "record.aac")
                destination.copyTo(recording, true)
                destination.delete()

                recodingData = MVRecordingData(recording.absolutePath,song.success_info?.audio_path?:"")
                renderSong = song
            }
            // 替换歌词
            song.success_info?.krc_url?.let {url->
                draft.songConfig.audio.lyricsSavePath.delete()
                NetworkManager.httpDnsClient(
                    url,
                    draft.songConfig.audio.lyricsSavePath
                )
                draft.songConfig.audio.lyricsType = LyricsType.Krc
            }
            // 清理原始拍摄数据
            draft.userConfig.recordings.forEach { it.destroy() }
            draft.userConfig.recordings.clear()
        }catch (e:Exception){
            e.printStackTrace()
            handleError(e)
        }
    }

    fun processRenderState(callback : ()->Unit){
        viewModel.viewModelScope.launch {
            try {
                startDraftPreparation()
            } catch (e: Exception) {
                e.printStackTrace()
                onLoadError(e)
            } finally {
                // Export is disabled and the callback runs whether or not preparation failed.
                viewModel.exportEnabled.postValue(false)
                callback()
            }
        }
    }

    fun onRendererError(rendererError: RendererErrorModel) {
        StatUtils.trackEvent(
            "renderer_error_popup",
            mapOf("type" to rendererError.type.name)
        )
        // A Scene error with a null scene, or with a path that matches no file, falls through to
        // the fallback.
        val handled = when (rendererError.type) {
            RendererErrorType.Scene -> {
                val scene = rendererError.scene
                scene != null && checkScene(scene)
            }

            RendererErrorType.Unknown -> {
                showRendererErrorFallback()
                true
            }
        }

        if (!handled) {
            showRendererErrorFallback()
        }
    }

    /**
     * Returns true only when a segment file's path equals the scene path. The first match is used,
     * as segment index and file index.
     */
    fun checkScene(scene: RendererErrorScene): Boolean {
        var index = -1
        var configIndex = -1
        var logoPath = ""
        var error: MVUserFile? = null
        val segmentCount = previewUtils.segmentConfigs.size
        for (record in 0 until segmentCount) {
            val value = previewUtils.segmentConfigs[record]
            val fileCount = value.files.size
            for (file in 0 until fileCount) {
                val data = value.files[file]
                if (data.data.path == scene.path) {
                    logoPath = data.file.logoPath
                    index = record
                    configIndex = file
                    error = data
                    break
                }
            }
            // The inner break only leaves the file loop, so this check stops the segment loop too.
            if (index >= 0) {
                break
            }
        }

        return if (index < 0) {
            false
        } else {
            error?.let { uploadDebugFile(it) }
            viewModel.rendererErrorEvent(
                RendererErrorSceneEventData(
                    index,
                    configIndex,
                    logoPath,
                    scene.path,
                    scene.describe
                )
            )
            true
        }
    }

    // 按当前标签页选择要触发的事件
    fun showRendererErrorFallback() {
        val currentTab = previewUtils.currentTab
        // Any tab other than 0 to 3, including a negative one, gets confirmEvent.
        if (currentTab == 0 || currentTab == 1 || currentTab == 2) {
            viewModel.showDialogEvent()
        } else if (currentTab == 3) {
            viewModel.dismissEvent()
        } else {
            viewModel.confirmEvent()
        }
    }
}
