package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import tv.solrozo.base.BusinessException
import tv.solrozo.base.model.RewriteLyricItem
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialResultData
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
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

class MVPreviewPresenter() : BasePresenter<MVPreviewArguments, MVPreviewViewModel>() {

    /**
     * The thread is started in the initializer so its looper exists before the Handler below is
     * built on it.
     */
    private val handlerThread: HandlerThread = HandlerThread("MVPreviewPresenter").apply { start() }
    private val handler: Handler = Handler(handlerThread.looper)
    private val handlerDispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()

    // ─── View Event ──────────────────────────────────────────


    fun applyChooseResult(
        data: ChooseMaterialResultData?,
        videoResult: CropVideoResult?,
        photoResult: CropPhotoResult?
    ) {
        // All three results may arrive in one call; each non-null one is applied and saves the
        // draft on its own.
        data?.let {
            applyMaterials(it.materials, previewUtils.currentSegmentIndex)
            // Navigation fires only if the current segment is usable after the new materials are
            // applied, but the draft is saved either way.
            if (isSegmentUsable(previewUtils.currentSegmentIndex)) {
                viewModel.navigateEvent.call()
            }
            doSaveDraft(null)
        }

        videoResult?.let {
            // A crop result without materialInfo is ignored entirely, with no crop applied and no
            // draft save.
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


    fun onRenderSongChange() {
        viewModel.viewModelScope.launch {
            // exportEnabled stays true for the whole render and is reset to false in finally on
            // both success and failure.
            viewModel.exportEnabled.postValue(true)
            try {
                val userConfig = viewModel.draftData.draft
                // Earlier recording and render output are cleared before either branch, so neither
                // keeps results from the previous song.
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
                    // The saved lyrics file is deleted after lyricsType changes and before
                    // downloadLyrics, so a file of the previous type is not left at that path.
                    userConfig.songConfig.audio.lyricsSavePath.delete()
                    val audio = userConfig.songConfig.audio
                    OnlineSongUtils.downloadLyrics(audio)
                    refreshPreviewFragment()
                    previewUtils.prepareDataSource()
                    previewUtils.dataSource.setup()
                    resetPreview()
                    doSaveDraft(null)
                    // This path reports karaoke as Succeeded with progress 1.0 at once.
                    val data = KaraokeProcessData(KaraokeProcessState.Succeeded, 1.0)
                    viewModel.karaokeEvent.post(data)
                } else {
                    // 云端渲染
                    val rewrite = config.rewritePlan
                    rewrite?.name?.let {
                        config.title = it
                        userConfig.title = it
                    }
                    config.rewritePlan?.subtitle?.let {
                        config.subtitle = it
                    }
                    // The state is set to processing and shown before the render and to completed
                    // after it; the catch block also sets completed, so a failure never leaves it
                    // processing.
                    config.renderState = RenderState.processing
                    config.show_ai_logo = true
                    refreshPreviewState()
                    reRenderSong(config.rewritePlan, config.singer?.singer_id)
                    config.renderState = RenderState.completed
                    refreshPreviewState()
                    startKaraokeTaskIfNecessary()
                    resetPreview()
                }
                // Reached only when a branch finishes without throwing; on error the segment index
                // is kept.
                previewUtils.setSegmentIndex(0)
            } catch (e: Exception) {
                e.printStackTrace()
                onLoadError(e)
                viewModel.draftData.draft.userConfig.renderState = RenderState.completed
                refreshPreviewState()
            } finally {
                viewModel.exportEnabled.postValue(false)
            }
        }
    }

    fun openShareFragment() {
        launchWithLoading {
            val entity = DraftManager.findDraftById(viewModel.draftData.draft.draftId)
            // A missing draft or server id throws before any navigation happens.
            val mvId = entity?.serverIdValue ?: throw BusinessException()
            // Scaled by 1000 and truncated, e.g. 12.3456 becomes 12345.
            val duration = (entity.durationValue.times(1000)).toLong()
            val draft = viewModel.draftData.draft
            val segments: List<MVUserSegmentConfig> = draft.userConfig.segments
            val fileList = ArrayList<MVUserFile>()
            for (segment in segments) {
                fileList.addAll(segment.files)
            }
            // Counts face-capable files across all segments.
            val facesCount = fileList.count { it.canFace() }
            // Activity drafts always get the activity share page, ahead of the review-mode and VIP
            // checks.
            if (draft.activity_id != null) {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareActivityFragment::class.java,
                    ShareActivityArguments(
                        mv_id = mvId,
                        render_time = duration,
                        selectedIndex = viewModel.selectedIndex,
                        userVolume = viewModel.volume,
                        facesCount = facesCount
                    )
                )
                return@launchWithLoading
            }
            // The gallery is used in review mode, when the storyboard lyrics are null or empty,
            // when no file can take a face, or for VIP users.
            if (ConfigManager.baseConfig.is_review_mode || draft.songConfig.storyBoard?.lyrics_list.isNullOrEmpty() || facesCount == 0 || isVipUser()) {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareGalleryFragment::class.java,
                    ShareGalleryArguments(
                        mv_id = mvId,
                        render_time = duration,
                        selectedIndex = viewModel.selectedIndex,
                        userVolume = viewModel.volume,
                        facesCount = facesCount
                    )
                )
            } else {
                PageNavigator.openFragmentIn(
                    navigator,
                    ShareFragment::class.java,
                    ShareArguments(
                        mv_id = mvId,
                        render_time = duration,
                        selectedIndex = viewModel.selectedIndex,
                        userVolume = viewModel.volume,
                        facesCount = facesCount
                    )
                )
            }
        }
    }

    fun notifyIfRenderDone(): Boolean {
        val isDone = previewUtils.isRenderDone()
        if (isDone) {
            viewModel.finishEvent.post(true)
        }
        return isDone
    }


}
