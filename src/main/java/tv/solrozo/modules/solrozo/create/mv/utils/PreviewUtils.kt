/*
 * Keeps an editable music-video draft and the renderer's segment layout in step, and drives the
 * network work that fills, scores and voices that draft. All shared state lives in the
 * MVDraftScopedData passed in: the draft, the renderer segments, the current segment index, the
 * preview data source and the create-fail counter. Most edits follow one order: change a segment's
 * files, push segmentConfig.getNativeObject to renderContext.updateUserSegmentConfig, run
 * syncSegmentConfig to copy timing back, then requestScore. requestScore enqueues a request and
 * posts ScoreChangeEvent on EventBus when the score arrives. The karaoke methods run upload,
 * optional server denoise, download and apply in sequence.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import java.io.File
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadCallback
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.components.MVRenderTemplateType
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigRecordingAudioFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraftFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingProcessData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomTextTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigRecording
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigRect
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserRecordingFile
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.UserFileType
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserSegmentConfig
import tv.solrozo.modules.solrozo.create.crop.CropPhotoResult
import tv.solrozo.modules.solrozo.create.crop.CropVideoResult
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillAllProgress
import tv.solrozo.renderer.PreviewDataSource
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.mv.MVTemplatePreviewer
import tv.solrozo.renderer.renderer.mv.MvRenderContext
import tv.solrozo.renderer.renderer.mv.Segment

/**
 * Apart from dataSource, every property reads through mvDraftScopedData on each access, so values
 * follow later changes made to the shared draft by any holder of the same scoped data.
 */
class PreviewUtils(
    private val mvDraftScopedData: MVDraftScopedData,
) {
    val renderContext: MvRenderContext
        get() = mvDraftScopedData.renderContext

    val dataSource: PreviewDataSource

    /**
     * ensureContextReady runs before renderContext is handed to a new PreviewDataSource. An
     * existing data source on the scoped data is reused, so several PreviewUtils built on the same
     * scoped data share one data source until releaseDataSource clears the shared reference.
     */
    init {
        mvDraftScopedData.ensureContextReady()
        val existingDataSource = mvDraftScopedData.previewDataSource
        if (existingDataSource == null) {
            dataSource = PreviewDataSource(renderContext)
            mvDraftScopedData.previewDataSource = dataSource
        } else {
            dataSource = existingDataSource
        }
    }

    /**
     * Reads recordings[0] with no bounds check and throws IndexOutOfBoundsException when the draft
     * has no recordings; hasRecordings tells whether it is safe to read.
     */
    val recordingFile: MVUserRecordingFile
        get() = mvDraftScopedData.draft.userConfig.recordings[0]
    val segments: Array<Segment>
        get() = mvDraftScopedData.segments
    val songConfig: MVSongConfig
        get() = mvDraftScopedData.draft.songConfig
    val title: String
        get() {
            // draft.title wins; userConfig.title is used only when draft.title is the empty
            // string.
            val ongoingTitle = draft.title
            return ongoingTitle.ifEmpty { draft.userConfig.title }
        }
    val userConfig: MVUserConfig
        get() = mvDraftScopedData.draft.userConfig
    /**
     * The draft's own mutable list, so adding or removing here changes the draft directly.
     */
    val segmentList: MutableList<MVUserSegmentConfig>
        get() = mvDraftScopedData.draft.userConfig.segments
    val currentSegmentIndex: Int
        get() = mvDraftScopedData.currentSegmentIndex
    val draft: MVDraft
        get() = mvDraftScopedData.draft
    val argumentSet: ArgumentSet
        get() = mvDraftScopedData.argumentSet
    val createFailCount: Int
        get() = mvDraftScopedData.createFailCount

    /**
     * Total preview length from the data source, e.g. 900 frames at 30 fps gives 30.0 seconds.
     */
    val durationSeconds: Double
        get() = dataSource.frameCount / dataSource.frameRate

    val fillMethod: FillMethod
        get() {
            // None when no segment has files or a recording (also when there are no segments at
            // all). Any recording segment or any file without a scene, meaning user material,
            // gives Others. The returns inside forEach leave the getter itself. Only drafts made
            // entirely of scene files reach AutoFill or AutoFillAll, chosen by isAutoFillAll.
            if (isAllSegmentsEmpty()) {
                return FillMethod.None
            }
            segmentList.forEach { segmentConfig ->
                if (segmentConfig.isRecording) {
                    return FillMethod.Others
                }
                segmentConfig.files.forEach { file ->
                    if (file.data.scene == null) {
                        return FillMethod.Others
                    }
                }
            }
            return if (userConfig.isAutoFillAll) FillMethod.AutoFillAll else FillMethod.AutoFill
        }

    /**
     * 获取指定段落的歌词
     */
    fun getLyricsLine(index: Int): String {
        // Gives an empty string when the index is out of range or the segment has no lyrics line.
        return segments.getOrNull(index)?.line?.string ?: ""
    }

    fun getSegmentConfig(index: Int): MVUserSegmentConfig {
        // An out-of-range index yields a fresh MVUserSegmentConfig that is not in the draft, so
        // edits to it are not stored.
        return segmentList.getOrNull(index) ?: MVUserSegmentConfig()
    }

    fun getFileAt(index: Int, fileIndex: Int): MVUserFile? {
        return getSegmentConfig(index).files.getOrNull(fileIndex)
    }

    /**
     * Copies timing the renderer computed back into the draft: file i takes its duration and
     * attachment from section i. Files without a matching section keep their old values. Nothing
     * happens if either the draft or the renderer lacks the index.
     */
    fun syncSegmentConfig(index: Int) {
        val segmentConfig = segmentList.getOrNull(index) ?: return
        val segment = segments.getOrNull(index) ?: return
        segmentConfig.files.forEachIndexed { i, file ->
            segment.sections.getOrNull(i)?.also { section ->
                val frameCount = section.frameCount.coerceAtLeast(0)
                val seconds = (frameCount / renderContext.frameRate)
                file.data.duration = seconds
                file.isAttached = section.isAttached
            }
        }
        // leftSeconds and totalSeconds are clamped at 0.0, so later millisecond conversions never
        // see a negative value.
        segmentConfig.leftSeconds = (segment.leftFrameCount / renderContext.frameRate).coerceAtLeast(0.0)
        segmentConfig.totalSeconds = (segment.frameCount / renderContext.frameRate).coerceAtLeast(0.0)
        segmentConfig.lyricsLineString = segment.line?.string ?: ""
        segmentConfig.lyricsLineStart = segment.start
    }

    /**
     * Replaces only the scene files of one segment with a fresh server match while the user's own
     * files stay. Scene files are dropped and the renderer refreshed first, so leftSeconds
     * reflects the room left by the user files alone. The server is asked, its files downloaded
     * and appended, and the renderer refreshed and the segment scored again.
     */
    suspend fun autoFillSegment(
        index: Int,
        filePath: String,
        sourceType: Int?,
        tags: String,
    ) {
        val segmentConfig = segmentList.getOrNull(index) ?: return
        // The ids must be read before removeIf drops those files; they go into the request below.
        val sceneIdArray = segmentConfig.files.mapNotNull { file -> file.data.scene?.id }
        segmentConfig.files.removeIf { file -> file.data.scene != null }
        // 刷新segment
        val nativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, index)
        // Must run before leftTime is computed, because it refreshes leftSeconds now that the
        // scene files are gone.
        syncSegmentConfig(index)
        // 发送网络请求并获取 MVConfigSegment
        val lyricsPath = if (userConfig.freeStyle) songConfig.audio.lyricsSavePath.readText() else filePath
        val draftId = getDraftServerId()
        // leftSeconds in milliseconds, rounded, with 1000 ms added for the first segment, which
        // pairs with the 1.0 s start set on its first file below. E.g. 2.3456 s gives 2346 ms, or
        // 3346 ms at index 0.
        val leftTime = ((segmentConfig.leftSeconds ?: 0.0) * 1000).roundToInt().let { if (index == 0) it + 1000 else it }
        val request = AutoFillRequest(
            AutoFillRequestBody(
                lyricsPath,
                leftTime,
                sceneIdArray,
                draft.shape.index,
                sourceType,
                draftId,
                tags,
                draft.songConfig.audio.onlineData?.songId,
            ),
        )
        // A failure here propagates out of autoFillSegment and leaves the segment as reduced
        // above, without its former scene files.
        val mvConfigSegment = NetworkManager.request(request, AutoFillResponse::class).data.toMVConfigSegment()

        // 下载所有资源，失败时重试一次
        mvConfigSegment.files.forEach { file ->
            val downloadUrl = UrlUtils.toCdnUrl(file.compress_path ?: "")
            // A failed download is tried once more; if that also throws, the exception leaves the
            // method and none of the new files are added.
            try {
                ResourceDownloader.downloadResource(downloadUrl, file.localPath)
            } catch(_: Throwable) {
                ResourceDownloader.downloadResource(downloadUrl, file.localPath)
            }
        }
        // 构造UserConfig
        val mvUserSegmentConfig = mvConfigSegment.toUserSegmentConfig(true, true)
        // 第一段的第一个素材默认从第1秒开始
        if (index == 0) {
            val file = mvUserSegmentConfig.files.getOrNull(0)?.data
            if (file != null) {
                file.start = 1.0
                // e.g. a 5.0 s file becomes start 1.0, end 5.0 and duration 4.0.
                file.end = file.duration
                file.duration = file.duration - 1.0
            }
        }
        // 将自动匹配返回的UserConfig素材添加到文件列表中
        segmentConfig.files.addAll(mvUserSegmentConfig.files)
        // 标记成非自动一键匹配
        draft.userConfig.isAutoFillAll = false
        // 刷新素材
        val newNativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(newNativeObject, index)
        syncSegmentConfig(index)
        // requestScore only enqueues; the score arrives later through ScoreChangeEvent.
        requestScore(index)
    }

    fun changeShape(shape: Shape) {
        // The shape is set first because rebuildSegments reads preview size and native configs
        // from draft.shape. Passing true always recreates the main layer before the framebuffer
        // pool is reset and the data source set up again.
        draft.shape = shape
        rebuildSegments(true)
        dataSource.resetFramebufferPool()
        dataSource.setup()
    }

    /**
     * Appends each material at the end of the segment; the callback sees every file before it is
     * added. isAutoFillAll is cleared before the index is checked, so even an invalid segmentIndex
     * clears it.
     */
    fun addMaterials(
        materialList: List<Material>,
        segmentIndex: Int,
        loadThumbnailIfNeeded: (material: Material, file: MVUserFile) -> Unit
    ) {
        userConfig.isAutoFillAll = false
        val segmentConfig = segmentList.getOrNull(segmentIndex) ?: return
        val files = segmentConfig.files
        materialList.forEach { material ->
            val mvUserFile = material.toUserFile(draft.shape)
            loadThumbnailIfNeeded(material, mvUserFile)
            files.add(mvUserFile)
        }
        val nativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, segmentIndex)
        syncSegmentConfig(segmentIndex)
        requestScore(segmentIndex)
    }

    /**
     * Like addMaterials but inserts at the front, keeping the materials' own order. An empty list
     * returns only after isAutoFillAll has already been cleared.
     */
    fun insertMaterials(
        materialList: List<Material>,
        segmentIndex: Int,
        loadThumbnailIfNeeded: (material: Material, file: MVUserFile) -> Unit
    ) {
        userConfig.isAutoFillAll = false
        val segmentConfig = segmentList.getOrNull(segmentIndex) ?: return
        if (materialList.isEmpty()) return
        val userFiles = materialList.map { material ->
            val mvUserFile = material.toUserFile(draft.shape)
            loadThumbnailIfNeeded(material, mvUserFile)
            mvUserFile
        }
        segmentConfig.files.addAll(0, userFiles)
        val nativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, segmentIndex)
        syncSegmentConfig(segmentIndex)
        requestScore(segmentIndex)
    }

    /**
     * An out-of-range fileIndex removes nothing, yet the renderer is still refreshed and a score
     * requested.
     */
    fun removeFile(index: Int, fileIndex: Int) {
        val segmentConfig = segmentList.getOrNull(index) ?: return
        segmentConfig.files.apply {
            if (fileIndex in 0 until size) {
                removeAt(fileIndex)
            }
        }

        val nativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, index)
        syncSegmentConfig(index)
        requestScore(index)
    }

    /**
     * Moves by adjacent swaps, so the file lands at to and the ones between shift by one:
     * [a,b,c,d] from 0 to 2 gives [b,c,a,d]. Neither the renderer nor the score is updated here;
     * updateSegment pushes the new order. from and a non-negative to must be valid indices,
     * otherwise Collections.swap throws.
     */
    fun moveFile(segmentIndex: Int, from: Int, to: Int): Boolean {
        val segmentConfig = segmentList.getOrNull(segmentIndex) ?: return false
        if (segmentConfig.files.size == 1) return false
        if (to >= segmentConfig.files.size) return false

        val files = segmentConfig.files
        if (from < to) {
            for (i in from until to) {
                Collections.swap(files, i, i + 1)
            }
        } else {
            for (i in from downTo (to + 1)) {
                Collections.swap(files, i, i - 1)
            }
        }
        return true
    }

    /**
     * Pushes the segment to the renderer and syncs timing back without requesting a score.
     */
    fun updateSegment(segmentIndex: Int) {
        val segmentConfig = segmentList.getOrNull(segmentIndex) ?: return
        val nativeObject = segmentConfig.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, segmentIndex)
        syncSegmentConfig(segmentIndex)
    }

    /**
     * Applies preview decode settings, then recreates the main layer strategy: always when
     * shapeChanged, otherwise only when no main layer exists. Draft configs are added until every
     * renderer segment has one; configs beyond the renderer count are kept but not synced.
     */
    fun rebuildSegments(shapeChanged: Boolean = true) {
        applyDecodeSettingsPreview()
        if (shapeChanged) {
            renderContext.clearMainLayerStrategy()
            renderContext.createMainLayerStrategy()
        } else {
            if (renderContext.mainLayer.isNull()) {
                renderContext.createMainLayerStrategy()
            }
        }
        // Must be stored before the loop, because syncSegmentConfig reads
        // mvDraftScopedData.segments.
        mvDraftScopedData.segments = renderContext.mainLayer.segments

        val segmentSize = segments.size
        val draftSegmentSize = segmentList.size
        for (index in 0 until segmentSize) {
            // 创建草稿片段
            if (index >= draftSegmentSize) {
                segmentList.add(MVUserSegmentConfig())
            }
            syncSegmentConfig(index)
        }
    }

    fun setMuted(isMuted: Boolean) {
        dataSource.mute(isMuted)
    }

    fun previousSegment(): Boolean {
        // Returns false at either end; otherwise the index moves by one. Starting in range, it
        // stays within 0 until segments.size.
        if (isFirstSegment()) return false
        mvDraftScopedData.currentSegmentIndex = mvDraftScopedData.currentSegmentIndex - 1
        return true
    }

    fun nextSegment(): Boolean {
        if (isLastSegment()) return false
        mvDraftScopedData.currentSegmentIndex = mvDraftScopedData.currentSegmentIndex + 1
        return true
    }

    fun setSegmentIndex(index: Int): Boolean {
        // Negative indices, including -1 from findSegmentIndex, and no-change calls are rejected.
        // No upper bound is checked, so the index passed must be below segments.size.
        if (index < 0 || index == currentSegmentIndex) {
            return false
        }
        mvDraftScopedData.currentSegmentIndex = index
        return true
    }

    fun goToSegmentAt(timeIndex: Int): Boolean {
        return setSegmentIndex(findSegmentIndex(timeIndex))
    }

    /**
     * Finds the segment whose start frame is at or before timeIndex and whose next start is after
     * it. When the next start frame is negative, the segment matches any timeIndex at or after its
     * start. E.g. starts 0, 90, 180 and then -1: 100 gives 1, 500 gives 2. A timeIndex before the
     * first start gives -1.
     */
    fun findSegmentIndex(timeIndex: Int): Int {
        segments.forEachIndexed { index, _ ->
            val currentIndex = index
            val nextIndex = index + 1
            val currentStartIndex = dataSource.getStartFrameIndex(currentIndex)
            val nextStartIndex = dataSource.getStartFrameIndex(nextIndex)
            if (currentStartIndex <= timeIndex && timeIndex < nextStartIndex) {
                return currentIndex
            } else if (timeIndex >= currentStartIndex && nextStartIndex < 0) {
                return currentIndex
            }
        }
        return -1
    }

    fun isLastSegment(): Boolean {
        return currentSegmentIndex == segments.size - 1
    }

    fun isFirstSegment(): Boolean {
        return currentSegmentIndex == 0
    }

    fun isFreeStyle(): Boolean {
        return userConfig.freeStyle
    }

    fun hasRecordings(): Boolean {
        return userConfig.recordings.isNotEmpty()
    }

    fun hasRecodingData(): Boolean {
        return draft.recodingData != null
    }

    /**
     * Also true for an empty segment list, since all returns true on no elements.
     */
    fun isAllSegmentsEmpty(): Boolean {
        return segmentList.all { segment ->
            segment.files.isEmpty() && !segment.isRecording
        }
    }

    /**
     * False when leftSeconds is not yet known. Without photos, the segment counts as too short
     * only when 0.1 s or less is left. With photos, only the first photo's duration counts: 3.0 s
     * or less is too short, e.g. 2.5 gives true and 3.5 gives false.
     */
    fun isSegmentTooShort(segIndex: Int): Boolean {
        val seg = segmentList.getOrNull(segIndex) ?: return false
        val leftSeconds = seg.leftSeconds ?: return false

        val images = seg.files.filter { it.data.type == UserFileType.PHOTO.value }
        if (images.isEmpty() && leftSeconds <= 0.1) return true

        val firstImage = images.getOrNull(0) ?: return false
        return firstImage.data.duration <= 3.0
    }

    /**
     * Creates the custom template holders when missing and stores the template in the header or
     * lyrics slot by type. Lyrics also clears size_ratio and speed_ratio on the text template's
     * lyrics entry; MultiLineLyrics keeps them. An unknown type changes no slot but still writes
     * back and rebuilds. rebuildSegments uses its default shapeChanged true, so the main layer is
     * always recreated.
     */
    fun applyTemplate(template: MVConfigTemplate, type: Int) {
        var userConfigCustomTemplate = userConfig.customTemplateConfig
        if (userConfigCustomTemplate == null) {
            userConfigCustomTemplate = MVUserConfigCustomTemplate()
        }
        var userConfigCustomTextTemplate = userConfigCustomTemplate.text
        if (userConfigCustomTextTemplate == null) {
            userConfigCustomTextTemplate = MVUserConfigCustomTextTemplate()
        }
        if (type == MVRenderTemplateType.Header.value) {
            userConfigCustomTextTemplate.header = template
        } else if (type == MVRenderTemplateType.Lyrics.value) {
            userConfigCustomTextTemplate.lyrics = template
            userConfigCustomTextTemplate.text?.lyrics?.size_ratio = null
            userConfigCustomTextTemplate.text?.lyrics?.speed_ratio = null
        } else if (type == MVRenderTemplateType.MultiLineLyrics.value) {
            userConfigCustomTextTemplate.lyrics = template
        }
        userConfigCustomTemplate.text = userConfigCustomTextTemplate
        userConfig.customTemplateConfig = userConfigCustomTemplate
        if (type == MVRenderTemplateType.Header.value) {
            draft.updateHeaderTemplateConfig()
        } else if (type == MVRenderTemplateType.Lyrics.value) {
            draft.updateLyricsTemplateConfig()
        } else if (type == MVRenderTemplateType.MultiLineLyrics.value) {
            draft.updateLyricsTemplateConfig()
        }
        rebuildSegments()
    }

    fun refreshUserConfig() {
        // Builds the native user config fresh from the draft, where setHideHeader and
        // setHideLyrics pass mvDraftScopedData.nativeUserConfig. The main layer is recreated, but
        // mvDraftScopedData.segments is left as it was.
        renderContext.updateUserConfig(
            draft.userConfig.getNativeObject(draft.shape, draft.songConfig),
        )
        renderContext.createMainLayerStrategy()
    }

    fun setHideHeader(hide: Boolean) {
        // The flag is set before the native config is pushed; the main layer is recreated, and
        // mvDraftScopedData.segments is not re-read.
        userConfig.hideHeader = hide
        renderContext.updateUserConfig(
            mvDraftScopedData.nativeUserConfig,
        )
        renderContext.createMainLayerStrategy()
    }

    fun setHideLyrics(hide: Boolean) {
        userConfig.hideLyrics = hide
        renderContext.updateUserConfig(
            mvDraftScopedData.nativeUserConfig,
        )
        renderContext.createMainLayerStrategy()
    }

    fun applyRecodingVolume() {
        // Does nothing without recordings or without a live shared data source. Only recording 0's
        // volume is used. Both volume calls are queued on the draw thread and take effect only
        // when the previewer is an MVTemplatePreviewer.
        val mvUserConfig = userConfig
        if (mvUserConfig.recordings.isEmpty()) return
        val recordingVolume = mvUserConfig.recordings[0].data.volume
        val songVolume = songConfig.volume
        val previewDataSource = mvDraftScopedData.previewDataSource ?: return
        previewDataSource.runOnDrawThread {
            (previewDataSource.previewer as? MVTemplatePreviewer)?.setRecordingVolume(recordingVolume, 0)
            (previewDataSource.previewer as? MVTemplatePreviewer)?.setAudioVolume(songVolume)
        }
    }

    /**
     * Copies the preview decode parameters and preview size into argumentSet, updates the draft's
     * template config, then pushes nativeUserConfig with true as the second argument.
     * rebuildSegments calls this before recreating the main layer.
     */
    fun applyDecodeSettingsPreview() {
        argumentSet.setDecodeDeviceString(SolrozoModule.config.preview.decode_param.decode_device)
        argumentSet.setForegroundVideoDecodeDeviceString(SolrozoModule.config.preview.decode_param.foreground_video_decode_device)
        argumentSet.setBackgroundVideoDecodeDeviceString(SolrozoModule.config.preview.decode_param.background_video_decode_device)
        argumentSet.setUserVideoDecodeDeviceString(SolrozoModule.config.preview.decode_param.user_video_decode_device)
        argumentSet.setMaxGpuDecodeCapability(SolrozoModule.config.preview.decode_param.max_gpu_decode_capability)
        val previewSize = draft.shape.previewSizeOf()
        argumentSet.setWidth(previewSize.width)
        argumentSet.setHeight(previewSize.height)
        draft.updateTemplateConfig()
        renderContext.updateUserConfig(mvDraftScopedData.nativeUserConfig, true)
    }

    /**
     * Counterpart for final creation: same settings from the create config and createSizeOf. It
     * skips updateTemplateConfig and pushes a freshly built native user config instead of
     * nativeUserConfig.
     */
    fun applyDecodeSettingsCreate() {
        argumentSet.setDecodeDeviceString(SolrozoModule.config.create.decode_param.decode_device)
        argumentSet.setUserVideoDecodeDeviceString(SolrozoModule.config.create.decode_param.user_video_decode_device)
        argumentSet.setBackgroundVideoDecodeDeviceString(SolrozoModule.config.create.decode_param.background_video_decode_device)
        argumentSet.setForegroundVideoDecodeDeviceString(SolrozoModule.config.create.decode_param.foreground_video_decode_device)
        argumentSet.setMaxGpuDecodeCapability(SolrozoModule.config.create.decode_param.max_gpu_decode_capability)
        val createSize = draft.shape.createSizeOf()
        argumentSet.setWidth(createSize.width)
        argumentSet.setHeight(createSize.height)
        renderContext.updateUserConfig(
            draft.userConfig.getNativeObject(draft.shape, draft.songConfig),
        )
    }

    fun releaseDataSource() {
        // Only the shared reference is cleared; this instance's dataSource still points to the old
        // object, and the next PreviewUtils on this scoped data builds a new one.
        mvDraftScopedData.previewDataSource = null
    }

    /**
     * Rotation is always applied; the crop rect is set from the result or cleared when the result
     * has none. The size check does not reject a negative fileIndex, so fileIndex must be 0 or
     * more. The renderer refresh and score request follow as in the other edits.
     */
    fun applyPhotoCrop(
        segIndex: Int,
        fileIndex: Int,
        cropPhotoResult: CropPhotoResult,
    ) {
        val seg = segmentList.getOrNull(segIndex) ?: return
        val files = seg.files
        if (fileIndex >= files.size) return
        val file = files[fileIndex]
        file.data.rotate = cropPhotoResult.rotate
        val resultRect = cropPhotoResult.cropRect
        if (resultRect != null) {
            val cropRect = MVUserConfigRect(
                resultRect.left.toDouble(),
                resultRect.top.toDouble(),
                resultRect.width.toDouble(),
                resultRect.height.toDouble(),
            )
            file.setCropRect(draft.shape, cropRect)
        } else {
            file.setCropRect(draft.shape, null)
        }
        val nativeObject = seg.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, segIndex)
        syncSegmentConfig(segIndex)
        requestScore(segIndex)
    }

    /**
     * Like applyPhotoCrop, but the rect also carries the source video's width and height. For
     * VIDEO files the trim start, end and duration are copied, with duration falling back to the
     * full video duration when the crop gives none.
     */
    fun applyVideoCrop(
        segIndex: Int,
        fileIndex: Int,
        cropVideoResult: CropVideoResult,
    ) {
        val segment = segmentList.getOrNull(segIndex) ?: return
        val files = segment.files
        if (fileIndex >= files.size) return
        val file = files[fileIndex]
        file.data.rotate = cropVideoResult.cropInfo.rotate
        val resultRect = cropVideoResult.cropInfo.rect
        if (resultRect != null) {
            val cropRect = MVUserConfigRect(
                resultRect.left.toDouble(),
                resultRect.top.toDouble(),
                resultRect.width.toDouble(),
                resultRect.height.toDouble(),
                cropVideoResult.videoInfo.width,
                cropVideoResult.videoInfo.height,
            )
            file.setCropRect(draft.shape, cropRect)
        } else {
            file.setCropRect(draft.shape, null)
        }
        if (file.data.type == UserFileType.VIDEO.value) {
            file.data.start = cropVideoResult.cropInfo.start
            file.data.end = cropVideoResult.cropInfo.end
            file.data.duration = (cropVideoResult.cropInfo.duration ?: cropVideoResult.videoInfo.duration)
        }
        val nativeObject = segment.getNativeObject(draft.shape, userConfig.recordings)
        renderContext.updateUserSegmentConfig(nativeObject, segIndex)
        syncSegmentConfig(segIndex)
        requestScore(segIndex)
    }

    fun autoFillAll(
        backgroundThreadDispatcher: CoroutineDispatcher,
        removePrivateScene: Boolean,
    ): Flow<AutoFillAllProgress> = channelFlow {
        // The body runs on Dispatchers.Default and sends progress into this channelFlow.
        // awaitClose then keeps the flow open until the channel is closed or the collector
        // cancels.
        withContext(Dispatchers.Default) {
            this@PreviewUtils.autoFillAllBody(this@channelFlow, backgroundThreadDispatcher, removePrivateScene)
        }
        awaitClose { }
    }

    fun autoFillAllAsync(
        backgroundThreadDispatcher: CoroutineDispatcher,
        removePrivateScene: Boolean,
        tag: Int?,
        userPrompt: String,
    ): Flow<AutoFillAllProgress> = channelFlow {
        // Same pattern as autoFillAll, with the work done by AutoFillAllAsyncBlock, which also
        // receives tag and userPrompt.
        withContext(Dispatchers.Default) {
            AutoFillAllAsyncBlock(
                this@channelFlow,
                this@PreviewUtils,
                tag,
                userPrompt,
                backgroundThreadDispatcher,
                removePrivateScene,
            ).invoke()
        }
        awaitClose { }
    }

    fun checkAllScores() {
        // Re-requests scores only for segments at 0.0 or below, with refresh false. The final
        // event for index 0 with refresh true is posted at once, without waiting for the enqueued
        // responses.
        segments.forEachIndexed { index, _ ->
            val segmentConfig = segmentList.getOrNull(index) ?: return@forEachIndexed
            if (segmentConfig.score <= 0.0) {
                requestScore(index, false)
            }
        }
        EventBus.getDefault().post(ScoreChangeEvent(mvDraftScopedData, 0, true))
    }

    /**
     * Reports Starting, then returns if the draft has no recording data. Upload and download are
     * each tried twice; a second failure propagates. Processing has no retry here beyond the
     * polling in queryDenoiseProgress.
     */
    suspend fun startKaraokeTask(onProcessUpdate: (state: KaraokeProcessState, half: Double) -> Unit) {
        onProcessUpdate(KaraokeProcessState.Starting, 1.0)
        val recordingData = draft.recodingData ?: return
        try {
            uploadKaraokeRecording(recordingData, onProcessUpdate)
        } catch (e: Throwable) {
            uploadKaraokeRecording(recordingData, onProcessUpdate)
        }
        // In night mode the server denoise and download are skipped, and the local recording is
        // applied through applyRenderRecording.
        if (BaseApplication.instance.isNightMode()) {
            applyRenderRecording(recordingData)
        } else {
            processKaraokeRecording(recordingData, onProcessUpdate)
            try {
                downloadKaraokeProcessed(recordingData, onProcessUpdate)
            } catch (e: Throwable) {
                downloadKaraokeProcessed(recordingData, onProcessUpdate)
            }
            applyProcessedRecording(recordingData)
        }
    }

    /**
     * A missing local file throws BusinessException, so the retry in startKaraokeTask fails the
     * same way. A non-empty uploadedPath skips the upload, so a rerun after success does not
     * upload again. The remote path comes from a truncated MD5 of the content plus the extension,
     * so the same content maps to the same path.
     */
    private suspend fun uploadKaraokeRecording(
        recordingData: MVRecordingData,
        onProcessUpdate: (KaraokeProcessState, Double) -> Unit,
    ) {
        val recordingFile = File(recordingData.localPath)
        if (!recordingFile.exists()) {
            throw BusinessException()
        }
        if (recordingData.uploadedPath.isNotEmpty()) {
            onProcessUpdate(KaraokeProcessState.Uploading, 1.0)
            return
        }
        val md5 = MD5Utils.getTruncateMD5StringSuspend(recordingFile)
        val extension = recordingFile.extension
        // Bridges the upload callback to the coroutine: onSuccess records uploadedPath and
        // resumes, and onFailure resumes with the error. A second resume on the same continuation
        // would throw IllegalStateException, so exactly one of them may fire.
        suspendCoroutine<Unit> { continuation ->
            val path = FileManager.buildPath(
                ConfigManager.baseConfig.path.tutti_path,
                md5,
                extension,
            )
            val localPath = recordingFile.absolutePath
            UploadManager.uploadWithToken(
                FileUploadItem(path, localPath, true),
                object : UploadCallback {
                    override fun onProgress(progress: Double) {
                        onProcessUpdate(KaraokeProcessState.Uploading, progress)
                    }

                    override fun onSuccess() {
                        recordingData.uploadedPath = path
                        onProcessUpdate(KaraokeProcessState.Uploading, 1.0)
                        continuation.resume(Unit)
                    }

                    override fun onFailure(error: Throwable) {
                        continuation.resumeWithException(error)
                    }
                },
            )
        }
    }

    private suspend fun processKaraokeRecording(
        recordingData: MVRecordingData,
        onProcessUpdate: (KaraokeProcessState, Double) -> Unit,
    ) {
        // Existing processData skips the server step. Otherwise a denoise task is pushed for
        // uploadedPath, polled until done, and its result stored as processData, which the
        // download and apply steps require.
        if (recordingData.processData != null) {
            onProcessUpdate(KaraokeProcessState.Processing, 1.0)
            return
        }
        val request = DenoisePushRequest(recordingData.uploadedPath, 0L, true, true)
        val taskId = NetworkManager.request(request, DenoisePushResponse::class).data.id
        val info = queryDenoiseProgress(taskId, 0.0, onProcessUpdate)
        recordingData.processData = MVRecordingProcessData(
            info.noise_url,
            info.noise_path,
            info.noiseVolumeRatio,
            info.accompaniment_volume,
            info.voice_volume,
            info.voice_align,
        )
    }

    /**
     * Polls recursively every 1.2 s with no attempt limit. Only status 201 ends polling, and it
     * fails if the list is null. Progress grows by 0.03 on status 100 and by 0.06 on any other
     * status, capped at 1.0. Example: from 0.0, 34 steps of 0.03 reach the cap.
     * NetworkBusinessException and the missing-list failure propagate, and any other error is
     * retried.
     */
    private suspend fun queryDenoiseProgress(
        taskId: String,
        progressHalf: Double,
        onProcessUpdate: (KaraokeProcessState, Double) -> Unit,
    ): DenoiseQueryInfo {
        return try {
            val request = DenoiseQueryRequest(taskId)
            val response = NetworkManager.request(request, DenoiseQueryResponse::class).data
            if (response.status == 201) {
                val result = response.list ?: throw BusinessException()
                onProcessUpdate(KaraokeProcessState.Processing, 1.0)
                result
            } else {
                val nextHalf = (progressHalf + if (response.status == 100) 0.03 else 0.06).coerceAtMost(1.0)
                onProcessUpdate(KaraokeProcessState.Processing, nextHalf)
                delay(1_200)
                queryDenoiseProgress(taskId, nextHalf, onProcessUpdate)
            }
        } catch (e: NetworkBusinessException) {
            // Both business exceptions are rethrown ahead of the catch-all so they stop polling;
            // this includes the missing-list failure thrown inside the try.
            throw e
        } catch (e: BusinessException) {
            throw e
        } catch (_: Throwable) {
            // A CancellationException also lands in this branch, but delay throws again on a
            // cancelled coroutine, so polling still stops.
            delay(1_200)
            val nextHalf = (progressHalf + 0.03).coerceAtMost(1.0)
            onProcessUpdate(KaraokeProcessState.Processing, nextHalf)
            queryDenoiseProgress(taskId, nextHalf, onProcessUpdate)
        }
    }

    private suspend fun downloadKaraokeProcessed(
        recordingData: MVRecordingData,
        onProcessUpdate: (KaraokeProcessState, Double) -> Unit,
    ) {
        // Without processData this throws before any download. The target is the file
        // MVConfigRecordingAudioFile resolves for the processed path, and applyProcessedRecording
        // reads it from there. The download runs on Dispatchers.IO, and onStart reports 0.0 before
        // the first progress fraction.
        val processData = recordingData.processData ?: throw BusinessException()
        val recordingFile = MVConfigRecordingAudioFile(processData.path, processData.volumeRatio)
        NetworkManager.downloadFlow(processData.url, recordingFile.resolveFile())
            .flowOn(Dispatchers.IO)
            .onStart {
                onProcessUpdate(KaraokeProcessState.Downloading, 0.0)
            }
            .collect { progress ->
                onProcessUpdate(KaraokeProcessState.Downloading, progress.fraction)
            }
    }

    /**
     * Replaces all recordings with one built from processData, turning server percentages into
     * fractions: voiceAlign 150 gives 1.5, voiceVolume 80 gives 0.8, and accompanimentVolume 60
     * sets the song volume to 0.6. Unlike applyRenderRecording, nothing is pushed to the renderer
     * here.
     */
    fun applyProcessedRecording(recordingData: MVRecordingData) {
        val processData = recordingData.processData ?: throw BusinessException()
        val recordingFile = MVConfigRecordingAudioFile(processData.path, processData.volumeRatio)
        val audioFile = MVDraftFile(
            path = recordingFile.resolveFile().absolutePath,
            uploadPath = processData.path,
        )
        val mvUserRecording = MVUserConfigRecording(
            recordingData.uploadedPath,
            0.0,
            processData.voiceAlign / 100.0,
            recordingFile,
            null,
            false,
            processData.voiceVolume / 100.0,
            1,
            "",
        )
        val originDraft = MVDraftFile(
            path = recordingData.localPath,
            logoPath = "",
            uploadPath = recordingData.uploadedPath,
        )
        val recordingFileOrDraft = MVUserRecordingFile(mvUserRecording, originDraft, audioFile, null)
        songConfig.volume = processData.accompanimentVolume / 100.0
        val oldRecordings = userConfig.recordings
        // Each old recording is destroyed before the list is cleared, and every segment's own
        // recording is destroyed and its isRecording reset below, so afterwards only the shared
        // recording remains.
        oldRecordings.forEach { it.destroy() }
        oldRecordings.clear()
        oldRecordings.add(recordingFileOrDraft)
        userConfig.segments.forEach { segment ->
            segment.recording?.destroy()
            segment.recording = null
            segment.isRecording = false
        }
    }

    fun applyRenderRecording(recordingData: MVRecordingData) {
        // Returns silently when draft.renderSong has no recording. The local recording is copied
        // to the file resolved for its path with the existing volume. Offset, volume, effect and
        // equalizer carry over, and the song volume comes from audio_volume. Recordings are
        // replaced as in applyProcessedRecording, then the config is pushed and the main layer
        // recreated.
        val recording = mvDraftScopedData.draft.renderSong?.recording ?: return
        val uploadedRecordingFilePath = recordingData.localPath
        val uploadedRecordingFile = File(uploadedRecordingFilePath)
        val currentVocalFile = MVConfigRecordingAudioFile(uploadedRecordingFile.path, recording.volume)
        // overwrite = true lets a rerun replace an earlier copy; copyTo throws if the source file
        // is missing.
        uploadedRecordingFile.copyTo(currentVocalFile.resolveFile(), overwrite = true)
        val vocalDraft = MVDraftFile(
            path = currentVocalFile.resolveFile().absolutePath,
            uploadPath = recordingData.uploadedPath,
        )
        val newRecording = MVUserConfigRecording(
            recordingData.uploadedPath,
            0.0,
            recording.offset,
            currentVocalFile,
            null,
            false,
            recording.volume,
            1,
            "",
            recording.effect,
            recording.equalizer,
        )
        val promptMaterialDraft = MVDraftFile(
            path = recordingData.localPath,
            logoPath = "",
            uploadPath = recordingData.uploadedPath,
        )
        val recordingFileOrDraft = MVUserRecordingFile(newRecording, promptMaterialDraft, vocalDraft, null)
        songConfig.volume = recording.audio_volume
        val oldRecordings = userConfig.recordings
        oldRecordings.forEach { it.destroy() }
        oldRecordings.clear()
        oldRecordings.add(recordingFileOrDraft)
        userConfig.segments.forEach { segment ->
            segment.recording?.destroy()
            segment.recording = null
            segment.isRecording = false
        }
        renderContext.updateUserConfig(
            mvDraftScopedData.nativeUserConfig,
        )
        renderContext.createMainLayerStrategy()
    }

    suspend fun updateFreeStyle(isFreeStyle: Boolean) {
        // Entering free style moves every file, in segment order, into one new segment that
        // replaces the whole list. Only segment 0 is then synced and scored. Leaving free style
        // keeps the list as it is and adds empty configs until each renderer segment has one, so a
        // single free-style segment keeps all its files at index 0.
        if (isFreeStyle) {
            val allFiles = ArrayList<MVUserFile>()
            userConfig.segments.forEach { segment ->
                allFiles.addAll(segment.files)
                segment.files.clear()
            }
            userConfig.segments.clear()
            val freeStyleSegment = MVUserSegmentConfig(allFiles)
            userConfig.segments.add(freeStyleSegment)
            userConfig.freeStyle = true
            renderContext.updateUserConfig(
                mvDraftScopedData.nativeUserConfig,
            )
            renderContext.createMainLayerStrategy()
            // Must be stored before syncSegmentConfig, which reads the renderer segments from
            // mvDraftScopedData.
            mvDraftScopedData.segments = renderContext.mainLayer.segments
            syncSegmentConfig(0)
            withContext(Dispatchers.Default) {
                // 重新计算自由模式段落的评分
                requestScore(0)
            }
        } else {
            userConfig.freeStyle = false
            renderContext.updateUserConfig(
                mvDraftScopedData.nativeUserConfig,
            )
            renderContext.createMainLayerStrategy()
            mvDraftScopedData.segments = renderContext.mainLayer.segments

            val segmentSize = segments.size
            val draftSegmentSize = segmentList.size
            for (index in 0 until segmentSize) {
                // 创建草稿片段
                if (index >= draftSegmentSize) {
                    segmentList.add(MVUserSegmentConfig())
                }
                syncSegmentConfig(index)
            }

            // requestScore only enqueues; the score requests are made on Dispatchers.Default, and
            // this returns before any score arrives.
            withContext(Dispatchers.Default) {
                // 重新计算各段落的评分
                for (index in 0 until segmentSize) {
                    requestScore(index)
                }
            }
        }
    }

    /**
     * 刷新段落信息
     */
    fun refreshSegments(shapeChanged: Boolean = false) {
        // Unlike rebuildSegments, the default here is false, so the main layer is created only
        // when missing.
        rebuildSegments(shapeChanged)
    }

    /**
     * 刷新段落评分
     */
    fun refreshSegmentConfigs(segmentIndexList: List<Int>) {
        // requestScore skips indices outside the segment list.
        segmentIndexList.forEach { index ->
            requestScore(index)
        }
    }

    fun incrementCreateFailCount(): Int {
        // Increments the shared counter and returns the new value, e.g. 0 becomes 1.
        mvDraftScopedData.createFailCount += 1
        return mvDraftScopedData.createFailCount
    }

    internal suspend fun getDraftServerId(): Int? {
        // Null when DraftManager finds no draft with this id or the draft has no serverId;
        // autoFillSegment sends it unchanged.
        return DraftManager.findDraftById(draft.draftId)?.serverId
    }

    /**
     * An empty segment scores 0.0 and posts its event at once without a request. Otherwise the
     * request is enqueued, and the callback writes into the segmentConfig object captured now even
     * if the list changes meanwhile. Failures are only printed, so the old score stays and no
     * event is posted.
     */
    fun requestScore(index: Int, refresh: Boolean = true) {
        var requestIndex = index
        val segmentConfig = segmentList.getOrNull(index) ?: return
        if (segmentConfig.files.isEmpty()) {
            segmentConfig.score = 0.0
            EventBus.getDefault().post(ScoreChangeEvent(mvDraftScopedData, index, refresh))
            return
        }
        val scoreRequestLyricsList = ArrayList<GetScoreRequestLyrics>()
        if (!userConfig.freeStyle) {
            val userSegments = userConfig.segments
            // 取当前段落前后各两段的歌词，请求中的下标为当前段落在该范围内的位置
            userSegments.subList((index - 2).coerceAtLeast(0), (index + 3).coerceAtMost(userSegments.size))
                .forEachIndexed { i, config ->
                    if (config == segmentConfig) {
                        requestIndex = i
                    }
                    // totalSeconds goes out in milliseconds, e.g. 2.5 gives 2500, while
                    // lyricsLineStart is sent without scaling.
                    scoreRequestLyricsList.add(
                        GetScoreRequestLyrics(
                            config.lyricsLineString ?: "",
                            ((config.totalSeconds ?: 0.0) * 1000).toLong(),
                            (config.lyricsLineStart ?: 0).toLong(),
                        ),
                    )
                }
        }
        val duration = draft.songConfig.duration
        // Scene files send their scene id and no path. User files send id 0 and their local path,
        // plus a user-scene block only when they have an uploadPath. That block's flag is 1 for
        // any non-VIDEO type, e.g. photos.
        val scoreRequestSceneList = segmentConfig.files.map { file ->
            GetScoreRequestScene(
                file.data.scene?.id ?: 0,
                if (file.data.scene == null) file.file.path else null,
                if (file.data.scene == null && file.file.uploadPath != null) {
                    GetScoreRequestSceneUserScene(
                        file.data.duration,
                        file.data.width,
                        file.data.height,
                        if (file.data.type != UserFileType.VIDEO.value) 1 else 0,
                        file.file.uploadPath ?: "",
                    )
                } else {
                    null
                },
            )
        }
        val request = GetScoreRequest(
            GetScoreRequestBody(
                requestIndex,
                scoreRequestSceneList,
                userConfig.freeStyle,
                scoreRequestLyricsList,
                duration,
                draft.shape.index,
            ),
        )
        NetworkManager.enqueue(request, GetScoreResponse::class) { result ->
            try {
                segmentConfig.score = result.getOrThrow().data.score
                EventBus.getDefault().post(ScoreChangeEvent(mvDraftScopedData, index, refresh))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getWatermarkStartSeconds(): Double {
        // The render strategy is created on every call before watermarkStartFrameIndex is read;
        // e.g. frame 300 at 30 fps gives 10.0 seconds.
        renderContext.createRenderStrategy()
        return renderContext.watermarkStartFrameIndex / renderContext.frameRate
    }
}
