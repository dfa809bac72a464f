/*
 * Presenter for the music-video preview screen: it connects the work's user configuration, the
 * native render context and the preview data source. onCreate fetches the shared work data and
 * builds the data source, and then updateArgument and init set up the render arguments, segments
 * and per-segment user files. Material edits (add, remove, update, move, auto-fill) change the
 * work's segment configs, push the changed segment to the render context, and then recompute file
 * durations with updateUserFiles. Template or shape changes rebuild the whole render pipeline
 * through notifyDataChanged. A private HandlerThread lets callers block until background work
 * queued before them has run.
 */
package tv.solrozo.main.create.mv.preview

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import kotlin.math.roundToInt
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.NoneArguments
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.UrlManager
import tv.solrozo.main.create.component.DraftManager
import tv.solrozo.main.create.component.GetRenderTemplateResponse
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.main.create.component.localPath
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.cropvideo.CropVideoResult
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType
import tv.solrozo.main.create.model.Shape
import tv.solrozo.main.create.model.TemplateInfo
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.model.MVCropRect
import tv.solrozo.main.create.mv.model.MVUserFile
import tv.solrozo.main.create.mv.model.MVUserSegmentConfig
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.main.io.MediaManager
import tv.solrozo.network.BaseResponse
import tv.solrozo.network.NetworkManager
import tv.solrozo.renderer.PreviewDataSource

class MVPreviewPresenter : BasePresenter<NoneArguments, MVPreviewViewModel>() {
    /**
     * Started in init and stopped in onDestroy, so it lives exactly as long as the presenter.
     */
    val backgroundThread: HandlerThread = HandlerThread("BackgroundThreadForPreview")
    val backgroundThreadHandler: Handler

    init {
        backgroundThread.start()
        // The handler is bound to the thread's looper, so it can only be created after start();
        // that is why start() comes first.
        backgroundThreadHandler = Handler(backgroundThread.looper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the work data owned by the ChooseLyricsFragment scope, so edits made here are
        // visible to the other screens that share that scope.
        viewModel.mvWorkScopedData = getScopedData(ChooseLyricsFragment::class.java, MVWorkScopedData::class.java)
        viewModel.previewDataSource = PreviewDataSource(viewModel.renderContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets messages that are already due run before the looper stops; posts made
        // after this are dropped.
        backgroundThread.quitSafely()
    }

    fun updateArgument() {
        // Copies the decode-device settings from the remote config into the render arguments, one
        // field per decoder role.
        viewModel.argumentSet.decodeDeviceString = ConfigManager.config.preview.decode_param.decode_device
        viewModel.argumentSet.foregroundVideoDecodeDeviceString = ConfigManager.config.preview.decode_param.foreground_video_decode_device
        viewModel.argumentSet.backgroundVideoDecodeDeviceString = ConfigManager.config.preview.decode_param.background_video_decode_device
        viewModel.argumentSet.userVideoDecodeDeviceString = ConfigManager.config.preview.decode_param.user_video_decode_device
        viewModel.argumentSet.maxGpuDecodeCapability = ConfigManager.config.preview.decode_param.max_gpu_decode_capability

        // Output width and height follow the current shape, so this must run again after the shape
        // changes (notifyDataChanged does this).
        val size = viewModel.mvWorkScopedData.work.shape.renderSize
        viewModel.argumentSet.width = size.width
        viewModel.argumentSet.height = size.height

        viewModel.renderContext.updateUserConfig(viewModel.mvWorkScopedData.getNativeUserConfig(true))
    }

    fun init() {
        // The main layer is built only once; when it already exists, the template and strategy are
        // reused and only the segment data below is refreshed.
        if (viewModel.renderContext.mainLayer.isNull) {
            viewModel.renderContext.updateTemplateConfig(File(viewModel.mvWorkScopedData.templatePath))
            viewModel.renderContext.createMainLayerStrategy()
        }

        // Stores the render context's segments in the shared work data, which the segment-index
        // methods below scan.
        viewModel.mvWorkScopedData.segments = viewModel.renderContext.mainLayer.segments

        // 初始化用户配置
        val segments = viewModel.segments
        val segmentsCount = segments.size
        val userSegmentConfigsCount = viewModel.userSegmentConfigs.size
        // Pads userSegmentConfigs with empty configs so that each segment index has one. Extra
        // configs beyond the segment count are kept.
        if (segmentsCount > 0) {
            for (i in 0 until segmentsCount) {
                if (i >= userSegmentConfigsCount) {
                    viewModel.userSegmentConfigs.add(MVUserSegmentConfig())
                }
                updateUserFiles(i)
            }
        }

        // 初始化歌词，用于添加素材时使用
        viewModel.lyricsList.clear()
        // Rebuilds the lyrics so lyricsList[i] is the line of segment i; autoFillMaterial and
        // updateScore index it by segment.
        for (s in segments) {
            viewModel.lyricsList.add(s.line.string)
        }
    }

    /**
     * 更新用户文件信息。
     */
    fun updateUserFiles(segmentIndex: Int) {
        // Returns quietly when either list has no entry at this index, so an out-of-range index is
        // a no-op.
        val userSegmentConfig = viewModel.userSegmentConfigs.getOrNull(segmentIndex) ?: return
        val segment = viewModel.segments.getOrNull(segmentIndex) ?: return

        val userFiles = userSegmentConfig.files
        val userFilesCount = userFiles.size
        val sections = segment.sections
        if (userFilesCount > 0) {
            // File i is paired with section i, so sections must have at least as many entries as
            // there are files.
            for (i in 0 until userFilesCount) {
                val file = userFiles[i]
                val section = sections[i]
                var frameCount = section.frameCount
                // A negative frame count is clamped to zero so the duration is never negative.
                if (frameCount < 0) {
                    frameCount = 0
                }
                // Converts frames to seconds, for example 75 frames at a frame rate of 25.0 gives
                // 3.0 seconds.
                file.duration = frameCount / viewModel.renderContext.frameRate
                file.attached = section.isAttached
            }
        }
        userSegmentConfig.files = userFiles

        // update left seconds
        val leftFrameCount = segment.leftFrameCount
        // A zero or negative remaining frame count means the segment is full, and it is reported
        // as 0.0 seconds. Otherwise 50 frames at 25.0 gives 2.0 seconds left.
        if (leftFrameCount <= 0) {
            userSegmentConfig.leftSeconds = 0.0
        } else {
            userSegmentConfig.leftSeconds = leftFrameCount / viewModel.renderContext.frameRate
        }
    }

    fun isCurrentSegment(frameIndex: Int): Boolean {
        val seg = viewModel.mvWorkScopedData.currentSegmentIndex
        val start = viewModel.previewDataSource.getStartFrameIndex(seg)
        val end = viewModel.previewDataSource.getStartFrameIndex(seg + 1)
        // A segment covers frames from its own start up to the next segment's start. A negative
        // next start is treated as open-ended, so the last segment takes every frame from its
        // start onward.
        return (frameIndex >= start && frameIndex < end) || (frameIndex >= start && end < 0)
    }

    fun nextSegment(): Boolean {
        // The index stops at the last segment; with no segments the index is not moved and false
        // is returned.
        if (viewModel.mvWorkScopedData.currentSegmentIndex >= viewModel.segments.size - 1) {
            return false
        }
        viewModel.mvWorkScopedData.currentSegmentIndex += 1
        return true
    }

    fun prevSegment(): Boolean {
        // The index stops at 0, and the false return lets the caller know no move happened.
        if (viewModel.mvWorkScopedData.currentSegmentIndex <= 0) {
            return false
        }
        viewModel.mvWorkScopedData.currentSegmentIndex -= 1
        return true
    }

    fun getSegmentIndex(frameIndex: Int): Int {
        val segmentCount = viewModel.segments.size
        if (segmentCount > 0) {
            // Linear scan that uses the same range rule as isCurrentSegment and returns the first
            // match. For example, with starts 0 and 100 and no third start, frame 150 maps to 1.
            for (i in 0 until segmentCount) {
                val start = viewModel.previewDataSource.getStartFrameIndex(i)
                val end = viewModel.previewDataSource.getStartFrameIndex(i + 1)
                if ((frameIndex >= start && frameIndex < end) || (frameIndex >= start && end < 0)) {
                    return i
                }
            }
        }
        // Returned when there are no segments or the frame falls before the first segment's start.
        return -1
    }

    /**
     * Monitor shared between the waiting caller and the runnable posted to the background thread.
     */
    private val backgroundThreadSyncObject = Object()

    @Volatile
    private var backgroundReady = false

    /**
     * Blocks the calling thread until every message queued on the background handler before this
     * call has run.
     */
    fun waitForBackgroundThread() {
        // Reset before posting, so a flag left over from an earlier call cannot release this wait
        // early.
        backgroundReady = false

        backgroundThreadHandler.post {
            synchronized(backgroundThreadSyncObject) {
                backgroundReady = true
                (backgroundThreadSyncObject as Object).notify()
            }
        }

        synchronized(backgroundThreadSyncObject) {
            // The flag is checked under the same monitor the runnable holds. If the runnable has
            // already run, the caller skips the wait instead of missing a notify that came too
            // early.
            if (!backgroundReady) {
                try {
                    (backgroundThreadSyncObject as Object).wait()
                } catch (e: InterruptedException) {
                    // On interruption the call just returns, without knowing whether the
                    // background thread has caught up.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Appends the materials to the segment config in the work's user config and then pushes that
     * segment to the renderer. The early return skips everything when the segment index has no
     * config.
     */
    fun addMaterials(materialList: List<Material>, segmentIndex: Int) {
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        val files = config.files

        for (newMaterial in materialList) {
            val file = MVUserFile(
                newMaterial.path,
                newMaterial.thumbnail,
                rotate = newMaterial.rotate,
                start = newMaterial.start,
                end = newMaterial.end,
                type = when (newMaterial.type) {
                    // Maps the picker's media kind to the stored user-file kind; the when covers
                    // both MaterialType values.
                    MaterialType.Video -> UserFileType.VIDEO
                    MaterialType.Photo -> UserFileType.PHOTO
                },
                duration = newMaterial.duration,
                attached = false,
                scene = newMaterial.scene,
                width = newMaterial.width,
                height = newMaterial.height
            ).apply {
                // Materials that come from a scene also carry its compressed and logo paths for
                // upload.
                newMaterial.scene?.let {
                    uploadPath = it.compress_path
                    uploadLogoPath = it.logo_path
                }
            }
            // check box
            if (newMaterial.x >= 0 && newMaterial.y >= 0 && newMaterial.w >= 0 && newMaterial.h >= 0) {
                file.rectMap[viewModel.mvWorkScopedData.work.shape] = MVCropRect(newMaterial.x, newMaterial.y, newMaterial.w, newMaterial.h)
            }

            // get video thumbnail
            when (newMaterial.type) {
                MaterialType.Video -> {
                    // A thumbnail is only generated when it is an absolute local path whose file
                    // does not exist yet.
                    if (newMaterial.thumbnail.startsWith("/")) {
                        val thumb = File(newMaterial.thumbnail)
                        if (!thumb.exists()) {
                            // Runs asynchronously, so the file has already been added and pushed
                            // to the renderer when this callback fills in metadata.
                            MediaManager.updateVideoThumbnail(newMaterial.path, thumb) { result ->
                                try {
                                    val info = result.get()
                                    if (info.duration > 0) {
                                        // The reported duration is in milliseconds, for example
                                        // 4500 becomes 4.5 seconds. A non-positive value keeps the
                                        // material's own duration.
                                        file.duration = info.duration / 1000.0
                                    }
                                    file.width = info.width
                                    file.height = info.height

                                    (requireFragment() as MVPreviewFragment).onThumbnailUpdated(segmentIndex)
                                } catch (e: Throwable) {

                                }
                            }
                        }
                    }
                }
                MaterialType.Photo -> {
                    if (newMaterial.thumbnail.startsWith("/")) {
                        val thumb = File(newMaterial.thumbnail)
                        if (!thumb.exists()) {
                            MediaManager.updatePhotoThumbnail(newMaterial.path, thumb) { result ->
                                try {
                                    // get() throws if thumbnail creation failed; the catch below
                                    // then skips the UI refresh.
                                    result.get()
                                    // update ui
                                    (requireFragment() as MVPreviewFragment).onThumbnailUpdated(segmentIndex)
                                } catch (e: Throwable) {

                                }
                            }
                        }
                    }
                }
            }

            // Added even while a thumbnail is still pending.
            files.add(file)
        }
        // Only this one segment is sent to the native context, converted for the current shape.
        viewModel.mvWorkScopedData.renderContext.updateUserSegmentConfig(config.getNativeObject(viewModel.mvWorkScopedData.work.shape), segmentIndex, true)

        updateUserFiles(segmentIndex)
        // Requests a new score for the segment's new scene list; the result comes back
        // asynchronously.
        updateScore(segmentIndex)
    }

    fun removeMaterial(segmentIndex: Int, materialIndex: Int) {
        // Unlike the other editors this uses get, so an out-of-range segmentIndex throws instead
        // of returning. materialIndex is not bounds-checked either.
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.get(segmentIndex) ?: return
        config.files.removeAt(materialIndex)
        viewModel.renderContext.updateUserSegmentConfig(config.getNativeObject(viewModel.mvWorkScopedData.work.shape), segmentIndex, true)

        updateUserFiles(segmentIndex)
        updateScore(segmentIndex)
    }

    /**
     * Blocks the calling thread until the network request and every download finish. Any failure,
     * such as an out-of-range lyricsList index, is printed and the call returns with no change.
     */
    fun autoFillMaterial(segmentIndex: Int) =
        runBlocking {
            try {
                val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex)
                    ?: MVUserSegmentConfig()
                val lyrics = viewModel.lyricsList[segmentIndex]
                // Remaining seconds become whole milliseconds, for example 2.345 seconds becomes
                // 2345.
                val duration = ((config.leftSeconds ?: 0.0) * 1000).roundToInt()
                // Scene ids of the materials already in the segment; files with no scene are left
                // out.
                val sceneIds = config.files.mapNotNull { it.scene?.id }
                val platform = viewModel.mvWorkScopedData.work.songConfig.audio.tag
                val resolution = viewModel.mvWorkScopedData.work.shape.index

                val requestBody = AutoFillRequestBody(
                    lyrics = lyrics,
                    durationMs = duration,
                    sceneList = sceneIds,
                    platform = platform,
                    resolution = resolution
                )
                val request = AutoFillRequest(requestBody)
                val resp = (NetworkManager.sendAndAwait(request, AutoFillResponse::class) as BaseResponse<AutoFillResponse>).data
                val newMaterials = ArrayList<Material>()
                // Each scene is downloaded one after another into its local path before it becomes
                // a video material that points at that file.
                for (item in resp.list) {
                    VideoManager.downloadResource(item.scene.play, item.scene.localPath)

                    newMaterials.add(Material(
                        MaterialType.Video,
                        Uri.fromFile(item.scene.localPath),
                        item.scene.localPath.extension,
                        item.scene.logo_url,
                        duration = item.scene.duration,
                        scene = item.scene.toSceneInfo(),
                        width = item.scene.width,
                        height = item.scene.height
                    ))
                }

                // Goes through the normal add path, so the renderer is updated, durations are
                // refreshed and a new score is requested.
                addMaterials(newMaterials, segmentIndex)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

    fun updateMaterial(segmentIndex: Int, materialIndex: Int, cropVideoResult: CropVideoResult) {
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        val files = config.files
        // A material index past the end is ignored; a negative index is not checked.
        if (materialIndex >= files.size) {
            return
        }
        val updateFile = files[materialIndex]

        updateFile.rotate = cropVideoResult.rotate
        // A crop result with no rect clears the crop for the current shape, while other shapes
        // keep theirs.
        cropVideoResult.cropRect?.let {
            updateFile.setCropRect(viewModel.mvWorkScopedData.work.shape, MVCropRect(it.left, it.top, it.width, it.height))
        } ?: run {
            updateFile.setCropRect(viewModel.mvWorkScopedData.work.shape, null)
        }

        // Trim range and duration apply only to videos; for photos, only rotation and crop change.
        if (updateFile.type == UserFileType.VIDEO) {
            updateFile.start = cropVideoResult.start
            updateFile.end = cropVideoResult.end
            updateFile.duration = cropVideoResult.duration
        }

        // The score is not requested again here, because the segment's scenes do not change.
        viewModel.renderContext.updateUserSegmentConfig(config.getNativeObject(viewModel.mvWorkScopedData.work.shape), segmentIndex, true)
        updateUserFiles(segmentIndex)
    }

    fun getCurrentUserSegmentConfig(): MVUserSegmentConfig {
        // The fallback config is not stored in the work, so changes made to it are lost.
        return viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(viewModel.mvWorkScopedData.currentSegmentIndex)
            ?: MVUserSegmentConfig()
    }

    fun saveDraftIfExist(callback: ((Throwable?) -> Unit)? = null) {
        // Blocks while the work entity is looked up, and saves only when the work already has one.
        runBlocking {
            WorkManager.findWorkEntity(viewModel.mvWorkScopedData.work)
        }?.let {
            saveDraft(callback)
        }
    }

    fun saveDraft(callback: ((Throwable?) -> Unit)? = null) {
        // The draft length is in seconds, for example 1500 frames at a frame rate of 30 gives 50.
        DraftManager.saveDraft(viewModel.mvWorkScopedData.work, viewModel.mvWorkScopedData.sameId, viewModel.previewDataSource.frameCount / viewModel.previewDataSource.frameRate) {
            callback?.invoke(it)
        }
    }

    fun notifyDataChanged() {
        // Full rebuild. Arguments, template and user config must all be set before
        // createMainLayerStrategy, which builds the main layer from them, and the segments are
        // read again afterwards.
        updateArgument()

        viewModel.renderContext.updateTemplateConfig(File(viewModel.mvWorkScopedData.templatePath))
        viewModel.renderContext.updateUserConfig(viewModel.mvWorkScopedData.work.userConfig.getNativeObject(viewModel.mvWorkScopedData.work.shape, true))
        viewModel.renderContext.createMainLayerStrategy()
        viewModel.mvWorkScopedData.segments = viewModel.renderContext.mainLayer.segments
    }

    fun switchShape(shape: Shape) {
        // The new shape must be in place before the rebuild, because render size and crop lookups
        // are keyed by it.
        viewModel.mvWorkScopedData.work.shape = shape
        notifyDataChanged()
    }

    private fun updateScore(segmentIndex: Int) {
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        // Files without a scene are sent as id 0, so the list stays the same length as the file
        // list.
        val sceneIds = config.files.map { it.scene?.id ?: 0 }
        val lyrics = viewModel.lyricsList[segmentIndex]
        val platform = viewModel.mvWorkScopedData.work.songConfig.audio.tag
        val request = GetScoreRequest(sceneIds = sceneIds, lyrics = lyrics, platform = platform )
        // Asynchronous. On success the score is stored, the screen is notified if it is still
        // attached, and the draft is saved. Failures are ignored, so the previous score stays.
        NetworkManager.send(request, GetScoreResponse::class) { result ->
            try {
                config.score = result.get().data.score
                val fragment = screenFragment as MVPreviewFragment?
                fragment?.onScoreChanged(segmentIndex)

                saveDraft()
            } catch (e: Throwable) {
            }
        }
    }

    fun setTemplate(template: GetRenderTemplateResponse) {
        // Only the name and update time are kept; isSelectTemplate compares against both.
        viewModel.mvWorkScopedData.work.template = TemplateInfo(
            name = template.template_name,
            updateTime = template.update_time
        )

        notifyDataChanged()
    }

    fun isSelectTemplate(template: GetRenderTemplateResponse): Boolean {
        // Both must match, so a template with the same name but a newer update time does not count
        // as selected.
        return (template.template_name == viewModel.mvWorkScopedData.work.template.name) &&
                (template.update_time == viewModel.mvWorkScopedData.work.template.updateTime)
    }

    /**
     * Adjacent swaps move one item and shift the items between. For example, [A,B,C,D] moving 1 to
     * 3 gives [A,C,D,B]. The renderer is not told; moveMaterialEnd does that once the move is
     * finished.
     */
    fun moveMaterial(segmentIndex: Int, fromPosition: Int, toPosition: Int) {
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        val files = config.files

        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(files, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(files, i, i - 1)
            }
        }
    }

    fun moveMaterialEnd(segmentIndex: Int) {
        val config = viewModel.mvWorkScopedData.work.userConfig.segments.getOrNull(segmentIndex) ?: return
        // Pushes the reordered segment to the renderer once, after a run of moveMaterial calls.
        viewModel.renderContext.updateUserSegmentConfig(config.getNativeObject(viewModel.mvWorkScopedData.work.shape), segmentIndex, true)

        updateUserFiles(segmentIndex)
    }

    /**
     * Cold flow that fills every segment from one server request. It emits a download progress
     * value for each unique file, then completes, or fails with the first error that was kept.
     */
    fun autoFillAll(): Flow<AutoFillAllProgress> =
        callbackFlow {
            withContext(Dispatchers.IO) {
                try {
                    val currentUserSegment = getCurrentUserSegmentConfig()
                    // The full lyrics text is read from the saved file on the IO dispatcher.
                    val lyrics = viewModel.mvWorkScopedData.work.songConfig.audio.lyricsSavePath.readText()
                    val totalDurationInSeconds = viewModel.mvWorkScopedData.work.songConfig.audio.duration
                    // Missing song bounds default to start 0 and end -1.
                    val start = viewModel.mvWorkScopedData.work.songConfig.start ?: 0
                    val end = viewModel.mvWorkScopedData.work.songConfig.end ?: -1
                    val resolution = viewModel.mvWorkScopedData.work.shape.index

                    val requestBody = AutoFillAllRequestBody(
                        lyrics = lyrics,
                        start = start,
                        end = end,
                        duration = totalDurationInSeconds,
                        resolution = resolution
                    )
                    val request = AutoFillAllRequest(requestBody)
                    val resp = (NetworkManager.sendAndAwait(request, AutoFillAllResponse::class) as BaseResponse<AutoFillAllResponse>).data

                    // download scene & get progress state
                    var maxProgress = 0
                    var hasError: Throwable? = null
                    val jobList = ArrayList<Job>()
                    // Files are de-duplicated by CDN URL, so a scene used in several segments is
                    // downloaded only once.
                    val downloadUriSet = HashSet<String>()
                    val lock = Object() as Any

                    for (segment in resp.segments) {
                        for (file in segment.files) {
                            val url = UrlManager.getCDNUrl(file.downloadPath)
                            if (downloadUriSet.contains(url)) {
                                continue
                            }
                            downloadUriSet.add(url)

                            val outputPath = file.localPath
                            // Jobs are created lazily and started only after the loop ends. By
                            // then downloadUriSet holds every URL, so its size in each progress
                            // value is the final total.
                            val job = launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                                // one retry on failure; the second failure is reported
                                try {
                                    // Each download is tried twice, and only the second failure is
                                    // kept as the error for that file.
                                    VideoManager.downloadResource(url, outputPath)
                                    null
                                } catch (e: Throwable) {
                                    try {
                                        VideoManager.downloadResource(url, outputPath)
                                        null
                                    } catch (e: Throwable) {
                                        e
                                    }
                                }?.let {
                                    hasError = it
                                    return@launch
                                }

                                try {
                                    // The counter goes up under the lock so that parallel
                                    // downloads each get a distinct value. For example, with 2
                                    // unique files the progress values are (1,2) and then (2,2).
                                    val progress = synchronized(lock) {
                                        maxProgress += 1
                                        maxProgress
                                    }

                                    offer(AutoFillAllProgress(progress, downloadUriSet.size))
                                } catch (e: Throwable) {
                                    hasError = e
                                }
                            }
                            jobList.add(job)
                        }
                    }

                    // All jobs start before any is joined, so downloads run in parallel.
                    for (job in jobList) {
                        job.start()
                    }
                    for (job in jobList) {
                        job.join()
                    }
                    // Any kept download or emit error is rethrown, so close(e) fails the flow and
                    // the user config is not replaced.
                    hasError?.let {
                        throw it
                    }

                    // Replaces every segment config with the server's result only after all
                    // downloads have succeeded.
                    viewModel.mvWorkScopedData.work.userConfig.segments = resp.segments.map { it.toMVUserSegmentConfig(false) }.toMutableList()
                    close()
                } catch (e: Throwable) {
                    close(e)
                }
            }

            // Keeps the callbackFlow open until close or close(e) above ends it.
            awaitClose {}
        }

    fun isEmptyWork(): Boolean {
        val segments = viewModel.mvWorkScopedData.work.userConfig.segments
        // The work is empty when there are no segments, or when every segment has no files.
        if (segments.isNotEmpty()) {
            for (segment in segments) {
                if (segment.files.isNotEmpty()) {
                    return false
                }
            }
        }
        return true
    }
}
