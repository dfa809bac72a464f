package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.android.HandlerDispatcher
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.components.draft.model.StoryBoard
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipResponse
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse
import tv.solrozo.modules.solrozo.create.gallery.VoiceItem
import tv.solrozo.modules.solrozo.create.gallery.VoiceListQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.VoiceResp
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils

class MVPreviewPresenter : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

    lateinit var previewUtils: PreviewUtils
    val handler3: Handler
    val dispatcher: HandlerDispatcher

    val cacheDir: File
    val outputDir: File

    // Starts a rewrite-tip task, then polls every two seconds until words arrive or an error is reported.
    suspend fun fetchRewriteTip(): String {

        val req = RewriteTipRequest(viewModel.draftData.audio.onlineData?.songId ?: 0, viewModel.draftData.draft.userConfig.tagId)
        var resp = NetworkManager.request( req, TaskIdResponse::class).data
        delay(2000)
        var query = NetworkManager.request(RewriteTipQueryRequest(resp.task_id),
            RewriteTipResponse::class).data
        // Only non-null call_words ends polling; a non-empty err_msg aborts with
        // BusinessException, while a null or empty one keeps polling.
        while (query.call_words == null){
            if (!query.err_msg.isNullOrEmpty()) throw BusinessException(query.err_msg!!)
            delay(2000)
            query = NetworkManager.request(RewriteTipQueryRequest(resp.task_id),
                RewriteTipResponse::class).data
        }
        return query.call_words?.L2() ?: ""
    }

    fun updateActionEnabled() {
        // Free style, or any tab other than Material, clears busy.
        if (previewUtils.isFreeStyle || viewModel.tabState.value != MVPreviewOperationTab.Material) {
            viewModel.busy.postValue(false)
        } else {
            viewModel.busy.postValue(true)
        }
    }

    fun applyTemplateFlag(all: Boolean, type: MVTemplateType) {
        when (type) {
            MVTemplateType.Header -> previewUtils.hideHeader2 = all
            MVTemplateType.Lyrics -> previewUtils.hideLyrics2 = all
            else -> {}
        }
    }

    fun shouldShowAds(): Boolean {
        return !SolrozoModule.settings.isAdFree() && !isRendering() && !BaseApplication.instance.isNightMode
    }

    fun selectSegments(segmentIndexList: List<Int>) {
        previewUtils.refreshSegmentConfigs(segmentIndexList)
    }

    fun loadSongStoryBoard(songId: Int) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Requested length is end minus start, with a missing bound counted as 0; start 30
                // and end 90 give 60.
                val request = GetStoryBoardInfoRequest(songId, (viewModel.draftData.draft.songConfig.end  ?: 0) - (viewModel.draftData.draft.songConfig.start ?: 0))
                val storyBoardInfo = NetworkManager.request(request, StoryBoard::class).data
                // Captured before the overwrite, so the switch to free style and the back event
                // only happen on the first load of a new draft with a non-empty lyrics list.
                val empty = viewModel.draftData.draft.songConfig.storyBoard == null
                viewModel.draftData.draft.songConfig.storyBoard = storyBoardInfo
                if (empty && !viewModel.arguments.isEdit){
                    if (storyBoardInfo.lyrics_list?.isNotEmpty() == true) {
                        viewModel.draftData.draft.userConfig.freeStyle = true
                        viewModel.backEvent.call()
                    }
                }
            }catch (error: Throwable){
                onLoadError(error)
            } finally {
                hideLoading()
            }
        }
    }

    suspend fun updateSongScore() {
        val horizontal = viewModel.shape.value == Shape.R16_9
        val segments2 = previewUtils.segmentList.map {
            // Math.rint rounds half to even (2.5 becomes 2.0); recording is only reported outside
            // 16:9, and a missing leftSeconds is sent as 0.0.
            GetSongScoreRequestSegment(Math.rint(it.score), it.leftSeconds ?: 0.0,it.isRecording && !horizontal)
        }
        val body = GetSongScoreRequestBody(segments2, viewModel.volume,
            previewUtils.isFreeStyle, previewUtils.resolveFillMethod().index)
        val resp = NetworkManager.request( GetSongScoreRequest(body),GetSongScoreResponse::class).data
        // The returned score replaces viewModel.volume, so the next request sends it back.
        viewModel.volume = resp.score
        viewModel.scoreEvent.emit(resp)
    }

    suspend fun fetchVoiceItem(assetIdentifier: String?): VoiceItem? {

        val res = NetworkManager.request(
            VoiceListQueryRequest(
                viewModel.draftData.audio.onlineData?.songId ?: 0
            ),
            VoiceResp::class
        )

        // In review mode, items with a non-zero vip_type are dropped before choosing; a null list
        // yields null.
        val filtered = res.data.list?.filter {
            !(ConfigManager.baseConfig.is_review_mode && it.vip_type != 0
                    )
        }
        // Prefers the item whose singer_id matches, otherwise falls back to L2 on the filtered
        // list.
        return filtered?.firstOrNull { it.singer_id == assetIdentifier  }
            ?: filtered?.L2()
    }


    /**
     * Posts a task to handler3 and blocks the calling thread until ref.element turns true; ref is
     * handed only to the posted notifyWaiter. Calling this on handler3's own thread would wait
     * forever, since the posted task could never run.
     */
    fun blockUntilPosted() {
        val ref = Ref.BooleanRef()
        val o = Object()
        handler3.post{ notifyWaiter(o, ref) }
        synchronized(o) {
            // The loop guards against spurious wakeups, and an interrupt is only logged, so
            // waiting resumes until the flag is set.
            while (!ref.element) {
                try {
                    o.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun isCaptionsEnabled(): Boolean {
        return previewUtils.isFirstSegment
    }

    fun isSilent(): Boolean {
        return previewUtils.isFreeStyle
    }

    fun isVipUser(): Boolean {
        return BaseApplication.instance.isNightMode
    }

    fun isPlayable(): Boolean {
        return previewUtils.isLastSegment
    }

    fun downloadMaterialThumbnail(material: Material, file: MVUserFile, i: Int) {
        // Skips when the J2 check fails or the thumbnail file already exists, so nothing is
        // fetched twice.
        if (!material.thumbnail.J2("/")) return
        val thumbnailImage = File(material.thumbnail)
        if (thumbnailImage.exists()) return

        when(material.type) {
            MaterialType.Photo ->
                MediaManager.ensureAudioThumbnailAsync(material.path, thumbnailImage) { result ->
                    result.onSuccess {
                        onPreviewResult(
                            i,
                            result
                        )
                    }
                    result.onFailure { onPreviewResult(i, result) }
                }
            MaterialType.Video -> {
                MediaManager.loadVideoInfoAsync(material.path, thumbnailImage) { result ->
                    onVideoInfoResult(file, i, result)
                }
            }
        }
    }

    fun setAutoPlay(state: Boolean) {
        previewUtils.setMuted(state)
    }

    fun checkAndShowTip(): Boolean {
        val b = previewUtils.nextSegment()
        // finishEvent fires only when nextSegment reports true.
        if (b) viewModel.finishEvent.emit(true)
        return b
    }

}
