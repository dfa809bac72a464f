/*
 * Drives the share screen after an MV is edited: it encodes the video, keeps the encoding state in
 * the view model, then publishes the finished work. Encoding is first requested from the server
 * and followed by polling; for the default definition a local recorder can take over, and its
 * output is uploaded. A watchdog timer runs during either path and sends the user back to the
 * preview if encoding takes too long. State lives in the view model (encodingState, progress,
 * renderWorkData, bitmap, outputPath, draftId); sharing and submitting first require login and a
 * bound phone.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.components.ui.video.player.ShareScene
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdBannerRequest
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdBannerResponse
import tv.solrozo.modules.solrozo.create.choosesong.import_.AdvertiserShowPosition
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserRecordingFile
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorEvent
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorModel
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorScene
import tv.solrozo.modules.solrozo.create.mv.preview.RendererErrorType
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils
import tv.solrozo.renderer.android.AndroidRecorder
import tv.solrozo.renderer.android.FFMpegRecorder
import tv.solrozo.renderer.android.Recorder
import tv.solrozo.renderer.android.RecorderListener
import tv.solrozo.renderer.base.core.RenderContext

class SharePresenter() : BasePresenter<ShareArguments, ShareViewModel>(), RecorderListener {

    /**
     * Monitor shared by cancelRecorderAndWait and onRecordFinished: the first waits on it, and the
     * second notifies it once the recorder reports an end.
     */
    private val lock = Object()
    /**
     * Watchdog for the current encoding; startTimer replaces it, so at most one is scheduled at a
     * time.
     */
    private var timer: Timer? = null
    /**
     * Set in onCreate from the draft data, so any use before onCreate throws.
     */
    lateinit var previewUtils: PreviewUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The draft data is scoped to ChooseLyricsFragment, so this screen shares the draft chosen
        // earlier in the flow.
        viewModel.mvDraftScopedData = getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
        previewUtils = PreviewUtils(viewModel.mvDraftScopedData)
    }

    /**
     * Loads the banners for the rendering position into adBanners; a failure is only printed and
     * leaves the list unchanged.
     */
    fun getAdConfig() {
        viewModel.viewModelScope.launch {
            try {
                val request = AdBannerRequest(AdvertiserShowPosition.Rendering)
                val response = NetworkManager.request(request, AdBannerResponse::class).data
                viewModel.adBanners.postValue(response.list)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releasing the recorder and cancelling the watchdog stop native work and late timer
        // callbacks from outliving the screen.
        releaseRecorder()
        stopTimer()
        viewModel.bitmap = null
    }

    fun startEncode() {
        viewModel.viewModelScope.launch {
            // Only a None state may start encoding, so repeated taps or a second call do nothing
            // once Starting or any later state is set.
            if (viewModel.encodingState.value != EncodingState.None) {
                return@launch
            }
            viewModel.encodingState.value = EncodingState.Starting
            // Local encoding is only tried as a fallback for the default definition
            val started = if (viewModel.arguments.definition == 0) {
                // The server is tried first; short-circuit evaluation starts local encoding only
                // when the server request throws.
                tryServerEncoding() || startLocalEncode()
            } else {
                tryServerEncoding()
            }
            // Failed is posted only when no path started; each started path posts its own state.
            if (!started) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * Asks the server to render the draft; returns true once the request succeeds and the watchdog
     * is armed, and false on any exception so the caller can fall back.
     */
    private suspend fun tryServerEncoding(): Boolean {
        return try {
            val request = PushRenderWorkRequest(
                viewModel.arguments.serverDraftId,
                !viewModel.mvDraftScopedData.draft.userConfig.recordings.isEmpty(),
                viewModel.arguments.definition,
                viewModel.mvDraftScopedData.draft.shape.index
            )
            NetworkManager.request(request, EmptyModel::class)
            // The watchdog gets twice the duration, at least 60000 ms: a 45000 duration gives
            // 90000, a 20000 duration gives 60000.
            startTimer((viewModel.arguments.duration * 2).coerceAtLeast(60000L))
            viewModel.encodingState.postValue(EncodingState.Server)
            StatUtils.trackEvent("create_encode", mapOf("type" to "server"))
            true
        } catch (e: Throwable) {
            false
        }
    }

    @Synchronized
    private fun startTimer(delay: Long) {
        stopTimer()
        val t = Timer()
        t.schedule(object : TimerTask() {
            // Runs on the Timer's own thread; the fragment defers the navigation until it is
            // resumed.
            override fun run() {
                (fragment as ShareFragment?)?.backToPreviewWhenResumed()
            }
        }, delay.coerceAtLeast(60000L))
        timer = t
    }

    @Synchronized
    private fun nextQueryProgress() {
        viewModel.viewModelScope.launch {
            delay(800)
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch
            queryRenderWork()
        }
    }

    @Synchronized
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    @Synchronized
    fun stopEncodingTimer() {
        stopTimer()
    }

    /**
     * Query the work encoding progress
     */
    fun queryRenderWork() {
        // Each response leads to exactly one outcome: failure, success, or another poll through
        // nextQueryProgress, which gives a polling loop that runs until a final status.
        val request = QueryRenderWorkRequest(viewModel.arguments.serverDraftId)
        NetworkManager.enqueue(request, QueryRenderWorkResponse::class) { result ->
            try {
                val response = result.getOrThrow().data
                // Status 501 marks a failed render; any other status is read as success when
                // success_info is present, and as still running otherwise.
                if (response.status == 501 /* Failed */) {
                    // failed
                    handleRenderFailure(response)
                } else {
                    response.success_info?.let { info ->
                        stopEncodingTimer()
                        val uri = Uri.parse(info.url)
                        // Keeps the server URL both as the playable Uri and as the work path that
                        // is later sent when publishing.
                        viewModel.renderWorkData = RenderWorkData(
                            uri,
                            info.url,
                            duration = info.duration,
                            width = info.width,
                            height = info.height,
                            size = info.size,
                            info.scene_path,
                            info.scene_md5,
                            info.face_describe
                        )
                        viewModel.outputPath = info.logo_path
                        // With no server cover path, a frame of the rendered video is extracted as
                        // the cover before Succeed is posted.
                        if (viewModel.outputPath.isNullOrEmpty()) {
                            getCover(uri) {
                                viewModel.encodingState.postValue(EncodingState.Succeed)
                            }
                        } else {
                            viewModel.encodingState.postValue(EncodingState.Succeed)
                        }
                    } ?: run {
                        // Running
                        val current = viewModel.progress.value ?: 0
                        // Server progress is a fraction: 0.37 becomes 37, and it is posted only
                        // when higher than the current value, so the bar never moves back.
                        val next = (response.progress * 100).toInt()
                        if (next > current) {
                            viewModel.progress.postValue(next)
                        }
                        nextQueryProgress()
                    }
                }
            } catch (e: NetworkBusinessException) {
                // A business error from the server ends the encoding for good, while any other
                // error (such as a network failure) falls through to another poll.
                stopEncodingTimer()
                viewModel.encodingState.postValue(EncodingState.Failed)
            } catch (_: Throwable) {
                nextQueryProgress()
            }
        }
    }

    /**
     * Posts a Scene error when the server gives failure details, otherwise an Unknown error; in
     * both cases the watchdog stops and the state becomes Failed.
     */
    private fun handleRenderFailure(response: QueryRenderWorkResponse) {
        val failInfo = response.fail_info
        if (failInfo != null) {
            EventBus.getDefault().post(
                RendererErrorEvent(
                    RendererErrorModel(
                        RendererErrorType.Scene,
                        RendererErrorScene(
                            failInfo.video_path,
                            failInfo.describe
                        )
                    )
                )
            )
        } else {
            EventBus.getDefault().post(RendererErrorEvent(RendererErrorModel(RendererErrorType.Unknown, null)))
        }
        stopEncodingTimer()
        viewModel.encodingState.postValue(EncodingState.Failed)
    }

    /**
     * Calls back at once with no error when a cover bitmap is already cached; otherwise it decodes
     * a frame and calls back with null on success or with the exception.
     */
    internal fun getCover(uri: Uri, function: (error: Throwable?) -> Unit) {
        if (viewModel.bitmap != null) {
            function(null)
            return
        }
        viewModel.viewModelScope.launch {
            try {
                // Use a frame of the rendered video as the cover
                viewModel.bitmap = withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        // The empty header map lets a remote URL as well as a local file be read.
                        retriever.setDataSource(uri.toString(), HashMap())
                        // frameAtTime with no time argument returns a frame the retriever picks as
                        // representative, which may be null.
                        retriever.frameAtTime
                    } finally {
                        // The retriever is released even when reading fails, so native resources
                        // are not held.
                        retriever.release()
                    }
                }
                function(null)
            } catch (e: Throwable) {
                function(e)
            }
        }
    }

    /**
     * Cancels only during local encoding; the result then comes back through onRecordFinished.
     */
    fun cancelRecorder() {
        val recorder = viewModel.recorder
        if (recorder != null && viewModel.encodingState.value == EncodingState.Local) {
            recorder.cancel()
        }
    }

    /**
     * Blocks the calling thread until onRecordFinished calls notifyAll, so it should not be called
     * from a thread the recorder needs to finish.
     */
    fun cancelRecorderAndWait() {
        val recorder = viewModel.recorder
        if (recorder != null && viewModel.encodingState.value == EncodingState.Local) {
            synchronized(lock) {
                recorder.cancel()
                try {
                    // wait for record end
                    lock.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns false on any exception so startEncode can mark the encoding Failed; on success the
     * state becomes Local.
     */
    fun startLocalEncode(): Boolean {
        return try {
            // Any earlier recorder is destroyed first, so only one recorder writes to the output
            // file.
            releaseRecorder()
            // Decode settings are applied before the output path and encode device are read from
            // the argument set.
            previewUtils.applyDecodeSettingsCreate()
            val file = File(previewUtils.argumentSet.getOutput().value)
            val folder = file.parentFile
            if (folder != null && !folder.exists()) {
                folder.mkdirs()
            }
            // Encode device type 0 selects the FFmpeg recorder; any other type uses the Android
            // recorder.
            val recorder = if (previewUtils.argumentSet.getEncodeDevice().value.getType() == 0) {
                FFMpegRecorder().init(previewUtils.renderContext)
            } else {
                AndroidRecorder().init(previewUtils.renderContext)
            }
            viewModel.recorder = recorder
            // The listener is attached before start so that no progress or finish callback is
            // missed.
            recorder.setListener(this)
            recorder.start()
            // Local encoding gets three times the duration before the watchdog fires, with
            // startTimer enforcing the 60000 ms minimum.
            startTimer(viewModel.arguments.duration * 3)
            viewModel.encodingState.postValue(EncodingState.Local)
            StatUtils.trackEvent("create_encode", mapOf("type" to "local"))
            true
        } catch (e: Throwable) {
            false
        }
    }

    @Synchronized
    private fun releaseRecorder() {
        // Destroys the native recorder; the reference is cleared so cancel calls cannot reach a
        // destroyed instance.
        viewModel.recorder?.__destroy__()
        viewModel.recorder = null
    }

    override fun onRecordProgress(recorder: Recorder?, progress: Int, total: Int) {
        val current = viewModel.progress.value ?: 0
        // Local recording fills the first 80% of the progress
        val next = (progress.toDouble() / total * 0.8 * 100).roundToInt()
        if (next > current) {
            viewModel.progress.postValue(next)
        }
    }

    override fun onRecordFinished(recorder: Recorder?, result: Int) {
        stopTimer()
        val resultFile = File(previewUtils.argumentSet.getOutput().value)
        // Result 0 means success and starts the upload, 1 is a failure and 2 a cancellation; both
        // delete the partial file, and any other value changes no state.
        when (result) {
            0 -> {
                uploadVideoFile()
            }
            1 -> {
                resultFile.delete()
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
            2 -> {
                resultFile.delete()
                viewModel.encodingState.postValue(EncodingState.Cancelled)
            }
        }
        // Wakes any thread blocked in cancelRecorderAndWait, whatever the result was.
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    /**
     * Uploads the locally encoded file under a path built from its truncated MD5, then builds the
     * render data from the file's own metadata.
     */
    private fun uploadVideoFile() {
        viewModel.viewModelScope.launch {
            try {
                val file = File(previewUtils.argumentSet.getOutput().value)
                val md5 = MD5Utils.getTruncateMD5StringSuspend(file)
                val path = FileManager.buildPath(ConfigManager.baseConfig.path.work_sd, md5, file.extension)
                UploadManager.uploadFlowQiniu(FileUploadItem(path, file.absolutePath))
                    .flowOn(Dispatchers.IO)
                    .onCompletion { cause ->
                        if (cause == null) {
                            val retriever = MediaMetadataRetriever()
                            try {
                                retriever.setDataSource(file.absolutePath)
                                val uri = Uri.fromFile(file)
                                viewModel.renderWorkData = RenderWorkData(
                                    uri,
                                    path,
                                    duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        ?.toDoubleOrNull() ?: 0.0) / 1000,
                                    width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                        ?.toIntOrNull() ?: 0,
                                    height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                        ?.toIntOrNull() ?: 0,
                                    size = file.length(),
                                    path,
                                    md5,
                                    ""
                                )
                                getCover(uri) {
                                    viewModel.encodingState.postValue(EncodingState.Succeed)
                                }
                            } finally {
                                retriever.release()
                            }
                        }
                    }
                    .catch {
                        viewModel.encodingState.postValue(EncodingState.Failed)
                    }
                    .collect {
                        // Upload progress values replace the local recording progress as they
                        // arrive.
                        viewModel.progress.postValue(it.toInt())
                    }
            } catch (e: Throwable) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * Publishes the finished work once; it throws while encoding has not succeeded or no render
     * data is set, and returns early when draftId shows it was already published.
     */
    internal suspend fun saveWorkIfNecessary() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            throw BusinessException("还没生成完")
        }
        if (viewModel.draftId != null) return
        val renderData = viewModel.renderWorkData ?: throw BusinessException("还没生成完")
        // A cached bitmap is uploaded as the cover; otherwise the server cover path is used, or an
        // empty string.
        val logo = if (viewModel.bitmap == null) {
            viewModel.outputPath ?: ""
        } else {
            uploadCover(viewModel.bitmap)
        }
        // A singing recording is pushed first only when the draft has recordings, and its video id
        // goes into the work request.
        val video = if (!previewUtils.hasRecordings()) null else {
            saveSing(viewModel.arguments.serverDraftId, previewUtils.recordingFile)
        }
        val duration = withContext(Dispatchers.Default) {
            previewUtils.getWatermarkStartSeconds()
        }
        val fillMethod = previewUtils.fillMethod
        val title = previewUtils.title
        // Collects face segments of types 0, 1 and 2 from all segments, keeping only those with
        // both a scene id and a logo path.
        val list = viewModel.mvDraftScopedData.draft.userConfig.segments.asSequence()
            .flatMap {
                it.files
            }.filter {
                it.is_face && (it.face_type == 0 || it.face_type == 1 || it.face_type == 2)
            }.map {
                FaceScene(
                    it.data.scene?.id,
                    it.data.duration,
                    it.data.scene?.logo_path,
                    it.face_type
                )
            }.filter {
                it.scene_id != null && it.logo_path != null
            }.toList()
        val request = PushWorkRequest(
            PushWorkRequestBody(
                viewModel.arguments.serverDraftId,
                title,
                logo,
                renderData.workPath,
                renderData.workMd5,
                renderData.duration,
                renderData.width,
                renderData.height,
                "",
                viewModel.caption,
                0,
                0,
                renderData.size,
                viewModel.arguments.score,
                duration,
                false,
                video ?: 0,
                viewModel.rendered,
                fillMethod.index,
                0,
                viewModel.shareEnabled,
                if (previewUtils.draft.editWorkId != null) 1 else 0,
                RenderContext.version,
                false,
                list
            )
        )
        val response = NetworkManager.request(request, PushWorkResponse::class).data
        // Setting draftId here makes later calls return early, so a second submit does not publish
        // twice.
        viewModel.draftId = response.work_id
        // The local draft is marked published only after the server accepted the work.
        DraftManager.publishDraft(previewUtils.draft)
        EventBus.getDefault().post(WorkPublishEvent(previewUtils.hasRecordings(), response.flower_number))
    }

    /**
     * Pushes the recording's uploaded files and returns the server video id; missing upload paths
     * are sent as empty strings and the offset is scaled by 1000.
     */
    private suspend fun saveSing(draftId: Int, recording: MVUserRecordingFile): Int {
        val request = SingPushRequest(
            SingPushRequestBody(
                draftId,
                recording.file.uploadPath ?: "",
                recording.file.uploadLogoPath ?: "",
                recording.noiseAudioFile.uploadPath ?: "",
                recording.denoiseAudioFile?.uploadPath
                    ?: "",
                (recording.recordingOffset * 1000),
                2,
                recording.data.earphone,
                recording.data.audio_file.volumeRatio,
                recording.data.denoise_audio_file?.volumeRatio ?: 0.0
            )
        )
        return NetworkManager.request(request, SingPushResponse::class).data.video_id
    }

    /**
     * Writes the bitmap to a temporary JPEG at quality 90, uploads it under an MD5-based logo path
     * and returns that path; null gives an empty string.
     */
    private suspend fun uploadCover(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }
        val file = File(FileManager.tempDir, "${UUID.randomUUID()}.jpg")
        ImageUtils.saveBitmapSuspend(bitmap, file, 90, Bitmap.CompressFormat.JPEG)
        val md5Truncated = MD5Utils.getTruncateMD5StringSuspend(file)
        val path = FileManager.buildPath(ConfigManager.baseConfig.path.logo_path, md5Truncated, "jpg")
        try {
            UploadManager.uploadQiniu(FileUploadItem(path, file.absolutePath))
        } finally {
            file.delete()
        }
        return path
    }

    fun share(shareScene: ShareScene) {
        withLogin {
            launchWithLoading {
                shareToScene(shareScene)
            }
        }
    }

    fun submit(function: (() -> Unit)? = null) {
        withLogin {
            launchWithLoading {
                submitWork(function)
            }
        }
    }

    /**
     * Order is login, then phone binding, then the action; a refusal at either step drops the
     * action.
     */
    private fun withLogin(function: () -> Unit) {
        ensureLoggedIn {
            checkBindPhone {
                function()
            }
        }
    }

    private fun ensureLoggedIn(function: () -> Unit) {
        val manager = BaseApplication.loginManager
        // With no login manager the action runs directly; after a login prompt it runs only when
        // login succeeds.
        if (manager != null && !manager.isLoggedIn()) {
            manager.login {
                if (it) function()
            }
            return
        }
        function()
    }

    /**
     * Shows loading around the phone check; errors are shown to the user and the action is not
     * run.
     */
    private fun checkBindPhone(onBindPhone: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                if (AccountManager.checkPhoneBound(1)) {
                    onBindPhone()
                } else {
                    // Binding is asked for when no phone is bound, and the action runs only if
                    // binding succeeds.
                    BaseApplication.loginManager?.bindPhone {
                        if (it) onBindPhone()
                    }
                }
            } catch (e: Throwable) {
                showError(e)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Reports an ad click and ignores the result; failures are only printed.
     */
    fun sendAdClickEvent(id: Int) {
        viewModel.viewModelScope.launch {
            try {
                val request = AdClickRequest(id)
                NetworkManager.request(request, EmptyModel::class)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
