/*
 * Drives the MV preview screen. It loads the draft from the scoped data keyed by
 * ChooseLyricsFragment and builds a PreviewUtils over it. View events then become changes to
 * segments, materials, lyrics and shape, and the draft is saved afterwards through DraftManager.
 * Preview work runs on a private HandlerThread through renderDispatcher, while network flows run
 * in the view model scope; rewrite tips, rewrite plans, song rendering, gallery fill and speech
 * recognition each start a server task and poll its query endpoint with delays until a success or
 * failure state. doProcessRenderState chains these as a state machine on renderState, saving the
 * draft between stages. onCreate must run before other members, since it assigns previewUtils, and
 * onDestroy releases the data source and quits the thread.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaVideoInfo
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.PreviewDataSource
import kotlinx.coroutines.delay
import tv.solrozo.base.BusinessException
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.components.draft.model.StoryBoard
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteTipResponse
import tv.solrozo.modules.solrozo.create.gallery.TaskIdResponse
import tv.solrozo.modules.solrozo.create.gallery.VoiceItem
import tv.solrozo.modules.solrozo.create.gallery.VoiceListQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.VoiceResp
import tv.solrozo.base.model.RewriteLyricItem
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.RenderState
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.create.mv.share.ShareActivityArguments
import tv.solrozo.modules.solrozo.create.mv.share.ShareActivityFragment
import tv.solrozo.modules.solrozo.create.mv.share.ShareArguments
import tv.solrozo.modules.solrozo.create.mv.share.ShareFragment
import tv.solrozo.modules.solrozo.create.mv.share.ShareGalleryArguments
import tv.solrozo.modules.solrozo.create.mv.share.ShareGalleryFragment
import tv.solrozo.modules.solrozo.create.mv.utils.KaraokeProcessState
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData
import tv.solrozo.modules.solrozo.create.gallery.RenderSong
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.network.UploadCallback
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.create.gallery.SongRenderQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.SongRenderRequest
import tv.solrozo.modules.solrozo.create.gallery.toLyricItem
import android.os.Looper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.toPlainString
import com.tencent.mmkv.MMKV
import tv.solrozo.modules.solrozo.create.gallery.PcmToWavUtil
import tv.solrozo.modules.solrozo.create.gallery.RecognitionQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RecognitionRequest
import tv.solrozo.modules.solrozo.create.gallery.RecognitionResult
import tv.solrozo.modules.solrozo.create.gallery.RewriteQueryRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteRequest
import tv.solrozo.modules.solrozo.create.gallery.RewriteResp

class MVPreviewPresenter :
    BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {
    /**
     * Assigned in onCreate. Any member that reads previewUtils before that, including the
     * previewDataSource getter, throws UninitializedPropertyAccessException.
     */
    lateinit var previewUtils: PreviewUtils

    /**
     * 后台线程
     */
    private val handlerThread = HandlerThread("BackgroundThreadForPreview")
    /**
     * Posts onto handlerThread's looper. blockUntilPosted uses it directly, and startCreateVideo
     * uses it to post the delayed fill hint.
     */
    val renderHandler: Handler

    /**
     * 后台任务调度
     */
    val renderDispatcher: HandlerDispatcher

    /**
     * The thread must be started before its looper is read, so these three steps stay in this
     * order. The renderDispatcher then runs every coroutine on this one background thread, one after
     * another.
     */
    init {
        handlerThread.start()
        renderHandler = Handler(handlerThread.looper)
        renderDispatcher = renderHandler.asCoroutineDispatcher()
    }

    /**
     * Fixed file names: startRecognition converts the raw PCM recording in cacheDir into the WAV
     * at outputDir, then uploads that WAV. Every recognition reuses the same two paths.
     */
    val cacheDir: File = SolrozoFileManager.getAudioFile("audio_record.pcm")
    val outputDir: File = SolrozoFileManager.getAudioFile("audio_record.wav")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The draft data comes from the scope keyed by ChooseLyricsFragment, not from this
        // screen's own scope. This is how the screen edits the draft assembled in the earlier
        // create steps.
        viewModel.mvDraftScopedData =
            getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
        // PreviewUtils takes mvDraftScopedData, so it can only be built after the assignment
        // above.
        previewUtils = PreviewUtils(viewModel.mvDraftScopedData)
        viewModel.shape.value = viewModel.mvDraftScopedData.draft.shape
        // These three steps run in order on the render thread. Segments are refreshed first
        // because refreshLyrics reads the line of each segment, and scores are checked last over
        // the refreshed segments.
        viewModel.viewModelScope.launch(renderDispatcher) {
            previewUtils.refreshSegments()
            refreshLyrics()
            previewUtils.checkAllScores()
        }
    }

    fun switchShape(shape: Shape) {
        // The loading indicator stays up until the shape has been applied on the other renderDispatcher.
        // Playback is paused before the refresh event fires.
        viewModel.viewModelScope.launch {
            showLoading()
            withContext(renderDispatcher) {
                applyShape(this@MVPreviewPresenter, shape)
            }
            hideLoading()
            viewModel.paused = true
            viewModel.refreshEvent.increment()
        }
    }

    /**
     * 创建作品前向服务端更新草稿信息
     */
    suspend fun updateDraftBeforeCreate() {
        // Needs a local draft entity with a serverId; without either it throws
        // DefaultBusinessException to the caller (startCreateVideo). The server call happens only
        // when both are present.
        val draft = viewModel.mvDraftScopedData.draft

        val draftEntity = DraftManager.findDraftById(draft.draftId)

        if (draftEntity == null) {
            throw DefaultBusinessException()
        }

        val serverId = draftEntity.serverId ?: throw DefaultBusinessException()

        val durationSeconds = previewUtils.durationSeconds
        // The live preview duration wins when it is positive; otherwise the duration stored with
        // the draft entity is sent. Example: durationSeconds 0.0 and entity duration 42.5 sends
        // 42.5; durationSeconds 40.0 sends 40.0.
        val duration: Double = if (durationSeconds > 0.0) durationSeconds else draftEntity.duration

        // Missing values are sent as defaults: songId 0 without online data, and an empty string
        // without an uploaded logo. The response is parsed as EmptyModel, so only a thrown failure
        // affects the caller.
        NetworkManager.sendRequest(
            UpdateBeforeCreateWorksRequest(
                UpdateBeforeCreateWorksRequestBody(
                    serverId,
                    draft.configUploadPath,
                    draft.songConfig.audio.songType.value,
                    draftEntity.sameId,
                    draftEntity.subjectId,
                    duration,
                    draft.songConfig.audio.importType.value,
                    draft.songConfig.audio.onlineData?.songId ?: 0,
                    draft.songConfig.start,
                    draft.songConfig.duration,
                    0,
                    draft.uploadedLogoPath ?: ""
                )
            ),
            EmptyModel::class
        )
    }

    fun getMaterialName(position: Int): String {
        // selectedItems holds the lyric line strings filled by refreshLyrics. getOrNull turns an
        // out-of-range or negative position into an empty string instead of an exception.
        return viewModel.selectedItems.getOrNull(position) ?: ""
    }

    /**
     * Reads previewUtils on each access, so it reflects whatever data source PreviewUtils
     * currently holds.
     */
    val previewDataSource: PreviewDataSource
        get() = previewUtils.dataSource

    override fun onDestroy() {
        super.onDestroy()
        // The data source is released before the thread stops. quitSafely lets messages that are
        // already due run, then ends the looper. Delayed messages that are not yet due, such as a
        // pending fill hint, are dropped, and later posts to renderHandler are not delivered.
        previewUtils.releaseDataSource()
        handlerThread.quitSafely()
    }

    /**
     * 自由发挥/复原歌词
     */
    suspend fun updateFreeStyle(freeStyle: Boolean) {
        // refreshLyrics rereads the segment lines, so the lyric list follows the new free-style
        // setting.
        previewUtils.updateFreeStyle(freeStyle)
        refreshLyrics()
    }

    /**
     * 视频样式恢复初值
     */
    fun resetPreview() {
        // The lyric list is rebuilt before the user config is refreshed. Callers use this after
        // segments have changed.
        refreshLyrics()
        previewUtils.refreshUserConfig()
    }

    internal fun updateFragmentView() {
        // The safe call makes this a no-op when the fragment is not an MVPreviewFragment. Callers
        // follow it with rebuildSegments and dataSource.setup to build a new preview.
        getFragmentAs<MVPreviewFragment>()?.destroyPreview()
    }

    companion object {
        fun invokeErrorCallback(block: ((Throwable) -> Unit)?, e: Throwable) {
            // A null block silently drops the error.
            block?.invoke(e)
        }

        // 标记完成并唤醒在 lock 上等待的线程
        fun notifyFinished(lock: Any, finished: Ref.BooleanRef) {
            synchronized(lock) {
                finished.element = true
                (lock as java.lang.Object).notify()
            }
        }

        /**
         * Same forwarding as applyMaterial; reapplyMaterials passes it as the per-file callback.
         */
        fun applyMaterialToFile(presenter: MVPreviewPresenter, i: Int, material: Material, userFile: MVUserFile) {
            presenter.downloadMaterialThumbnail(material, userFile, i)
        }

        /**
         * Callback for the fire-and-forget debug push in uploadDebugFile; the result, success or
         * failure, is discarded.
         */
        fun ignoreResult(it: Result<*, *>) = Unit

        /**
         * 要求填充视频
         *
         */
        fun showFillHint(presenter: MVPreviewPresenter) {
            // The hint appears only while the Material tab is selected. In night mode it is a
            // toast with the shorter text; otherwise a messageEvent carries the longer text with
            // the one-tap fill suggestion.
            if (presenter.viewModel.tabState.value != MVPreviewOperationTab.Material) {
                return
            }
            if (BaseApplication.instance.isNightMode()) {
                presenter.showToast("还未填充视频")
                return
            }
            presenter.viewModel.messageEvent.postEvent("还未填充视频, 点击一键填充试试")
        }

        fun applyMaterial(
            presenter: MVPreviewPresenter,
            i: Int,
            material: Material,
            file: MVUserFile
        ) {
            presenter.downloadMaterialThumbnail(material, file, i)
        }

        /**
         * On success the file's width, height and (when positive) duration are overwritten, and
         * progress is posted for position. The duration is divided by 1000.0, so 4500 becomes 4.5.
         * A zero or negative duration keeps the previous value. A failed result makes getOrThrow
         * throw, and the catch swallows it, so no progress event is posted.
         */
        fun onVideoInfoResult(
            file: MVUserFile,
            presenter: MVPreviewPresenter,
            position: Int,
            it: Result<MediaVideoInfo, Throwable>
        ) {
            try {
                val videoInfo = it.getOrThrow()
                if (videoInfo.duration > 0) {
                    file.data.duration = videoInfo.duration / 1000.0
                }
                file.data.width = videoInfo.width
                file.data.height = videoInfo.height
                presenter.viewModel.progressEvent.postEvent(position)
            } catch (t: Throwable) {
            }
        }

        /**
         * Posts progress for position only when the result holds a success; failures are swallowed
         * without an event.
         */
        fun onPreviewResult(presenter: MVPreviewPresenter, position: Int, it: Result<*, *>) {
            try {
                it.getOrThrow()
                presenter.viewModel.progressEvent.postEvent(position)
            } catch (t: Throwable) {
            }
        }

    }

    /**
     * Used by startKaraokeTaskIfNecessary together with isRendering to decide whether the karaoke
     * task still has to run.
     */
    private fun isPreviewReady(): Boolean {
        return previewUtils.hasRecordings()
    }

    /**
     * True when PreviewUtils holds rendered recording data. shouldShowGuide and isSegmentUsable
     * use it to hold back guides while a render is present.
     */
    private fun isRendering(): Boolean {
        return previewUtils.hasRecodingData()
    }







    // Starts a rewrite-tip task, then polls every two seconds until words arrive or an error is reported.
    suspend fun fetchRewriteTip(): String {

        // A draft without online song data sends songId 0.
        val req = RewriteTipRequest(viewModel.mvDraftScopedData.getAudio().onlineData?.songId ?: 0, viewModel.mvDraftScopedData.draft.userConfig.tagId)
        var resp = NetworkManager.request( req, TaskIdResponse::class).data
        delay(2000)
        var query = NetworkManager.request(RewriteTipQueryRequest(resp.task_id),
            RewriteTipResponse::class).data
        // The loop stops only when call_words becomes non-null, or when err_msg is non-empty and a
        // BusinessException is thrown. No attempt limit exists, so it polls until the coroutine is
        // cancelled.
        while (query.call_words == null){
            if (!query.err_msg.isNullOrEmpty()) throw BusinessException(query.err_msg!!)
            delay(2000)
            query = NetworkManager.request(RewriteTipQueryRequest(resp.task_id),
                RewriteTipResponse::class).data
        }
        // A non-null but empty call_words list yields an empty string.
        return query.call_words?.firstOrNull() ?: ""
    }

    /**
     * The lyrics pager shows only on the Material tab outside free style; free style, or any
     * other tab, hides it.
     */
    fun refreshPreviewState() {
        // postValue lets this run from the render thread or any other thread. The value is false
        // when free style is on or another tab is open.
        if (previewUtils.isFreeStyle() || viewModel.tabState.value != MVPreviewOperationTab.Material) {
            viewModel.processing.postValue(false)
        } else {
            viewModel.processing.postValue(true)
        }
    }

    fun applyTemplateFlag(all: Boolean, type: MVTemplateType) {
        // Only Header and Lyrics templates map to a hide flag; other template types are ignored.
        when (type) {
            MVTemplateType.Header -> previewUtils.setHideHeader(all)
            MVTemplateType.Lyrics -> previewUtils.setHideLyrics(all)
            else -> {}
        }
    }

    /**
     * The create guide is shown once, never while a render is pending or in night mode.
     */
    fun shouldShowGuide(): Boolean {
        return !SolrozoModule.settings.hasShownMVWorkGuide && !isRendering() && !BaseApplication.instance.isNightMode
    }

    fun selectSegments(segmentIndexList: List<Int>) {
        // Hands the chosen segment indexes to PreviewUtils, which rebuilds the segment configs
        // from them.
        previewUtils.refreshSegmentConfigs(segmentIndexList)
    }

    fun loadSongStoryBoard(songId: Int) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // The requested length is end minus start, with a null bound treated as 0.
                // Example: start 30 and end 90 request 60; both null request 0.
                val request = GetStoryBoardInfoRequest(songId, (viewModel.mvDraftScopedData.draft.songConfig.end  ?: 0) - (viewModel.mvDraftScopedData.draft.songConfig.start ?: 0))
                val storyBoardInfo = NetworkManager.request(request, StoryBoard::class).data
                // Whether a story board existed is recorded before it is overwritten. Free style
                // and the back event are triggered only for the first story board loaded into a
                // non-edit draft, and only when it has lyrics.
                val empty = viewModel.mvDraftScopedData.draft.songConfig.storyBoard == null
                viewModel.mvDraftScopedData.draft.songConfig.storyBoard = storyBoardInfo
                if (empty && !viewModel.arguments.isEdit){
                    if (storyBoardInfo.lyrics_list?.isNotEmpty() == true) {
                        viewModel.mvDraftScopedData.draft.userConfig.freeStyle = true
                        viewModel.backEvent.increment()
                    }
                }
            }catch (error: Throwable){
                handleError(error)
            } finally {
                hideLoading()
            }
        }
    }

    suspend fun updateSongScore() {
        val horizontal = viewModel.shape.value == Shape.R16_9
        val segments = previewUtils.segmentList.map {
            // Scores are rounded with Math.rint, which rounds halves to even: 2.5 becomes 2.0 and
            // 3.5 becomes 4.0. A missing leftSeconds is sent as 0.0, and the recording flag is
            // forced off in 16:9 shape.
            GetSongScoreRequestSegment(Math.rint(it.score), it.leftSeconds ?: 0.0,it.isRecording && !horizontal)
        }
        val body = GetSongScoreRequestBody(segments, viewModel.volume,
            previewUtils.isFreeStyle(), previewUtils.fillMethod.index)
        val resp = NetworkManager.request( GetSongScoreRequest(body),GetSongScoreResponse::class).data
        // viewModel.volume is both sent in the request and replaced by the returned score. The
        // next call therefore sends the last score, and openShareFragment passes the same field
        // on.
        viewModel.volume = resp.score
        viewModel.songScoreEvent.postEvent(resp)
    }

    suspend fun fetchVoiceItem(assetIdentifier: String?): VoiceItem? {

        val res = NetworkManager.request(
            VoiceListQueryRequest(
                viewModel.mvDraftScopedData.getAudio().onlineData?.songId ?: 0
            ),
            VoiceResp::class
        )

        // In review mode, voices with a non-zero vip_type are dropped; outside review mode the
        // list is kept whole.
        val filtered = res.data.list?.filter {
            !(ConfigManager.baseConfig.is_review_mode && it.vip_type != 0
                    )
        }
        // Prefers the voice whose singer_id equals assetIdentifier, then falls back to the first
        // remaining voice. The result is null when the list is missing or empty after filtering.
        return filtered?.firstOrNull { it.singer_id == assetIdentifier  }
            ?: filtered?.firstOrNull()
    }


    /**
     * Posts a task to handler and blocks the calling thread until ref.element turns true; ref is
     * handed only to the posted notifyWaiter. Calling this on handler's own thread would wait
     * forever, since the posted task could never run.
     */
    fun blockUntilPosted() {
        // Relies on the render thread still running; after onDestroy has quit it, the posted task
        // is not delivered and ref stays false.
        val ref = Ref.BooleanRef()
        val o = Object()
        renderHandler.post { notifyFinished(o, ref) }
        synchronized(o) {
            // The flag is rechecked after each wake-up, so a spurious wake-up or an interrupt goes
            // back to waiting. An interruption is only printed.
            while (!ref.element) {
                try {
                    o.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun hasPreviousSegment(): Boolean {
        // Inverts PreviewUtils' first-segment check.
        return !previewUtils.isFirstSegment()
    }

    fun isSilent(): Boolean {
        return previewUtils.isFreeStyle()
    }

    fun isVipUser(): Boolean {
        return BaseApplication.instance.isNightMode
    }

    fun hasNextSegment(): Boolean {
        // Inverts PreviewUtils' last-segment check.
        return !previewUtils.isLastSegment()
    }

    fun downloadMaterialThumbnail(material: Material, file: MVUserFile, i: Int) {
        // Only thumbnails given as absolute local paths are produced, and only when that file does
        // not exist yet. Otherwise the method returns without posting a progress event.
        if (!material.thumbnail.startsWith("/")) return
        val thumbnailImage = File(material.thumbnail)
        if (thumbnailImage.exists()) return

        when(material.type) {
            MaterialType.Photo ->
                MediaManager.ensureAudioThumbnailAsync(material.path, thumbnailImage) { result ->
                    result.onSuccess {
                        // Both outcomes reach onPreviewResult with the same result; it posts
                        // progress only for the success.
                        onPreviewResult(
                            this,
                            i,
                            result
                        )
                    }
                    result.onFailure { onPreviewResult(this, i, result) }
                }
            MaterialType.Video -> {
                // For video, the info callback also fills in the file's width, height and duration
                // before posting progress.
                MediaManager.loadVideoInfoAsync(material.path, thumbnailImage) { result ->
                    onVideoInfoResult(file, this, i, result)
                }
            }
        }
    }

    fun setAutoPlay(state: Boolean) {
        previewUtils.setMuted(state)
    }

    fun nextSegment(): Boolean {
        // Returns PreviewUtils' answer unchanged; finishEvent fires only when it is true.
        val b = previewUtils.nextSegment()
        if (b) viewModel.finishEvent.postEvent(true)
        return b
    }



    // ─── View Event ──────────────────────────────────────────


    fun applyChooseResult(
        data: ChooseMaterialResultData?,
        videoResult: CropVideoResult?,
        photoResult: CropPhotoResult?
    ) {
        // Any mix of the three results may be present. Each non-null one is applied and followed
        // by its own draft save, so two results mean two saves. Materials go into the current
        // segment, and navigateEvent fires only when isSegmentUsable holds for that segment.
        data?.let {
            applyMaterials(it.materials, previewUtils.currentSegmentIndex)
            if (isSegmentUsable(previewUtils.currentSegmentIndex)) {
                viewModel.navigateEvent.increment()
            }
            doSaveDraft(null)
        }

        videoResult?.let {
            // A crop result without materialInfo leaves only this let block; the photo result
            // below is still handled.
            val info = it.materialInfo ?: return@let
            previewUtils.applyVideoCrop(info.segmentIndex, info.fileIndex, it)
            doSaveDraft(null)
        }

        photoResult?.let {
            val info = it.materialInfo ?: return@let
            previewUtils.applyPhotoCrop(info.segmentIndex, info.fileIndex, it)
            doSaveDraft(null)
        }
    }

    fun hasFileAt(segmentIndex: Int, startPosition: Int, endPosition: Int): Boolean {
        // Forwards the move to PreviewUtils and returns its boolean result.
        return previewUtils.moveFile(segmentIndex, startPosition, endPosition)
    }

    fun deleteSegment(segmentIndex: Int) {
        previewUtils.updateSegment(segmentIndex)
    }

    fun removeFileAt(segmentIndex: Int, fileIndex: Int) {
        previewUtils.removeFile(segmentIndex, fileIndex)
    }

    fun onLyricListChanged(lyricList: List<RewriteLyricItem>) {
    }


    /**
     * exportEnabled is set true while the song changes and reset in finally, including after a
     * failure. The original-lyrics branch works locally. The other branch renders the song on the
     * server, switching renderState to processing and then completed around reRenderSong.
     * reRenderSong returns without work when the plan or singer id is missing.
     */
    fun onRenderSongChange() {
        viewModel.viewModelScope.launch {
            viewModel.exportEnabled.postValue(true)
            try {
                val userConfig = viewModel.mvDraftScopedData.draft
                // The rendered recording and render song are cleared before either branch, so a
                // previous render does not carry into the new choice.
                userConfig.recodingData = null
                userConfig.renderSong = null
                val config = userConfig.userConfig
                if (config.isOriginalLyrics == true) {
                    config.recordings.clear()
                    // 原唱歌词使用不需要云端渲染
                    config.title = userConfig.songConfig.audio.title
                    config.show_ai_logo = false
                    userConfig.title = userConfig.songConfig.audio.title
                    config.subtitle =
                        "演唱：${userConfig.songConfig.audio.artist.replace("\\[em\\][^\\[]*\\[/em\\]".toRegex(), "")}"
                    userConfig.songConfig.audio.lyricsType = config.originLyricsType
                    // The saved lyrics file is deleted first, so downloadLyrics writes a fresh
                    // file in the original lyrics type.
                    userConfig.songConfig.audio.lyricsSavePath.delete()
                    val audio = userConfig.songConfig.audio
                    OnlineSongUtils.downloadLyrics(audio)
                    // The old preview is destroyed before segments are rebuilt and the data source
                    // is set up again. The draft is saved after the reset, and karaokeEvent then
                    // reports success at full progress.
                    updateFragmentView()
                    previewUtils.rebuildSegments()
                    previewUtils.dataSource.setup()
                    resetPreview()
                    doSaveDraft(null)
                    val data = KaraokeProcessData(KaraokeProcessState.Succeeded, 1.0)
                    viewModel.karaokeEvent.postEvent(data)
                } else {
                    // 云端渲染
                    val rewrite = config.rewritePlan
                    // Title and subtitle come from the rewrite plan when it has them; otherwise
                    // the current values stay.
                    rewrite?.name?.let {
                        config.title = it
                        userConfig.title = it
                    }
                    config.rewritePlan?.subtitle?.let {
                        config.subtitle = it
                    }
                    config.renderState = RenderState.processing
                    config.show_ai_logo = true
                    refreshPreviewState()
                    reRenderSong(config.rewritePlan, config.singer?.singer_id)
                    config.renderState = RenderState.completed
                    refreshPreviewState()
                    startKaraokeTaskIfNecessary()
                    resetPreview()
                }
                // Reached only when no exception is thrown, after either branch.
                previewUtils.setSegmentIndex(0)
            } catch (e: Exception) {
                e.printStackTrace()
                handleError(e)
                // reRenderSong sets FAILED on the draft and rethrows; this handler then sets the
                // state to completed and refreshes the processing flag.
                viewModel.mvDraftScopedData.draft.userConfig.renderState = RenderState.completed
                refreshPreviewState()
            } finally {
                viewModel.exportEnabled.postValue(false)
            }
        }
    }

    fun openShareFragment() {
        launchWithLoading {
            val entity = DraftManager.findDraftById(viewModel.mvDraftScopedData.draft.draftId)
            // Needs a stored draft with a serverId; otherwise BusinessException ends the launched
            // block.
            val mvId = entity?.serverId ?: throw BusinessException()
            // The entity duration in seconds becomes milliseconds: 42.5 gives 42500.
            val duration = (entity.duration.times(1000)).toLong()
            val draft = viewModel.mvDraftScopedData.draft
            val segments: List<MVUserSegmentConfig> = draft.userConfig.segments
            val fileList = ArrayList<MVUserFile>()
            for (segment in segments) {
                fileList.addAll(segment.files)
            }
            val facesCount = fileList.count { it.canFace() }
            // Activity drafts go to ShareActivityFragment first. Otherwise ShareGalleryFragment is
            // opened in review mode, without story board lyrics, with zero face-capable files or
            // when isVipUser is true; the rest go to ShareFragment. All three receive the same
            // five values.
            if (draft.activity_id != null) {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareActivityFragment::class.java,
                    ShareActivityArguments(
                        mvId,
                        duration,
                        viewModel.selectedIndex,
                        viewModel.volume,
                        facesCount
                    )
                )
                return@launchWithLoading
            }
            if (ConfigManager.baseConfig.is_review_mode || draft.songConfig.storyBoard?.lyrics_list.isNullOrEmpty() || facesCount == 0 || isVipUser()) {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareGalleryFragment::class.java,
                    ShareGalleryArguments(
                        mvId,
                        duration,
                        viewModel.selectedIndex,
                        viewModel.volume,
                        facesCount
                    )
                )
            } else {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareFragment::class.java,
                    ShareArguments(
                        mvId,
                        duration,
                        viewModel.selectedIndex,
                        viewModel.volume,
                        facesCount
                    )
                )
            }
        }
    }

    fun previousSegment(): Boolean {
        // Mirrors nextSegment: finishEvent fires only when PreviewUtils reports a move.
        val isDone = previewUtils.previousSegment()
        if (isDone) {
            viewModel.finishEvent.postEvent(true)
        }
        return isDone
    }


    // 续歌：下载
    suspend fun processRenderSong(
        song: RenderSong,
    ){
        try {
            // 下载录音
            val destination = File(
                FileManager.externalFilesDir,
                "gallery_record_${System.nanoTime()}.m4a"
            )
            NetworkManager.httpDnsClient(
                song.success_info?.audio_url ?: "",
                destination
            )
            // 替换人声
            val draft = viewModel.mvDraftScopedData.draft
            draft.apply {
                // The download is copied over record.aac in the draft's filesDir, replacing an
                // earlier copy, and the temporary file is removed. recodingData then holds that
                // local path together with the server audio_path.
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
        // Runs doProcessRenderState in the view model scope. The finally block clears
        // exportEnabled and runs the callback whether the chain succeeded or failed.
        viewModel.viewModelScope.launch {
            try {
                doProcessRenderState()
            } catch (e: Exception) {
                e.printStackTrace()
                handleError(e)
            } finally {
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
        // A Scene error counts as handled only when it carries a scene and checkScene finds its
        // file. An unhandled Scene error, like an Unknown one, falls back to
        // showRendererErrorFallback. Unknown returns true, so the fallback runs once.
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

    fun checkScene(scene: RendererErrorScene): Boolean {
        var index = -1
        var configIndex = -1
        var logoPath = ""
        var error: MVUserFile? = null
        val segmentCount = previewUtils.segmentList.size
        // Linear search over segments, then files, for the first file whose data path equals the
        // scene path. The inner break ends the file loop, and the check on index ends the segment
        // loop. Example: a match at segment 2, file 0 gives index 2 and configIndex 0.
        for (record in 0 until segmentCount) {
            val value = previewUtils.segmentList[record]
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
            if (index >= 0) {
                break
            }
        }

        // Returns false and posts nothing when no file matches. On a match the debug file is
        // uploaded before the event carrying both indexes, the logo path and the scene details is
        // posted.
        return if (index < 0) {
            false
        } else {
            error?.let { uploadDebugFile(it) }
            viewModel.rendererErrorEvent.postEvent(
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
        // Each fallback counts as one more failed create: the first two ask for a retry, the third
        // suggests refilling the materials, and later ones report the draft as broken.
        val failCount = previewUtils.incrementCreateFailCount()
        // Return values 0, 1 and 2 fire showDialogEvent, exactly 3 fires dismissEvent, and any
        // other value fires confirmEvent.
        if (failCount == 0 || failCount == 1 || failCount == 2) {
            viewModel.showDialogEvent.increment()
        } else if (failCount == 3) {
            viewModel.dismissEvent.increment()
        } else {
            viewModel.confirmEvent.increment()
        }
    }

    suspend fun reRenderSong(plan: RewritePlan?, url: String?) {
        // Returns without doing anything when either the plan is null or the id is null or empty.
        // Callers pass the singer id as url.
        if (plan == null) return

        if (url == null || url.isEmpty()) return

        try {
            StatUtils.trackEvent("gallery_audio_render")
            val id =
                viewModel.mvDraftScopedData.draft.songConfig.audio.onlineData?.songId ?: 0

            val lyrics = plan.lyrics?.map { it.toLyricItem() } ?: listOf()

            val username = AccountManager.accountData?.name ?: ""
            val req = SongRenderRequest(id, url, username, plan.name, lyrics)
            val resp = NetworkManager.sendRequest(req, TaskIdResponse::class).data

            // The first query waits 5 seconds, and later queries wait 5 seconds each, with no
            // attempt limit.
            delay(5000L)

            // Poll the render task until it reports success or failure
            var song: RenderSong?
            var done = false
            while (true) {
                song = NetworkManager.sendRequest(
                    SongRenderQueryRequest(resp.task_id),
                    RenderSong::class
                ).data

                // When one response holds both success_info and fail_info, the failure is thrown
                // first. A response with neither keeps polling.
                if (song.success_info != null) done = true

                song.fail_info?.apply {
                    throw BusinessException(msg)
                }

                if (done) break
                delay(5000L)
            }

            StatUtils.trackEvent("gallery_audio_render_end")
            // song is non-null here because the loop exits only after a successful query.
            song?.let { processRenderSong(it) }
        } catch (t: Throwable) {
            // Any throwable from the request or polling, including coroutine cancellation, shows
            // the toast, stores FAILED in the draft and saves it before being rethrown.
            showToast("出错了，请重试")
            viewModel.mvDraftScopedData.draft.userConfig.renderState =
                RenderState.FAILED.state
            saveDraft()
            throw t
        }
    }

    fun refreshLyrics() {
        // Lines are gathered on the calling thread. Segments without a line are skipped, so the
        // list can be shorter than the segment list.
        val lines = ArrayList<String>()

        run {
            previewUtils.segments.forEach {
                it.line?.apply {
                    lines.add(string)
                }
            }
        }

        val apply = Runnable {
            viewModel.selectedItems.clear()
            viewModel.selectedItems.addAll(lines)
            viewModel.lyricsLines.postValue(viewModel.selectedItems)
        }
        // selectedItems is changed on the main thread, directly when already there, otherwise
        // through a post. The same list object is posted to lyricsLines after being refilled.
        if (Looper.myLooper() == Looper.getMainLooper()) apply.run()
        else Handler(Looper.getMainLooper()).post(apply)
    }

    fun uploadDebugFile(userFile: MVUserFile) {
        val file = userFile.file.path
        // The compressed file is uploaded when compressPath is non-empty; otherwise the original
        // is. The key is built from the truncated MD5 of the original and the extension of the
        // uploaded file.
        val localDebugFile = userFile.file.compressPath.let {
            if (it != null && it.isNotEmpty()) userFile.file.compressPath ?: ""
            else userFile.file.path
        }

        val debugFile = userFile.file.compressPath
        val localFileMd5 = MD5Utils.getTruncateMd5String(File(file))

        val localUploadKey = FileManager.buildPath("scene/error/", localFileMd5, File(localDebugFile).extension)
        // Upload callbacks ignore progress and outcome. The debug push below is sent right away,
        // without waiting for the upload.
        UploadManager.uploadWithToken(
            FileUploadItem(localUploadKey, localDebugFile), object : UploadCallback {
                override fun onProgress(progress: Double) {}
                override fun onSuccess() {}
                override fun onFailure(e: Throwable) {}
            }
        )
        val localFileTruncateMd5 = MD5Utils.truncateEndMd5String(File(file))
        val debugFileMd5: String
        val debugFileTruncateMd5: String
        // Without a compressed path both compressed-file hashes are sent as empty strings.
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
        // Releases the data source without quitting the render thread, unlike onDestroy.
        previewUtils.releaseDataSource()
    }

    /**
     * 保存草稿
     */
    suspend fun saveDraft() = suspendCoroutine<Unit> { continuation ->
        // resumes when the save ends, whether it failed or not
        val data = viewModel.mvDraftScopedData
        // Unlike doSaveDraft, the caller suspends until enqueueSave calls back; the callback's
        // error value is ignored.
        DraftManager.enqueueSave(data.draft, data.sameId, data.subjectId, previewUtils.durationSeconds) {
            continuation.resume(Unit)
        }
    }

    /**
     * Returns as soon as the save is queued. The completion runs only when the save reports a
     * non-null error, and a null completion drops it.
     */
    fun doSaveDraft(completion: ((Throwable) -> Unit)?) {
        val duration = previewUtils.durationSeconds
        DraftManager.enqueueSave(
            viewModel.mvDraftScopedData.draft,
            viewModel.mvDraftScopedData.sameId,
            viewModel.mvDraftScopedData.subjectId,
            duration
        ) { e -> if (e != null) invokeErrorCallback(completion, e) }
    }

    fun applyMaterials(materialList: List<Material>, page: Int) {
        // PreviewUtils calls back once for each material and file pair it adds. Each one starts a
        // thumbnail download whose progress event uses page as the position.
        previewUtils.addMaterials(materialList, page) { m, f ->
            applyMaterial(this, page, m, f)
        }
    }

    suspend fun saveDraftIfExist(block: ((Throwable) -> Unit)?) {
        // Drafts not yet stored in DraftManager are skipped. For stored ones the save is only
        // queued, and block receives a failure.
        val hasDraft = DraftManager.findDraftById(viewModel.mvDraftScopedData.draft.draftId) != null
        if (!hasDraft) return

        doSaveDraft(block)
    }

    fun reapplyMaterials(materialList: List<Material>, page: Int) {
        // Same flow as applyMaterials, but PreviewUtils inserts the materials into page instead of
        // adding them.
        previewUtils.insertMaterials(materialList, page) { m, f ->
            applyMaterialToFile(this, page, m, f)
        }
    }


    fun seekToIndex(index: Int) {
        // An index at or past the number of lyric lines wraps to 0. Example: with 5 lines, index 5
        // goes to segment 0. Negative indexes are passed through unchanged.
        previewUtils.setSegmentIndex(if (index >= viewModel.selectedItems.size) 0 else index)
        viewModel.finishEvent.postEvent(true)
    }

    fun refreshMaterialTab(index: Int) {
        // loadingEvent fires only when goToSegmentAt reports true. Its value says whether the
        // Material tab is open. onPreviewProgress passes a frame index here.
        if (previewUtils.goToSegmentAt(index)) {
            viewModel.loadingEvent.postEvent(viewModel.tabState.value == MVPreviewOperationTab.Material)
        }
    }

    suspend fun autoFillAll(overwrite: Boolean, tag: Int?, keyword: String) {
        // onCompletion runs on success, error or cancellation and refreshes the preview on the
        // main-looper renderDispatcher. Errors are then handled by catch, so collect returns normally.
        previewUtils.autoFillAllAsync(renderDispatcher, overwrite, tag, keyword)
            .onCompletion { withContext(renderDispatcher) { autoFillAllFinish(this@MVPreviewPresenter) } }
            .catch { e -> handleError(e) }
            .collect { progress -> viewModel.autoFillEvent.postEvent(progress) }
        // Also reached after an error, since catch consumes it, so the stat event is tracked with
        // fill_all 1. A null tag is sent as -1.
        StatUtils.trackEvent("auto_fill", mapOf("fill_all" to 1, "tag" to (tag ?: -1)))
    }

    suspend fun autoFillSegment(index: Int, tag: Int?, keyword: String) {
        // The fill uses the lyrics line of the same segment. The stat event marks a single-segment
        // fill with fill_all 0.
        previewUtils.autoFillSegment(index, previewUtils.getLyricsLine(index), tag, keyword)
        StatUtils.trackEvent("auto_fill", mapOf("fill_all" to 0, "tag" to (tag ?: -1)))
    }

    fun isSegmentUsable(index: Int): Boolean {
        // All four must hold: the next-segment guide has not been shown, no render is present,
        // free style is off and PreviewUtils calls the segment too short. applyChooseResult fires
        // navigateEvent on this.
        return !SolrozoModule.settings.hasShownMVWorkNextSegmentGuide
                && !isRendering()
                && !isSilent()
                && previewUtils.isSegmentTooShort(index)
    }

    /**
     * Marks the rewrite pending and shows the AI logo, then waits for submitRewrite's polling. The
     * plan is stored even when null, and the title and subtitle change only for non-null values.
     * After that the state is completed, and doProcessRenderState continues with singer selection,
     * song render and gallery fill. Any exception sets the failed state. The finally block clears
     * both flags and runs the callback in every case.
     */
    fun autoRewrite(callWord: String, callback: () -> Unit) {
        viewModel.apply {
            viewModelScope.launch {
                loading.postValue(true)
                try {
                    val userConfig = mvDraftScopedData.draft.userConfig
                    userConfig.apply {
                        renderState = RenderState.pending()
                        show_ai_logo = true
                    }
                    refreshPreviewState()
                    val plan = submitRewrite(callWord)
                    userConfig.rewritePlan = plan

                    // 使用远程返回的标题/副标题，为 null 时沿用原有值
                    plan?.name?.let { name ->
                        userConfig.title = name
                        mvDraftScopedData.draft.title = name
                    }
                    plan?.subtitle?.let { userConfig.subtitle = it }
                    userConfig.renderState = RenderState.completed()
                    refreshPreviewState()
                    loading.postValue(false)
                    doProcessRenderState()
                } catch (e: Exception) {
                    e.printStackTrace()
                    handleError(e)
                    mvDraftScopedData.draft.userConfig.renderState = RenderState.failed()
                    refreshPreviewState()
                } finally {
                    loading.postValue(false)
                    exportEnabled.postValue(false)
                    callback()
                }

            }
        }
    }

  fun startCreateVideo() {
    // With every segment empty, the user is pointed to fill materials instead of creating. Coming
    // from another tab, the Material tab is selected first and the hint waits 500 ms. The hint is
    // posted on renderHandler, so it runs on the render thread.
    if (previewUtils.isAllSegmentsEmpty()) {
      // 需要刷视频
      val currentTab = viewModel.tabState.value
      // 如果当前所在的Tab是素材tab时，召唤刷视频面板的delay为0，否则为500ms
      val delay = if (currentTab == MVPreviewOperationTab.Material) {
        0L
      } else {
        viewModel.tabState.value = MVPreviewOperationTab.Material
        500L
      }
      renderHandler.postDelayed({ showFillHint(this) }, delay)
      return
    }
    // Draft update and song score run in sequence under one loading indicator, which the finally
    // block hides.
    viewModel.viewModelScope.launch {
      // 处理业务异常时出错也交给 onLoadError
      try {
        try {
          showLoading()
          refreshPreviewState()
          updateDraftBeforeCreate()
          updateSongScore()
        } catch (e: NetworkBusinessException) {
          // code 301 && $.data.isShowTip = true && show($.data.responseMsg)
          val isExits = if (e.code == 301) {
            val dataObject = e.jsonData?.getValue("data") as JsonObject
            if (dataObject.getValue("isShowTip").toPlainString() == "true") {
              dataObject.getValue("responseMsg").toPlainString()?.let {
                viewModel.errorMessageEvent.postEvent(it)
              }
              true
            } else {
              false
            }
          } else {
            false
          }
          if (!isExits) {
            handleError(e)
          }
        }
      } catch (e: Throwable) {
        handleError(e)
      } finally {
        hideLoading()
      }
    }
  }

  /**
   * Returns early, without touching exportEnabled, when no rewrite plan exists or the state is
   * IDLE. STARTED is treated as SELECT_SINGER. The draft is saved after each stage, so the stored
   * state records the last stage reached. Errors propagate to the caller.
   */
  private suspend fun doProcessRenderState() {
    val config = previewUtils.userConfig
    config.rewritePlan ?: return
    if (config.renderState == RenderState.IDLE) {
      // 结束
      return
    }
    viewModel.exportEnabled.postValue(true)
    if (config.renderState == RenderState.STARTED) {
      config.renderState = RenderState.SELECT_SINGER
    }

    if (config.renderState == RenderState.SELECT_SINGER && config.singer == null) {
      // 收集数据
      val photoCount = previewUtils.userConfig.segments
        .map { it.files }
        .flatten()
        .map {
          it.file.logoPath
        }.toSet().size
      val tag = previewUtils.userConfig.tagName
      StatUtils.trackEvent("gallery_audio_rewrite_end", mapOf("photoCount" to photoCount, "tagName" to tag))

      val singerId = config.rewritePlan?.default_singer_id
      // The plan's default singer is preferred, and null is stored when no voice is available.
      val rSinger = fetchVoiceItem(singerId)
      if (rSinger != null) {
        StatUtils.trackEvent("gallery_select_singer", mapOf("name" to rSinger.name))
      }
      config.singer = rSinger
      config.isOriginalLyrics = false

      config.renderState = RenderState.REWRITING
      // 存单
      saveDraft()
    }

    if (config.renderState == RenderState.REWRITING) {
      // 重对歌
      reRenderSong(config.rewritePlan, config.singer?.singer_id)
      // 对歌完成
      config.renderState = RenderState.REWRITTEN
      // 存单
      saveDraft()
    }

    // The gallery fill runs only after a finished render, with materials present and non-original
    // lyrics, which the singer step sets.
    if (config.renderState == RenderState.REWRITTEN && !previewUtils.isAllSegmentsEmpty() && config.isOriginalLyrics == false) {
      startFillGallery()
    }

    // 结束
    config.renderState = RenderState.IDLE
    startKaraokeTaskIfNecessary()
    resetPreview()
    previewUtils.setSegmentIndex(0)

    viewModel.exportEnabled.postValue(false)
  }

    suspend fun startFillGallery() {
        // Returns without a request when the plan or its lyrics are missing.
        val rewritePlan = previewUtils.userConfig.rewritePlan ?: return // 如果没有改写方案，则无需智能填充
        val lyrics = rewritePlan.lyrics ?: return // 如果没有歌词，则无需智能填充
        val lyricSimples = lyrics.map { LyricSimple(it.start_ms, it.duration_ms,it.content) }
        val userFiles = previewUtils.userConfig.segments.flatMap { it.files }
        // 根据file.file.upload_path去重
        val userImageList = userFiles.distinctBy { it.file.uploadPath }
        val uploadPaths = userImageList.map { it.file.uploadPath ?: "" } // 获取所有upload_path
        val validUploadPaths = uploadPaths.filter { it.isNotEmpty() } // 去除空串
        val bodyObject = GalleryFillBody(lyricSimples, previewUtils.songConfig.audio.duration,validUploadPaths)
        val request = GalleryFillRequest(bodyObject)
        val response = NetworkManager.sendRequest(request, TaskIdResponse::class).data

        var successInfo: GalleryArray? = null
        // 轮询进度直到成功或失败
        while(true) {
            delay(5000) // 每5秒轮询一次
            val fillResult = NetworkManager.sendRequest(GalleryFillQueryRequest(response.task_id), FillResult::class).data
            when (fillResult.state) {
                2 -> {
                    successInfo=fillResult.success_info
                    break
                }
                3 -> {
                    throw BusinessException(fillResult.fail_info?.msg)
                }
            }
        }
        // 处理成功结果
        successInfo?.photos?.let { photos ->
            val pathFileMap = userImageList.associateBy { it.file.uploadPath }
            val newFiles = photos.mapNotNull { path ->
                pathFileMap[path]?.let { oldFile ->
                    MVUserFile(
                        data = oldFile.data,
                        file = oldFile.file,
                        false,
                        is_face = oldFile.is_face,
                        face_type = oldFile.face_type
                    )
                }
            }
            val newSegment = MVUserSegmentConfig(newFiles.toMutableList())
            previewUtils.userConfig.segments.clear()
            previewUtils.userConfig.segments.add(newSegment)
        }
    }

    /**
     * 启动卡拉OK处理任务
     * 任务结束后（无论成功或失败）刷新预览页面
     */
    fun startKaraokeTaskIfNecessary() {
        // The task runs only when rendered data exists but no recordings are present yet.
        if (isRendering() && !isPreviewReady()) {
            viewModel.viewModelScope.launch {
                try {
                    previewUtils.startKaraokeTask { state, progress ->
                        viewModel.karaokeEvent.postEvent(KaraokeProcessData(state, progress))
                    }

                    // 更新歌词以后，只对后续页面生效，因此这里要重新刷新预览页面
                    updateFragmentView()

                    previewUtils.rebuildSegments()
                    previewUtils.dataSource.setup()
                    doSaveDraft(null)

                    viewModel.karaokeEvent.postEvent(KaraokeProcessData(KaraokeProcessState.Succeeded, 1.0))
                } catch (e: Throwable) {
                    // The failure path also rebuilds the preview and saves the draft, then reports
                    // Failed at 0.0 progress before handleError.
                    updateFragmentView()

                    previewUtils.rebuildSegments()
                    previewUtils.dataSource.setup()
                    doSaveDraft(null)

                    viewModel.karaokeEvent.postEvent(KaraokeProcessData(KaraokeProcessState.Failed, 0.0))
                    handleError(e)
                }
            }
        }
    }



    fun startRecognition(){
        viewModel.viewModelScope.launch{
            try {
                showLoading()
                // The WAV is written over the same outputDir path on each call.
                PcmToWavUtil().convertPcmToWav(cacheDir.absolutePath, outputDir.absolutePath, false)
                // 1. 上传文件
                val uploadPath = FileManager.buildPath(ConfigManager.baseConfig.path.sound_record, "audio_record_" + System.currentTimeMillis(), "wav")
                UploadManager.uploadQiniu(FileUploadItem(uploadPath, outputDir.absolutePath))

                // 2. 创建识别任务
                val tasks = NetworkManager.sendRequest(RecognitionRequest(
                    uploadPath
                ), TaskIdResponse::class).data

                // 3. 轮询任务结果
                var result : RecognitionResult? = null
                // The first query waits 2 seconds. State 3 ends with success, state 4 throws, and
                // other states retry every 2 seconds without a limit.
                delay(2000)
                var finish = false
                while (!finish){
                    val ret = NetworkManager.sendRequest(RecognitionQueryRequest(
                        tasks.task_id
                    ), RecognitionResult::class).data
                    when(ret.state){
                        3 ->{
                            finish = true
                            result = ret
                        }
                        4 ->{
                            finish = true
                            throw BusinessException(ret.fail_info?.msg)
                        }
                        else -> delay(2000)
                    }
                }
                // Recognized text becomes the user config's call word and the shown subtitle. A
                // success without text changes neither.
                result?.success_info?.text?.let {
                    previewUtils.userConfig.callWord = it
                    viewModel.subtitle.postValue(it)
                }
            } catch (ex: Throwable) {
                handleError(ex)
            } finally {
                hideLoading()
            }
        }
    }

    fun getPreviewCount(): Int {
        // Counts segments in PreviewUtils, not lyric lines, which can be fewer.
        return previewUtils.segments.size
    }

    suspend fun submitRewrite(state: String): RewritePlan? {
        // Distinct logo paths, the same measure doProcessRenderState reports.
        val photoCount = previewUtils.userConfig.segments.flatMap { it.files }.map { it.file.logoPath }.distinct().size
        val tagName = previewUtils.userConfig.tagName
        StatUtils.trackEvent("gallery_audio_rewrite", hashMapOf(
                "photoCount" to photoCount,
                "tagName" to tagName
        ))
        val draftId = viewModel.mvDraftScopedData.draft.draftId
        // Needs a stored draft with a serverId; a missing one throws BusinessException before any
        // request.
        val draft = DraftManager.findDraftById(draftId) ?: throw BusinessException()

        // 1. 上传草稿信息 参数信息， 提交改写任务。获取改写任务ID
        val dbDraftId = draft.serverId ?: throw BusinessException("no draft id")
        val rewriteReq = RewriteRequest(
                draft_id = dbDraftId,
                state,
                viewModel.mvDraftScopedData.getAudio().onlineData?.songId ?: 0,
                viewModel.mvDraftScopedData.draft.userConfig.imageList ?: emptyList(),
                tag_id = viewModel.mvDraftScopedData.draft.userConfig.tagId
        )
        val taskIdResp = NetworkManager.sendRequest(rewriteReq, TaskIdResponse::class).data
        // The server draft id is stored under RewriteDraftId with an 1800-second expiry. It is
        // removed after a successful rewrite; when the rewrite throws it stays until it expires.
        MMKV.defaultMMKV().encode("RewriteDraftId", dbDraftId, 1800)

        // 2. 查询改写任务结果
        var finish = false
        var rewriteResp: RewriteResp? = null
        // Queries start without an initial delay. Each reported progress is posted, state 3
        // finishes, state 4 throws with err_msg, and each pass ends with a 5-second wait.
        while (!finish){
            val rewriteResult = NetworkManager.sendRequest(RewriteQueryRequest(
                    task_id = taskIdResp.task_id
            ), RewriteResp::class).data
            rewriteResult.progress?.let {
                viewModel.rewriteProgress.postValue(it)
            }
            if (rewriteResult.state == 3){
                finish = true
                rewriteResp = rewriteResult
            }else if(rewriteResult.state == 4){
                throw BusinessException(rewriteResult.err_msg)
            }
            delay(5000)
        }

        StatUtils.trackEvent("gallery_audio_rewrite_end", hashMapOf(
                "photoCount" to photoCount,
                "tagName" to tagName
        ))
        MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
        // Can be null when the finished result carries no succeed_info; autoRewrite stores it as
        // is.
        return rewriteResp?.succeed_info
    }


    /**
     * Album (gallery) drafts carry the user's pictures; their audio is the user's own song to
     * rewrite and sing, not a catalogue song with a story board.
     */
    fun isCustomAudio(): Boolean {
        // A null or empty image list means the draft is not treated as custom audio.
        return !viewModel.mvDraftScopedData.draft.userConfig.imageList.isNullOrEmpty()
    }

    /**
     * Sets the preview data source up on the render thread, after the segments built in onCreate.
     */
    fun loadPreview() {
        viewModel.viewModelScope.launch(renderDispatcher) {
            // Runs on renderDispatcher, so it queues behind the segment refresh launched in
            // onCreate on the same thread.
            previewUtils.dataSource.setup()
        }
    }

    /**
     * Segment preview plays the current segment only; whole preview plays the draft and lets the
     * playback position move the current segment (see onPreviewProgress).
     */
    fun setSegmentPreview(segmentPreview: Boolean) {
        viewModel.wholePreview = !segmentPreview
    }

    /**
     * During whole preview the segment under the playback position becomes the current one.
     */
    fun onPreviewProgress(seconds: Double) {
        if (!viewModel.wholePreview) return
        // Playback seconds become a frame index at the data source frame rate; roundToInt rounds
        // to the nearest integer. Example: 2.5 s at 30 fps gives 75, and 1.01 s gives 30. That
        // value is passed to refreshMaterialTab as the index.
        val frameIndex = (seconds * previewUtils.dataSource.frameRate).roundToInt()
        refreshMaterialTab(frameIndex)
    }

    /**
     * Once playback runs, the recording and song volumes of the draft are applied to the preview.
     */
    fun onPreviewPlaying() {
        previewUtils.applyRecodingVolume()
    }

}
