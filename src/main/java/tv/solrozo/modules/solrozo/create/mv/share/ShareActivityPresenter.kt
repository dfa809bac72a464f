/*
 * Turns the MV draft into a published work, through server-side rendering with polling or
 * on-device recording followed by an upload. startEncode moves encodingState from None to
 * Starting. It then tries the server path, and falls back to local recording only for definition 0
 * outside night mode. Server progress comes from queryRenderWork rescheduling itself through
 * nextQueryProgress. Local progress comes from the RecorderListener callbacks and uploadVideoFile.
 * Both paths fill renderWorkData, the cover fields and progressLiveData on the shared view model
 * and finish at Succeed or Failed. A single Timer acts as a stall timeout. saveWorkIfNecessary
 * needs Succeed and then pushes the work record once.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.ToastUtils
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
import kotlin.math.roundToInt

class ShareActivityPresenter: BasePresenter<ShareActivityArguments, ShareActivityViewModel>(), RecorderListener {
    /**
     * Assigned in onCreate, so reaching any method that uses it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewUtils: PreviewUtils
    /**
     * The one pending timeout. It is replaced by startTimeoutTimer and cleared by cancelTimer, and
     * all of these hold the presenter's monitor.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draft data is looked up under the ChooseLyricsFragment class scope. previewUtils is
        // built from it on the next line, so this assignment must come first.
        viewModel.mvDraftScopedData = getScopedDataByScope(
            scope = ChooseLyricsFragment::class.java,
            MVDraftScopedData::class.java
        )
        previewUtils = PreviewUtils(viewModel.mvDraftScopedData)
    }

    /**
     * Loads banners for the Rendering position. On failure the error is only printed and adBanners
     * keeps its old value.
     */
    fun getAdConfig() {
        viewModel.viewModelScope.launch {
            try {
                val request = AdBannerRequest(
                    AdvertiserShowPosition.Rendering
                )

                val response = NetworkManager.send(
                    request,
                    AdBannerResponse::class
                ).data

                viewModel.adBanners.postValue(response.list)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the recorder and timer here keeps a pending timeout from calling back into a
        // fragment that is being torn down. Clearing thumbnail drops the bitmap reference.
        releaseRecorder()
        cancelTimer()
        viewModel.thumbnail = null
    }

    /**
     * Calls back with null at once if a thumbnail already exists. Otherwise it extracts a frame
     * off the main thread and calls back with null on success, or with the throwable if extraction
     * throws or leaves thumbnail null.
     */
    internal fun getCover(uri: Uri, function: (Throwable?) -> Unit) {
        if (viewModel.thumbnail != null) {
            function.invoke(null)
            return
        }

        viewModel.viewModelScope.launch {
            try {
                withContext(Dispatchers.Default) {
                    extractCoverFrame(uri)
                }
                // A missing frame is reported to the callback as an error.
                viewModel.thumbnail ?: throw Throwable("没有找到封面")
                function.invoke(null)
            } catch (t: Throwable) {
                function.invoke(t)
            }
        }
    }

    @Synchronized
    private fun nextQueryProgress() {
        viewModel.viewModelScope.launch {
            delay(800)

            if (lifecycle.currentState == Lifecycle.State.DESTROYED)
            {
                return@launch
            }

            queryRenderWork()
        }
    }

    /**
     * With fail_info, the error event names the failing scene's video path and description.
     * Without it, the event is of Unknown type. The timer is stopped so that the timeout cannot
     * also fire after Failed is posted.
     */
    fun onRenderFailed(response: QueryRenderWorkResponse) {
        val failInfo = response.fail_info
        if (failInfo != null) {
            val model = RendererErrorModel(
                type = RendererErrorType.Scene,
                scene = RendererErrorScene(
                    failInfo.video_path,
                    describe = failInfo.describe
                )
            )
            EventBus.getDefault().post(RendererErrorEvent(model))
        } else {
            val model = RendererErrorModel(
                type = RendererErrorType.Unknown,
                scene = null
            )
            EventBus.getDefault().post(RendererErrorEvent(model))
        }

        stopTimer()
        viewModel.encodingState.postValue(EncodingState.Failed)
    }

    /**
     * One status query with three outcomes: status 501 fails the render, success_info finishes it,
     * and anything else updates progress and polls again. A NetworkBusinessException ends with
     * Failed, while any other throwable, including one raised while handling the response, just
     * schedules another poll.
     */
    fun queryRenderWork() {
        val request = QueryRenderWorkRequest(viewModel.arguments.serverDraftId)
        NetworkManager.sendAsync(request, QueryRenderWorkResponse::class) { result ->
            try {
                val response = result.getOrThrow().data
                // 501 is checked before success_info, so a failure status wins even if success
                // data is present.
                if (response.status == 501) {
                    onRenderFailed(response)
                    return@sendAsync
                }
                
                if (response.success_info != null) {
                    stopTimer()
                    val uri = Uri.parse(response.success_info.url)
                    viewModel.renderWorkData = RenderWorkData(
                        uri,
                        response.success_info.url,
                        response.success_info.duration,
                        response.success_info.width,
                        response.success_info.height,
                        size = response.success_info.size,
                        response.success_info.scene_path,
                        response.success_info.scene_md5,
                        faceDescribe = response.success_info.face_describe
                    )

                    // When the server sends a logo path, it serves as the cover and no frame is
                    // extracted. When it is empty, getCover extracts one, and Succeed is posted
                    // even if extraction fails, because the callback ignores its argument.
                    viewModel.outputPath = response.success_info.logo_path
                    if (viewModel.outputPath.isNullOrEmpty()) {
                        getCover(uri) {
                            viewModel.encodingState.postValue(EncodingState.Succeed)
                        }
                    } else {
                        viewModel.encodingState.postValue(EncodingState.Succeed)
                    }

                } else {
                    val currentProgress = viewModel.progressLiveData.value ?: 0
                    // The server reports a fraction, so 0.37 becomes 37. It is posted only when
                    // larger, so a current value of 40 with a reply of 0.35 leaves the bar at 40
                    // and it never moves backwards.
                    val newProgress = (response.progress * 100).toInt()
                    if (newProgress > currentProgress) {
                        viewModel.progressLiveData.postValue(newProgress)
                    }

                    nextQueryProgress()
                }
            } catch (ignored: NetworkBusinessException) {
                stopTimer()
                viewModel.encodingState.postValue(EncodingState.Failed)
            } catch (throwable: Throwable) {
                nextQueryProgress()
            }
        }
    }

    /**
     * Pushes the recording's upload paths and mix ratios and returns the server's video_id.
     * Missing paths go out as empty strings and a missing denoise ratio as 0.0.
     */
    private suspend fun saveSing(songId: Int, file: MVUserRecordingFile): Int {
        val audioPath = file.file.uploadPath ?: ""
        val videoPath = file.file.uploadLogoPath ?: ""
        val leadPath = file.noiseAudioFile.uploadPath ?: ""
        val withMusicPath = file.denoiseAudioFile?.uploadPath ?: ""
        // Multiplied by 1000, so an offset of 3 is sent as 3000.
        val duration = file.recordingOffset * 1000
        val earphone = file.data.earphone
        val noiseRatio = file.data.denoise_audio_file?.volumeRatio ?: 0.0
        val bgRatio = file.data.audio_file.volumeRatio
        val body = SingPushRequestBody(
            songId,
            audioPath,
            videoPath,
            leadPath,
            withMusicPath,
            duration,
            2,
            earphone,
            bgRatio,
            noiseRatio
        )
        val request = SingPushRequest(body)
        val result = NetworkManager.send(request, SingPushResponse::class).data
        return result.video_id
    }

    /**
     * Throws BusinessException unless encoding reached Succeed. lastProgress holds the work_id of
     * an earlier successful push, so later calls return early and the work is pushed at most once
     * per view model.
     */
    internal suspend fun saveWorkIfNecessary() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            throw BusinessException("还没生成完")
        }

        if (viewModel.lastProgress != null) {
            return
        }

        val renderWorkData = viewModel.renderWorkData ?: throw BusinessException("还没生成完")
        // Without an extracted thumbnail, the server-provided logo path is used, or "" if there is
        // none. Otherwise the bitmap is uploaded and its remote path used.
        val logoPath = if (viewModel.thumbnail == null) {
            viewModel.outputPath ?: ""
        } else {
            uploadCover(viewModel.thumbnail)
        }

        var videoId: Int? = null
        // A recording is saved first so that its video_id can go into the work body. With no
        // recordings, 0 is sent.
        if (previewUtils.hasRecordings()) {
            val recordingFile = previewUtils.recordingFile
            videoId = saveSing(viewModel.arguments.serverDraftId, recordingFile)
        }

        // The watermark start is read on the main thread. The rest of this function runs on
        // whatever dispatcher the caller uses.
        val startTime = withContext(Dispatchers.Main) {
            previewUtils.getWatermarkStartSeconds()
        }
        val fillMethod = previewUtils.fillMethod
        val title = previewUtils.title

        // Keeps files flagged is_face whose face_type is 0, 1 or 2, and then drops any whose scene
        // id or logo path is null.
        val list = viewModel.mvDraftScopedData.draft.userConfig.segments.asSequence()
            .flatMap { it.files }
            .filter { it.is_face && (it.face_type == 0 || it.face_type == 1 || it.face_type == 2) }
            .map {
                FaceScene(it.data.scene?.id, it.data.duration, it.data.scene?.logo_path, it.face_type)
            }
            .filter {
                it.scene_id != null && it.logo_path != null
            }
            .toList()

        val body = PushWorkRequestBody(
            viewModel.arguments.serverDraftId,
            title,
            logoPath,
            renderWorkData.workPath,
            renderWorkData.workMd5,
            renderWorkData.duration,
            renderWorkData.width,
            renderWorkData.height,
            "",
            viewModel.description,
            0,
            0,
            renderWorkData.size,
            viewModel.arguments.score,
            startTime,
            false,
            videoId ?: 0,
            viewModel.uploaded,
            fillMethod.index,
            0,
            viewModel.interactive,
            if (previewUtils.draft.editWorkId != null) 1 else 0,
            RenderContext.version,
            false,
            list,
            activity_id = viewModel.mvDraftScopedData.draft.activity_id
        )

        val request = PushWorkRequest(body)
        val responseData = NetworkManager.send(request, PushWorkResponse::class).data
        // Set before publishing the draft and posting the event, so if either of those throws, a
        // retry returns early instead of pushing the work a second time.
        viewModel.lastProgress = responseData.work_id

        val draft = previewUtils.draft
        DraftManager.publishDraft(draft)

        EventBus.getDefault().post(WorkPublishEvent(
            previewUtils.hasRecordings(),
            responseData.flower_number
        ))
    }

    /**
     * Reports an ad click without waiting. Failures are only printed.
     */
    fun sendAdClickEvent(id: Int) {
        viewModel.viewModelScope.launch {
            try {
                NetworkManager.send(AdClickRequest(id), EmptyModel::class)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs shareToScene under a loading indicator, but only after the login and phone-binding
     * checks in withLogin pass.
     */
    fun share(shareScene: ShareScene) = withLogin {
        launchWithLoading {
            shareToScene(shareScene)
        }
    }

    /**
     * Proceeds only from None. Starting is set directly before the first suspension point, so a
     * second call's coroutine sees it and exits. A non-zero definition or night mode forces the
     * server path with no local fallback. Otherwise the server is tried first and local recording
     * is used if it refuses.
     */
    fun startEncode() {
        viewModel.viewModelScope.launch {
            if (viewModel.encodingState.value != EncodingState.None) {
                return@launch
            }

            viewModel.encodingState.value = EncodingState.Starting

            if (viewModel.arguments.definition != 0 || BaseApplication.instance.isNightMode()) {
                if (!tryServerEncoding()) {
                    viewModel.encodingState.postValue(EncodingState.Failed)
                    return@launch
                }
            } else {
                if (tryServerEncoding()) {
                    return@launch
                }

                if (!startLocalEncoding()) {
                    viewModel.encodingState.postValue(EncodingState.Failed)
                    return@launch
                }
            }
        }
    }

    @Synchronized
    private fun startTimeoutTimer(delay: Long) {
        cancelTimer()

        // The task runs on the Timer's own thread and only asks the fragment, if one is attached,
        // to schedule the return to preview.
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                val fragment = getFragmentAs<ShareActivityFragment>()
                fragment?.scheduleBackToPreview()
            }
        }

        // The delay is capped at 60 s, so a local render of a 30000 duration asks for 90000 and
        // waits 60000.
        timer.schedule(task, delay.coerceAtMost(60000L))
        this.timer = timer
    }

    @Synchronized
    private fun stopTimer() {
        cancelTimer()
    }

    @Synchronized
    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Same gating as share: login and then phone binding before submitWork runs under a loading
     * indicator.
     */
    fun submit(action: (() -> Unit)? = null) = withLogin {
        launchWithLoading {
            submitWork(action)
        }
    }

    /**
     * 启动本地渲染。
     */
    fun startLocalEncoding(): Boolean {
        // Any exception yields false without touching encodingState, leaving the caller to post
        // Failed. Any previous recorder is released first so that two recorders never run at once.
        return try {
            releaseRecorder()
            previewUtils.applyDecodeSettingsCreate()

            val path = previewUtils.argumentSet.getOutput().value
            // The output directory is created if missing so that the recorder can write its file.
            val file = File(path)
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                parent.mkdirs()
            }

            // Encode device type 0 selects the FFmpeg recorder, and any other type selects the
            // Android recorder.
            viewModel.recorder = if (previewUtils.argumentSet.getEncodeDevice().value.getType() == 0) {
                FFMpegRecorder().init(previewUtils.renderContext)
            } else {
                AndroidRecorder().init(previewUtils.renderContext)
            }

            // The listener is attached before start so that no progress or finish callback is
            // missed.
            viewModel.recorder?.setListener(this)
            viewModel.recorder?.start()

            // Three times the duration, then capped at 60 s inside startTimeoutTimer.
            startTimeoutTimer(viewModel.arguments.duration * 3)

            viewModel.encodingState.postValue(EncodingState.Local)

            StatUtils.trackEvent("create_encode", mapOf(
                "type" to "local"
            ))

            true
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * Asks the server to render the draft, telling it whether recordings exist. It returns true
     * after starting a timeout of twice the duration, and false on any failure. Only business
     * errors with code 400 are shown to the user as a toast.
     */
    private suspend fun tryServerEncoding(): Boolean {
        return try {
            val request = PushRenderWorkRequest(
                viewModel.arguments.serverDraftId,
                viewModel.mvDraftScopedData.draft.userConfig.recordings.isNotEmpty(),
                viewModel.arguments.definition,
                viewModel.mvDraftScopedData.draft.shape.index
            )

            NetworkManager.send(request, EmptyModel::class)
            startTimeoutTimer((viewModel.arguments.duration * 2).coerceAtMost(60000L))

            viewModel.encodingState.postValue(EncodingState.Server)

            StatUtils.trackEvent("create_encode", mapOf(
                "type" to "server"
            ))

            true
        } catch (throwable: Throwable) {
            if (throwable is NetworkBusinessException && throwable.code == 400) {
                fragment?.activity?.let {
                    ToastUtils.showToast(
                        it,
                        throwable.message ?: "出错了"
                    )
                }
            }

            false
        }
    }

    /**
     * Returns "" for a null bitmap. The JPEG is written at quality 90 to a randomly named temp
     * file, and its remote path is built from the file's truncated MD5. The temp file is deleted
     * whether or not the upload throws, and an upload error still propagates to the caller.
     */
    private suspend fun uploadCover(logoBmp: Bitmap?): String {
        if (logoBmp == null) {
            return ""
        }

        val logoFile = File(FileManager.tempDir, "${UUID.randomUUID()}.jpg")
        ImageUtils.saveBitmapSuspend(logoBmp, logoFile, 90, Bitmap.CompressFormat.JPEG)

        val md5 = MD5Utils.getTruncateMD5StringSuspend(logoFile)
        val logoPath = FileManager.buildPath(ConfigManager.baseConfig.path.logo_path, md5, "jpg")
        val item = FileUploadItem(logoPath, logoFile.absolutePath)
        try {
            UploadManager.uploadQiniu(item)
        } finally {
            logoFile.delete()
        }
        return logoPath
    }

    /**
     * Uploads the locally rendered file to a path built from its MD5 and extension. When the
     * upload completes without error, it builds renderWorkData, extracts a cover, then posts
     * Succeed. Any error posts Failed.
     */
    fun uploadVideoFile() {
        viewModel.viewModelScope.launch {
            try {
                val filePath = previewUtils.argumentSet.getOutput().value
                val file = File(filePath)
                val md5 = MD5Utils.getTruncateMD5StringSuspend(file)
                val uploadPath = FileManager.buildPath(ConfigManager.baseConfig.path.work_sd, md5, file.extension)

                // For example, an upload fraction of 0.5 is posted as 90. onCompletion sits
                // upstream of catch, so on error it sees a non-null cause and skips the success
                // branch.
                UploadManager.uploadFlowQiniu(FileUploadItem(uploadPath, file.absolutePath))
                    .flowOn(Dispatchers.IO)
                    .onCompletion { cause ->
                        if (cause == null) {
                            viewModel.renderWorkData = previewUtils.createRenderWorkData(file, uploadPath, md5)
                            getCover(Uri.fromFile(file)) {
                                viewModel.encodingState.postValue(EncodingState.Succeed)
                            }
                        }
                    }
                    .catch { viewModel.encodingState.postValue(EncodingState.Failed) }
                    .collect {
                        // local encoding fills the first 80%, the upload the rest
                        viewModel.progressLiveData.postValue(80 + (it * 20).roundToInt())
                    }
            } catch (ignored: Throwable) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * Result 0 starts the upload. Result 1 is failure and 2 is cancellation, and both delete the
     * partial output. Any other code only cancels the timer. Waiters in cancelRecordingAndWait are
     * woken in every case.
     */
    override fun onRecordFinished(recorder: Recorder?, result: Int) {
        cancelTimer()

        val filePath = previewUtils.argumentSet.getOutput().value
        val file = File(filePath)

        when (result) {
            0 -> {
                uploadVideoFile()
            }

            1 -> {
                file.delete()
                viewModel.encodingState.postValue(EncodingState.Failed)
            }

            2 -> {
                file.delete()
                viewModel.encodingState.postValue(EncodingState.Cancelled)
            }
        }

        synchronized(lock) {
            lock.notifyAll()
        }
    }

    override fun onRecordProgress(recorder: Recorder?, progress: Int, total: Int) {
        val currentProgress = viewModel.progressLiveData.value ?: 0
        // Scales recorder progress into 0 to 80, so frame 50 of 100 becomes 40. Like server
        // progress, it only moves forward.
        val newProgress = ((progress.toDouble() / total) * 0.8 * 100).roundToInt()
        if (newProgress > currentProgress) {
            viewModel.progressLiveData.postValue(newProgress)
        }
    }

    /**
     * Only acts while a local recording is running. The outcome arrives later through
     * onRecordFinished.
     */
    fun cancelRecording() {
        if (viewModel.recorder == null) {
            return
        }

        if (viewModel.encodingState.value != EncodingState.Local) {
            return
        }

        viewModel.recorder?.cancel()
    }

    /**
     * Monitor shared by cancelRecordingAndWait and onRecordFinished.
     */
    private val lock = Object()
    /**
     * Blocks the calling thread until onRecordFinished calls notifyAll. cancel is called while
     * holding the lock, and onRecordFinished needs that lock to notify. So the notification cannot
     * slip in between cancel and wait and leave this thread waiting forever.
     */
    fun cancelRecordingAndWait() {
        if (viewModel.recorder == null) {
            return
        }

        if (viewModel.encodingState.value != EncodingState.Local) {
            return
        }

        synchronized(lock) {
            viewModel.recorder?.cancel()

            try {
                lock.wait()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * If the phone is already bound, onBindPhone runs directly. Otherwise the bind flow runs and
     * it is called only when binding succeeds. Errors go to handleError. Loading is hidden in
     * finally, which can happen before the bind flow's callback arrives.
     */
    fun checkBindPhone(onBindPhone: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val bindPhone = AccountManager.checkPhoneBound(1)
                if (bindPhone) {
                    onBindPhone()
                } else {
                    BaseApplication.loginManager?.bindPhone {
                        if (it) {
                            onBindPhone()
                        }
                    }
                }
            } catch (throwable: Throwable) {
                handleError(throwable)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * Runs function immediately when there is no login manager or the user is already logged in.
     * Otherwise it runs only after checkLoginState reports true.
     */
    fun requireLogin(function: () -> Unit) {
        val loginManager = BaseApplication.loginManager
        if (loginManager != null && !loginManager.isLoggedIn()) {
            loginManager.checkLoginState {
                if (it) {
                    function()
                }
            }

            return
        }

        function()
    }

    /**
     * Order is login first, then phone binding, then the action.
     */
    fun withLogin(function: () -> Unit) = requireLogin { checkBindPhone { function() } }

    @Synchronized
    private fun releaseRecorder() {
        val recorder = viewModel.recorder
        recorder?.__destroy__()
        viewModel.recorder = null
    }
}
