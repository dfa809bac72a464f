/*
 * Turns the current MV draft into a finished video, then publishes and shares it. startEncode
 * moves viewModel.encodingState from None to Starting and then to Server or Local. The server path
 * polls queryRenderWork every 800 ms until a result arrives. The local path gets RecorderListener
 * callbacks and then uploads the output file. Both paths end in Succeed, Failed or Cancelled, and
 * post progress to viewModel.progress. One Timer guards each encode and sends the fragment back to
 * preview when it fires. submit and share run only after login and phone-binding checks, and share
 * publishes the work at most once, using viewModel.selectedIndex as the marker.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.roundToInt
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

class ShareGalleryPresenter : BasePresenter<ShareGalleryArguments, ShareGalleryViewModel>(),
    RecorderListener {
    /**
     * Monitor that lets cancelRecordingAndWait block until onRecordFinished calls notifyAll on it.
     */
    private val lock = Object()
    /**
     * At most one timeout is pending, because startTimer cancels any earlier timer before
     * scheduling a new one.
     */
    private var timeoutTimer: Timer? = null

    /**
     * Set in onCreate; any method that uses it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewUtils: PreviewUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draft data is read from ChooseLyricsFragment's scope, so that scope's MVDraftScopedData
        // must exist before this presenter is created.
        viewModel.mvDraftScopedData = getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
        previewUtils = PreviewUtils(viewModel.mvDraftScopedData)
    }

    /**
     * Loads banners for the Rendering ad position. Failures are only logged, so banners keeps its
     * previous value.
     */
    fun getAdConfig() {
        viewModel.viewModelScope.launch {
            try {
                val req = AdBannerRequest(AdvertiserShowPosition.Rendering)
                val resp = NetworkManager.request(req, AdBannerResponse::class)
                viewModel.banners.postValue(resp.data.list)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun sendAdClickEvent(id: Int) {
        viewModel.viewModelScope.launch {
            try {
                StatUtils.trackEvent("ad_click", mapOf("id" to id.toString()))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Stops the pending timeout and destroys the recorder so neither outlives the screen. The
     * cached thumbnail is also dropped.
     */
    override fun onDestroy() {
        super.onDestroy()

        cancelTimer()
        releaseRecorder()
        viewModel.thumbnail = null
    }

    /**
     * Shares the presenter's monitor with the timer methods, so a release and a timer change never
     * interleave across threads.
     */
    @Synchronized
    private fun releaseRecorder() {
        viewModel.recorder?.__destroy__()
        viewModel.recorder = null
    }

    /**
     * Runs func only when the account already has a bound phone, or after the bind flow reports
     * true; a failed or cancelled bind drops func silently. Loading stays visible until the check
     * and the bindPhone call return, and errors go to handleError.
     */
    private fun checkBindPhone(func: () -> Unit) {
        viewModel.viewModelScope.launch {
            showLoading()

            try {
                val result = AccountManager.checkPhoneBound(1)
                if (result) {
                    func.invoke()
                } else {
                    BaseApplication.loginManager?.bindPhone {
                        if (it) {
                            func.invoke()
                        }
                    }
                }
            } catch (t: Throwable) {
                handleError(t)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * With no login manager, or when the user is already logged in, func runs at once. Otherwise
     * it runs only if checkLoginState reports true.
     */
    private fun checkLogin(func: () -> Unit) {
        val loginManager = BaseApplication.loginManager
        if (loginManager == null || loginManager.isLoggedIn()) {
            func.invoke()
            return
        }

        loginManager.checkLoginState {
            if (it) {
                func.invoke()
            }
        }
    }

    /**
     * Login is checked first; the phone-binding check starts only after login succeeds.
     */
    private fun checkLoginThen(func: () -> Unit) {
        checkLogin {
            checkBindPhone(func)
        }
    }

    /**
     * action is passed on to submitWork. Any error inside the loading wrapper is sent to
     * handleError.
     */
    fun submit(action: (() -> Unit)? = null) {
        checkLoginThen {
            launchWithLoading {
                try {
                    submitWork(this@ShareGalleryPresenter, action)
                } catch (t: Throwable) {
                    handleError(t)
                }
            }
        }
    }

    /**
     * Only the first call proceeds; later calls return because the state is no longer None. With
     * definition 0 in day mode, a failed server request falls back to local encoding; in every
     * other case a server failure goes straight to Failed. Example: definition 0, day mode, the
     * server request throws, and startLocalEncode also throws, so the state becomes Failed.
     */
    fun startEncode() {
        viewModel.viewModelScope.launch {
            if (viewModel.encodingState.value != EncodingState.None) {
                return@launch
            }

            // Set synchronously with value rather than postValue, so a second quick call already
            // sees Starting and returns.
            viewModel.encodingState.value = EncodingState.Starting
            if (viewModel.arguments.definition == 0 && !BaseApplication.instance.isNightMode()) {
                if (!tryServerEncoding() && !startLocalEncode()) {
                    viewModel.encodingState.postValue(EncodingState.Failed)
                }
            } else {
                if (!tryServerEncoding()) {
                    viewModel.encodingState.postValue(EncodingState.Failed)
                }
            }
        }
    }

    /**
     * Returns true once the server accepts the render request. The result itself is fetched later
     * by queryRenderWork, which this method does not start.
     */
    private suspend fun tryServerEncoding(): Boolean {
        try {
            // The second argument is true when the draft holds at least one recording.
            val req = PushRenderWorkRequest(
                viewModel.arguments.serverDraftId,
                !viewModel.mvDraftScopedData.draft.userConfig.recordings.isEmpty(),
                viewModel.arguments.definition,
                viewModel.mvDraftScopedData.draft.shape.index
            )
            NetworkManager.request(req, EmptyModel::class)

            // The timeout is twice the duration, capped at 60000 ms. For example, a duration of
            // 20000 gives 40000, and 45000 gives 60000.
            startTimer((viewModel.arguments.duration * 2).coerceAtMost(1000 * 60L))
            viewModel.encodingState.postValue(EncodingState.Server)
            StatUtils.trackEvent("create_encode", mapOf("type" to "server"))

            return true
        } catch (t: Throwable) {
            // Only a business error with code 400 shows a toast, using the server message or a
            // fallback text. All other failures just return false.
            if (t is NetworkBusinessException && t.code == 400) {
                fragment?.activity?.let {
                    ToastUtils.showToast(it, t.message ?: "出错了")
                }
            }

            return false
        }
    }

    /**
     * Returns false if any setup step throws. Results then arrive through onRecordProgress and
     * onRecordFinished.
     */
    fun startLocalEncode(): Boolean {
        try {
            // Destroys any earlier recorder before a new one is created.
            releaseRecorder()
            // Applied first, because the output path and encode device below are read from
            // argumentSet.
            previewUtils.applyDecodeSettingsCreate()

            val file = File(previewUtils.argumentSet.getOutput().value)
            val dir = file.parentFile
            // Creates missing parent folders so the recorder can write the output file.
            if (dir != null && !dir.exists()) {
                dir.mkdirs()
            }

            // Device type 0 selects FFMpegRecorder; any other type selects AndroidRecorder.
            val recorder = when (previewUtils.argumentSet.getEncodeDevice().value.getType()) {
                0 -> {
                    // CPU 编码
                    FFMpegRecorder().init(previewUtils.renderContext)
                }
                else -> {
                    // GPU 编码（硬编码）
                    AndroidRecorder().init(previewUtils.renderContext)
                }
            }
            viewModel.recorder = recorder
            // The listener is attached before start, so callbacks from the run reach this
            // presenter.
            recorder.setListener(this)
            recorder.start()

            // Local encoding allows three times the duration, and startTimer still caps it at
            // 60000 ms. For example, 15000 gives 45000, and 30000 gives 60000.
            startTimer(viewModel.arguments.duration * 3)
            viewModel.encodingState.postValue(EncodingState.Local)
            StatUtils.trackEvent("create_encode", mapOf("type" to "local"))
        } catch (t: Throwable) {
            return false
        }

        return true
    }

    @Synchronized
    private fun startTimer(timeout: Long) {
        cancelTimer()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                getFragmentAs<ShareGalleryFragment>()?.backToPreview()
            }
        }, timeout.coerceAtMost(1000 * 60L))
        timeoutTimer = timer
    }

    @Synchronized
    private fun cancelTimer() {
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    @Synchronized
    fun stopTimer() {
        cancelTimer()
    }

    /**
     * Code 0 starts the upload. Code 1 deletes the output and sets Failed, and code 2 deletes it
     * and sets Cancelled. Any other code changes no state. The lock is notified in every case, so
     * a waiting cancelRecordingAndWait returns.
     */
    override fun onRecordFinished(recorder: Recorder?, errorCode: Int) {
        cancelTimer()

        val file = File(previewUtils.argumentSet.getOutput().value)
        when (errorCode) {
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

    /**
     * Local encoding fills 0 to 80 percent of the bar; the upload fills the rest. Example: 5000 of
     * 10000 processed gives 0.5 × 0.8 × 100 = 40. Only values above the current progress are
     * posted, so the bar never moves back.
     */
    override fun onRecordProgress(recorder: Recorder?, processedDuration: Int, totalDuration: Int) {
        val currentProgress = viewModel.progress.value ?: 0
        val newProgress = (processedDuration.toDouble() / totalDuration * 0.8 * 100).roundToInt()
        if (newProgress > currentProgress) {
            viewModel.progress.postValue(newProgress)
        }
    }

    /**
     * Cancels only while the state is Local; in any other state the call does nothing.
     */
    fun cancelRecording() {
        val recorder = viewModel.recorder ?: return
        if (viewModel.encodingState.value == EncodingState.Local) {
            recorder.cancel()
        }
    }

    /**
     * Blocks the calling thread until onRecordFinished notifies the lock. cancel is called while
     * holding the lock, and onRecordFinished must take the same lock to notify. So the
     * notification can only happen after wait has released the lock, and it cannot be missed.
     */
    fun cancelRecordingAndWait() {
        val recorder = viewModel.recorder ?: return
        if (viewModel.encodingState.value == EncodingState.Local) {
            synchronized(lock) {
                recorder.cancel()

                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    private fun scheduleNextQuery() {
        viewModel.viewModelScope.launch {
            delay(800)
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch
            queryRenderWork()
        }
    }

    /**
     * Status 501 means failure. If success_info is present, the result is stored. Otherwise the
     * progress is updated and polling continues. A NetworkBusinessException ends polling with
     * Failed, while any other error schedules another poll.
     */
    fun queryRenderWork() {
        val req = QueryRenderWorkRequest(viewModel.arguments.serverDraftId)
        NetworkManager.enqueue(req, QueryRenderWorkResponse::class) { result ->
            try {
                val data = result.getOrThrow().data
                // Checked first, so a 501 response is never treated as progress.
                if (data.status == 501) {
                    handleRenderFailure(data)
                    return@enqueue
                }

                data.success_info?.let { info ->
                    stopTimer()

                    val uri = Uri.parse(info.url)
                    viewModel.renderWorkData = RenderWorkData(
                        uri,
                        info.url,
                        info.duration,
                        info.width,
                        info.height,
                        info.size,
                        info.scene_path,
                        info.scene_md5,
                        info.face_describe,
                    )
                    // Becomes the cover path that saveWorkIfNecessary uses when there is no
                    // thumbnail.
                    viewModel.outputPath = info.logo_path

                    // Without a server cover, a thumbnail is loaded from the video URI before
                    // Succeed is posted. The callback ignores its error argument, so Succeed is
                    // posted whenever it is called.
                    if (viewModel.outputPath.isNullOrEmpty()) {
                        getCover(uri) {
                            viewModel.encodingState.postValue(EncodingState.Succeed)
                        }
                    } else {
                        viewModel.encodingState.postValue(EncodingState.Succeed)
                    }
                } ?: run {
                    val currentProgress = viewModel.progress.value ?: 0
                    // The server reports a fraction; 0.376 becomes 37 because toInt truncates.
                    val progress = (data.progress * 100).toInt()
                    if (progress > currentProgress) {
                        viewModel.progress.postValue(progress)
                    }

                    scheduleNextQuery()
                }
            } catch (t: NetworkBusinessException) {
                stopTimer()
                viewModel.encodingState.postValue(EncodingState.Failed)
            } catch (t: Throwable) {
                scheduleNextQuery()
            }
        }
    }

    /**
     * If fail_info is present, a Scene error is posted with its video path and description;
     * otherwise an Unknown error is posted. Either way, the timeout stops and the state becomes
     * Failed.
     */
    private fun handleRenderFailure(data: QueryRenderWorkResponse) {
        data.fail_info?.let {
            EventBus.getDefault().post(
                RendererErrorEvent(
                    RendererErrorModel(
                        RendererErrorType.Scene,
                        RendererErrorScene(it.video_path, it.describe)
                    )
                )
            )
        } ?: EventBus.getDefault().post(RendererErrorEvent(RendererErrorModel(RendererErrorType.Unknown, null)))

        stopTimer()
        viewModel.encodingState.postValue(EncodingState.Failed)
    }

    /**
     * A cached thumbnail skips loading, and func gets a null error.
     */
    internal fun getCover(uri: Uri, func: (Throwable?) -> Unit) {
        if (viewModel.thumbnail != null) {
            func.invoke(null)
            return
        }

        viewModel.viewModelScope.launch {
            loadCover(func, uri, this@ShareGalleryPresenter)
        }
    }

    /**
     * Publishes the work if needed, records stats, then calls shareWork. Session maps to the wx
     * prefix and Timeline to wxtimeline. Other scenes log only the general events. The draft
     * events are added only when the draft edits an existing work.
     */
    fun share(shareScene: ShareScene) {
        checkLoginThen {
            launchWithLoading {
                try {
                    saveWorkIfNecessary()
                    val prefix = when (shareScene) {
                        ShareScene.Session -> "wx"
                        ShareScene.Timeline -> "wxtimeline"
                        else -> null
                    }

                    StatUtils.trackEvent("share_work", mapOf("area_code" to "create"))
                    if (prefix != null) {
                        StatUtils.trackEvent("share_work_${prefix}", mapOf("area_code" to "share"))
                    }
                    if (previewUtils.draft.editWorkId != null) {
                        StatUtils.trackEvent("share_draft", mapOf("area_code" to "create"))
                        if (prefix != null) {
                            StatUtils.trackEvent("share_draft_${prefix}", mapOf("area_code" to "share"))
                        }
                    }

                    shareWork(this@ShareGalleryPresenter, shareScene)
                } catch (t: Throwable) {
                    handleError(t)
                }
            }
        }
    }

    /**
     * Throws unless encoding has reached Succeed. Returns early once selectedIndex is set, so
     * repeated shares publish only once. The order is: cover path, recording id, watermark time,
     * face scenes, the push request, and then the state updates that depend on its response.
     */
    internal suspend fun saveWorkIfNecessary() {
        if (viewModel.encodingState.value != EncodingState.Succeed) {
            throw BusinessException("还没生成完")
        } else if (viewModel.selectedIndex != null) {
            return
        }

        val renderWorkData = viewModel.renderWorkData ?: throw BusinessException("还没生成完")
        // A thumbnail takes priority and is uploaded. Otherwise the server cover path is used, or
        // an empty string.
        val path = if (viewModel.thumbnail == null) {
            viewModel.outputPath ?: ""
        } else {
            uploadCover(viewModel.thumbnail)
        }
        val recordingVideoId = if (previewUtils.hasRecordings()) {
            saveSing(viewModel.arguments.serverDraftId, previewUtils.recordingFile)
        } else {
            null
        }
        // The watermark time is computed on the IO dispatcher.
        val watermarkStartTime = withContext(Dispatchers.IO) {
            previewUtils.getWatermarkStartSeconds()
        }

        val fillMethod = previewUtils.fillMethod

        val title = previewUtils.title
        // Collects files from all segments and keeps face files of type 0, 1 or 2. It then drops
        // any entry that lacks a scene id or a logo path.
        val faceScenes = viewModel.mvDraftScopedData.draft.userConfig.segments.asSequence().flatMap {
            it.files
        }.filter {
            it.is_face && (it.face_type == 0 || it.face_type == 1 || it.face_type == 2)
        }.map {
            FaceScene(it.data.scene?.id, it.data.duration, it.data.scene?.logo_path, it.face_type)
        }.filter {
            it.scene_id != null && it.logo_path != null
        }.toList()

        val pushWorkReq = PushWorkRequest(
            PushWorkRequestBody(
                viewModel.arguments.serverDraftId,
                title,
                path,
                renderWorkData.workPath,
                renderWorkData.workMd5,
                renderWorkData.duration,
                renderWorkData.width,
                renderWorkData.height,
                "",
                viewModel.title,
                0,
                0,
                renderWorkData.size,
                viewModel.arguments.score,
                watermarkStartTime,
                false,
                recordingVideoId ?: 0,
                viewModel.exported,
                fillMethod.index,
                0,
                viewModel.interactive,
                if (previewUtils.draft.editWorkId != null) 1 else 0,
                RenderContext.version,
                false,
                faceScenes
            )
        )
        val pushWorkResp = NetworkManager.request(pushWorkReq, PushWorkResponse::class)
        // Storing the work id is what marks the work as published for later calls.
        viewModel.selectedIndex = pushWorkResp.data.work_id

        DraftManager.publishDraft(previewUtils.draft)

        // The event carries whether recordings exist and the flower_number returned by the server.
        EventBus.getDefault().post(WorkPublishEvent(previewUtils.hasRecordings(), pushWorkResp.data.flower_number))
    }

    /**
     * Missing upload paths are sent as empty strings, and a missing boost as 0.0. The recording
     * offset is multiplied by 1000, so 3 becomes 3000.
     */
    private suspend fun saveSing(
        draftId: Int,
        singInfo: MVUserRecordingFile
    ): Int {
        val videoPath = singInfo.file.uploadPath ?: ""
        val videoCoverPath = singInfo.file.uploadLogoPath ?: ""
        val userDenoiseVoicePath = singInfo.noiseAudioFile.uploadPath ?: ""
        val userEditVoicePath = singInfo.denoiseAudioFile?.uploadPath ?: ""
        val startTime = singInfo.recordingOffset * 1000
        val earphone = singInfo.data.earphone
        val audioBoost = singInfo.data.denoise_audio_file?.volumeRatio ?: 0.0
        val volume = singInfo.data.audio_file.volumeRatio

        val singPushReq = SingPushRequest(
            SingPushRequestBody(
                draftId,
                videoPath,
                videoCoverPath,
                userDenoiseVoicePath,
                userEditVoicePath,
                startTime,
                2,
                earphone,
                volume,
                audioBoost
            )
        )
        val singPushResp =
            NetworkManager.request(singPushReq, SingPushResponse::class).data
        return singPushResp.video_id
    }

    /**
     * A null bitmap returns an empty path without uploading. Otherwise the bitmap is saved as a
     * JPEG at quality 90 in a randomly named temp file. The remote path is built under logo_path
     * from the file's truncated MD5, and that path is returned after the upload.
     */
    private suspend fun uploadCover(bitmap: Bitmap?): String {
        if (bitmap == null) {
            return ""
        }

        val file = File(FileManager.tempDir, UUID.randomUUID().toString() + ".jpg")
        ImageUtils.saveBitmapSuspend(
            bitmap,
            file,
            90,
            Bitmap.CompressFormat.JPEG
        )

        val fileMD5 = MD5Utils.getTruncateMD5StringSuspend(file)

        val path = FileManager.buildPath(
            ConfigManager.baseConfig.path.logo_path,
            fileMD5,
            "jpg"
        )

        val item = FileUploadItem(path, file.absolutePath)
        try {
            UploadManager.uploadQiniu(item)
        } finally {
            // The temp file is deleted even when the upload throws.
            file.delete()
        }
        return path
    }

    /**
     * Hashes the encoded output and uploads it under work_sd, named by the MD5 and file extension.
     * Upload progress from 0 to 1 maps onto 80 to 100; for example, 0.5 gives 80 + 10 = 90. Errors
     * from the upload flow are handled by catch, and errors from hashing by the outer try; both
     * set Failed.
     */
    private fun uploadVideoFile() {
        viewModel.viewModelScope.launch {
            try {
                val file = File(previewUtils.argumentSet.getOutput().value)
                val md5 = MD5Utils.getTruncateMD5StringSuspend(file)
                val path = FileManager.buildPath(
                    ConfigManager.baseConfig.path.work_sd,
                    md5,
                    file.extension
                )
                // flowOn moves only the upstream upload work to Dispatchers.Default. onEach and
                // collect still run in viewModelScope.
                UploadManager.uploadFlowQiniu(FileUploadItem(path, file.absolutePath))
                    .flowOn(Dispatchers.Default)
                    .onEach { progress ->
                        if (progress >= 1) {
                            // At full progress, the render data is built from the local file, and
                            // the cover is loaded before Succeed is posted.
                            val uri = Uri.fromFile(file)
                            viewModel.renderWorkData = previewUtils.createRenderWorkData(file, path, md5)
                            getCover(uri) {
                                viewModel.encodingState.postValue(EncodingState.Succeed)
                            }
                        }
                    }
                    .catch {
                        viewModel.encodingState.postValue(EncodingState.Failed)
                    }
                    .collect { progress ->
                        // 本地编码占 80%，剩余 20% 为上传进度
                        viewModel.progress.postValue(80 + (progress * 0.2 * 100).toInt())
                    }
            } catch (e: Throwable) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }
}
