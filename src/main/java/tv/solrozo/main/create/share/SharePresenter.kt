/*
 * Produces a shareable rendered video for the current work and then saves or shares it.
 * startEncode first asks the server to render the draft and, only if that request throws, encodes
 * locally with a recorder picked from the configured encode device. Server rendering is tracked by
 * startQueryProgress polling; local rendering reports through the RecorderListener callbacks and
 * then uploads the output file. Both paths fill viewModel.renderWorkData and post encodingState
 * and progress values, and progress is only ever raised. saveWork publishes the work once using
 * that data, and the WeChat share methods build on saveWork.
 */
package tv.solrozo.main.create.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.serialization.decodeFromString
import tv.solrozo.base.ActionResult
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.Route
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.FileUploadItem
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.base.model.ShareRequest
import tv.solrozo.main.base.model.ShareResponse
import tv.solrozo.main.create.component.WorkManager
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.model.MVWork
import tv.solrozo.main.create.mv.model.MVWorkScopedData
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.getPathForFFMpeg
import tv.solrozo.network.NetworkBusinessException
import tv.solrozo.network.NetworkManager
import tv.solrozo.network.host
import tv.solrozo.renderer.android.AndroidRecorder
import tv.solrozo.renderer.android.FFMpegRecorder
import tv.solrozo.renderer.android.Recorder
import tv.solrozo.renderer.android.RecorderListener
import tv.solrozo.renderer.base.core.RenderContext
import tv.solrozo.renderer.renderer.mv.MvRenderContext
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder
import tv.solrozo.sharesdk.ShareScene
import tv.solrozo.sharesdk.WXApiManager
import tv.solrozo.sharesdk.WebPageShareData
import tv.solrozo.utils.MD5Utils

/**
 * Registers itself as the listener of the recorder built in tryLocalEncoding, so local progress
 * and completion arrive through onRecordProgress and onRecordFinished.
 */
class SharePresenter: BasePresenter<ShareArguments, ShareViewModel>(), RecorderListener {

    /**
     * Only replaced or cancelled inside the synchronized start and stop methods, so at most one
     * polling timer is live at a time.
     */
    private var progressTimer: Timer? = null
    /**
     * Monitor for the recordFinished handshake: onRecordFinished notifies on it and
     * cancelLocalEncoding waits on it.
     */
    private val syncObject = Object()
    /**
     * Volatile because the recorder callback writes it on another thread; it is reset to false
     * before each local start so a waiter never sees the previous run's true.
     */
    @Volatile private var recordFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Work types other than MV and VLog leave both scoped-data fields untouched.
        when(viewModel.arguments.workType){
            WorkType.MV -> {
                viewModel.mvWorkScopedData = getScopedData(
                    ChooseLyricsFragment::class,
                    MVWorkScopedData::class
                )
            }
            WorkType.VLog -> {
                viewModel.vLogWorkScopedData = scopedDataStoreManager.getScopedData(
                    ScriptFragment::class.scopeId(),
                    VLogWorkScopedData::class
                )
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the recorder, stops polling, then recycles the cover bitmap, so no background
        // work is left running against this presenter's view model.
        destroyRecorder()
        stopQueryProgress()
        viewModel.cover?.recycle()
    }

    /**
     * Returns true only when the push request completes without throwing; any network or posting
     * error yields false, which makes startEncode fall back to local encoding.
     */
    private suspend fun tryServerEncoding(): Boolean {
        try {
            val request = PushRenderWorkRequest(viewModel.draftId)
            NetworkManager.sendAndAwait(request, EmptyModel::class)

            try {
                viewModel.encodingState.postValue(EncodingState.Server)
                return true
            } catch (ignored: Throwable) { }
        } catch (ignored: Throwable) { }
        return false
    }

    /**
     * Synchronized so a release from onDestroy and one from tryLocalEncoding cannot interleave on
     * the same recorder reference.
     */
    @Synchronized
    private fun destroyRecorder() {
        viewModel.recorder?.__destroy__()
        viewModel.recorder = null
    }

    /**
     * Must run before a recorder is built: it copies the decode-device settings from remote config
     * and the work's output size into argumentSet. For MV work it also casts the render context
     * and work; a type mismatch throws, which tryLocalEncoding catches and reports as false.
     */
    private fun updateArgument() {
        viewModel.argumentSet.decodeDeviceString = ConfigManager.config.create.decode_param.decode_device
        viewModel.argumentSet.userVideoDecodeDeviceString = ConfigManager.config.create.decode_param.user_video_decode_device
        viewModel.argumentSet.backgroundVideoDecodeDeviceString =
            ConfigManager.config.create.decode_param.background_video_decode_device
        viewModel.argumentSet.foregroundVideoDecodeDeviceString =
            ConfigManager.config.create.decode_param.foreground_video_decode_device
        viewModel.argumentSet.maxGpuDecodeCapability = ConfigManager.config.create.decode_param.max_gpu_decode_capability
        viewModel.argumentSet.setWidth(viewModel.work.shape.outputSize.width)
        viewModel.argumentSet.setHeight(viewModel.work.shape.outputSize.height)

        when(viewModel.arguments.workType){
            WorkType.MV -> {
                val renderContext = viewModel.renderContext as MvRenderContext
                val work = viewModel.work as MVWork

                renderContext.updateUserConfig(work.userConfig.getNativeObject(work.shape, false))
            }
            else -> {

            }
        }
    }

    fun tryLocalEncoding(): Boolean {
        try {
            destroyRecorder()
            updateArgument()

            // Creates the output directory when missing; a path with no parent leaves outDir null
            // and nothing is created.
            val outDir = File(viewModel.argumentSet.output.value).parentFile
            if(outDir?.exists() == false) outDir.mkdirs()

            // Encode device type 0 selects the FFMpeg recorder; every other type selects the
            // Android recorder.
            viewModel.recorder =
                if(viewModel.argumentSet.encodeDevice.value.type == 0) FFMpegRecorder().init(viewModel.renderContext)
                else AndroidRecorder().init(viewModel.renderContext)

            viewModel.recorder?.let {
                it.setListener(this)
                // Cleared before start so onRecordFinished from this run is the one that releases
                // cancelLocalEncoding.
                recordFinished = false
                it.start()

                // Local is posted only after start returns; if init, start or updateArgument
                // throws, the method returns false and no state is posted.
                viewModel.encodingState.postValue(EncodingState.Local)

                return true
            }
        } catch (ignored: Throwable) { }

        return false
    }

    /**
     * Runs on the timer thread once per tick. A scene in the response means rendering is done;
     * otherwise a rate updates progress. A NetworkBusinessException ends polling as Failed, and
     * any other error is swallowed so the next tick simply retries.
     */
    private fun queryProgress() {
        val request = QueryRenderWorkRequest(viewModel.draftId)

        NetworkManager.send(request, QueryRenderWorkResponse::class) { result ->
            try {
                val data = result.get().data

                data.scene?.let { scene ->
                    stopQueryProgress()
                    viewModel.renderWorkData.uri = Uri.parse(scene.url)
                    viewModel.renderWorkData.width = scene.width
                    viewModel.renderWorkData.height = scene.height
                    viewModel.renderWorkData.workPath = scene.scene_path
                    viewModel.renderWorkData.workMd5 = scene.scene_md5
                    viewModel.renderWorkData.size = scene.size.toLong()
                    viewModel.renderWorkData.duration = scene.duration

                    viewModel.encodingState.postValue(EncodingState.Succeed)
                } ?: data.rate?.let { rate ->
                    if(rate > (viewModel.progress.value ?: 0)) viewModel.progress.postValue(rate)
                }
            }
            catch (ignored: NetworkBusinessException){
                stopQueryProgress()
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
            catch (ignored: Throwable) { }
        }
    }

    /**
     * First query runs immediately (delay 0), then every 1000 ms; stopping first means a repeated
     * call replaces the timer instead of adding a second one.
     */
    @Synchronized
    fun startQueryProgress() {
        stopQueryProgress()

        progressTimer = Timer()
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                queryProgress()
            }
        },0, 1000)
    }

    /**
     * Safe to call repeatedly; with no timer it just leaves progressTimer null.
     */
    @Synchronized
    fun stopQueryProgress(){
        progressTimer?.cancel()
        progressTimer = null
    }

    /**
     * Proceeds only from EncodingState.None, so repeated calls after the state has moved to
     * Starting are ignored.
     */
    fun startEncode(){
        viewModel.viewModelScope.launch {
            if(viewModel.encodingState.value != EncodingState.None) return@launch
            viewModel.encodingState.value = EncodingState.Starting

            try {
                // A missing work entity or draft id ends the attempt as Failed before any network
                // call.
                val entity = WorkManager.findWorkEntity(viewModel.work) ?: throw DefaultBusinessException()
                viewModel.draftId = entity.draftId ?: throw DefaultBusinessException()
            } catch (ignored: Throwable) {
                viewModel.encodingState.value = EncodingState.Failed
                return@launch
            }

            // Server first, local second; Failed is posted only when both attempts return false.
            if(!tryServerEncoding()) {
                if(!tryLocalEncoding()) viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * Blocks the caller until onRecordFinished sets recordFinished, and does nothing unless the
     * state is Local. The loop re-checks the flag after every wake-up; an interrupt ends the wait
     * early without a result.
     */
    fun cancelLocalEncoding(){
        viewModel.recorder?.let {
            if(viewModel.encodingState.value == EncodingState.Local){
                synchronized(syncObject){
                    it.cancel()

                    try{
                        while(!recordFinished) syncObject.wait()
                    }
                    catch (ignored: InterruptedException) {
                        //noinspection CallToPrintStackTrace
                        ignored.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Requests cancellation without waiting; the outcome arrives later via onRecordFinished,
     * normally with status 2.
     */
    fun asyncCancelLocalEncoding(){
        viewModel.recorder?.let {
            if(viewModel.encodingState.value == EncodingState.Local){
                it.cancel()
            }
        }
    }

    /**
     * Saves the work first when it has no workId, since the share request needs one; a save that
     * still leaves workId null throws DefaultBusinessException.
     */
    private suspend fun createShareData(shareScene: ShareScene): WebPageShareData {
        if(viewModel.renderWorkData.workId == null) saveWork()

        val workId = viewModel.renderWorkData.workId ?: throw DefaultBusinessException()

        val request = ShareRequest(AccountManager.requireAccount().id, workId, 2)
        val response = NetworkManager.sendAndAwait(request, ShareResponse::class).data

        // The share icon is downloaded to a temp file, loaded resized, and encoded as JPEG at
        // quality 90 to give the cover bytes passed to the share SDK.
        val tempIconFile = FileManager.getRandomTempFile()
        NetworkManager.download(response.icon, tempIconFile)

        val bitmap = BitmapUtils.loadResizedPhoto(tempIconFile.absolutePath, 100)

        val cover = ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }

        // An empty server title is replaced by a fixed default title.
        val title = response.title.ifEmpty { "作品分享" }

        // Trims the host's trailing slash and the url's leading slash so exactly one slash joins
        // them, e.g. "h/" and "/p" give "h/p".
        return WebPageShareData(
            title,
            response.desc,
            cover,
            shareScene,
            "${host.removeSuffix("/")}/${response.url.removePrefix("/")}"
        )
    }

    /**
     * Errors while building share data go straight to the callback. hasShared is set before the
     * SDK reports a result, and the SDK result is delivered to the callback on the UI thread.
     */
    fun shareToWechat(callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            val shareData = try {
                createShareData(ShareScene.Session)
            }
            catch (ignored: Throwable) {
                callback(ignored)
                return@launch
            }

            try {
                hideLoadingView()
                viewModel.hasShared = true
                WXApiManager.shareWebPage(shareData) { e ->
                    runOnUiThread {
                        callback(e)
                    }
                }
            }
            catch (ignored: Throwable) {
                callback(ignored)
            }
        }
    }

    /**
     * Same flow as shareToWechat, using the Timeline scene.
     */
    fun shareToTimeline(callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            val shareData = try {
                createShareData(ShareScene.Timeline)
            }
            catch (ignored: Throwable) {
                callback(ignored)
                return@launch
            }

            try {
                hideLoadingView()
                viewModel.hasShared = true
                WXApiManager.shareWebPage(shareData) { e ->
                    runOnUiThread {
                        callback(e)
                    }
                }
            }
            catch (ignored: Throwable) {
                callback(ignored)
            }
        }
    }

    /**
     * Returns "" for a null cover. Otherwise the bitmap is written as a JPEG to a uniquely named
     * temp file, and its truncated MD5 names the remote path under logo_path. The temp file is
     * deleted whether or not the upload throws, and upload errors propagate to saveWork.
     */
    private suspend fun uploadCover(cover: Bitmap?): String {
        return cover?.let {
            val tempFile = File(FileManager.getTempDir(), "${UUID.randomUUID()}.jpg")
            BitmapUtils.saveBitmapSuspend(it, tempFile, 90, Bitmap.CompressFormat.JPEG)
            val md5 = MD5Utils.getTruncateMD5StringSuspend(tempFile)

            FileManager.getPath(ConfigManager.config.path.logo_path, md5, "jpg").also {
                try {
                    UploadManager.upload(FileUploadItem(it, tempFile.absolutePath))
                } finally {
                    tempFile.delete()
                }
            }
        } ?: ""
    }

    /**
     * Returns early once workId is set. The order is cover upload, entity lookup, then push; a
     * null draft id is sent as 0.
     */
    suspend fun saveWork() {
        if(viewModel.renderWorkData.workId != null) return

        val cover = uploadCover(viewModel.cover)

        val entity = WorkManager.findWorkEntity(viewModel.work) ?: throw DefaultBusinessException()

        val request = PushWorkRequest(
            PushWorkRequestBody(
                draft_id = entity.draftId ?: 0,
                scene_name = viewModel.work.title,
                cover = cover,
                scene_path = viewModel.renderWorkData.workPath,
                scene_md5 = viewModel.renderWorkData.workMd5,
                duration = viewModel.renderWorkData.duration,
                width = viewModel.renderWorkData.width,
                height = viewModel.renderWorkData.height,
                item_title = "",
                item_author = "",
                is_aigc = 0,
                is_free = 0,
                is_daoliu = 1,
                size = viewModel.renderWorkData.size,
                render_version = RenderContext.version
            )
        )

        // workId is stored before the publish notification and publishWork run, so if either of
        // those throws, a retry returns early without repeating them.
        viewModel.renderWorkData.workId = NetworkManager.sendAndAwait(request, PushWorkResponse::class).data.work_id

        // Notifies the main module's "work/on_published" action; the returned JSON is decoded and
        // discarded, and decode errors are ignored.
        val result = router.doAction(
            BaseApplication.instance.moduleManager.getModule(Route.Module.Main.moduleName).getPath("work/on_published"),
            EmptyModel().toJsonString()
        )
        if(result != null) {
            try {
                jsonEncoder.decodeFromString<ActionResult?>(result)
            } catch (ignored: Throwable) { }
        }

        WorkManager.publishWork(viewModel.work)
    }

    /**
     * Callback wrapper: save errors are reported once; if callback(null) itself throws, the
     * callback is invoked again with that exception.
     */
    fun saveWork(callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                saveWork()
            }
            catch (ignored: Throwable) {
                callback(ignored)
                return@launch
            }

            try {
                callback(null)
            }
            catch (ignored: Throwable) {
                callback(ignored)
            }
        }
    }

    override fun onRecordProgress(recorder: Recorder, currentFrameIndex: Int, totalFrameCount: Int) {
        // Fills duration only while it is not positive, from the frame count and frame rate, e.g.
        // 300 frames at 30 fps gives 10.
        if(viewModel.renderWorkData.duration <= 0) viewModel.renderWorkData.duration =
            (totalFrameCount / viewModel.renderContext.frameRate).toDouble()

        // Local encoding covers the first 80% of the overall progress
        val progress = viewModel.progress.value ?: 0
        // For example, frame 150 of 300 gives 0.5 × 0.8 × 100 = 40; the value is posted only if it
        // is above the current progress.
        val value = (currentFrameIndex.toDouble() / totalFrameCount.toDouble() * 0.8 * 100).roundToInt()

        if(value > progress) viewModel.progress.postValue(value)
    }

    /**
     * Status 0 starts the upload; statuses 1 and 2 delete the partial output. Any other status
     * posts no state, but waiters are still released below.
     */
    override fun onRecordFinished(recorder: Recorder, status: Int) {
        val file = File(viewModel.argumentSet.output.value)
        // 0: finished, 1: failed, 2: cancelled
        when(status){
            0 -> uploadVideoFile()
            1 -> {
                file.delete()
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
            2 -> {
                file.delete()
                viewModel.encodingState.postValue(EncodingState.Cancelled)
            }
        }

        // Set under the monitor so cancelLocalEncoding cannot miss the notification between its
        // flag check and its wait.
        synchronized(syncObject){
            recordFinished = true
            syncObject.notifyAll()
        }
    }

    /**
     * Uploads the local output under work_sd, named by its truncated MD5 and keeping its
     * extension. On success, renderWorkData is filled from the file and argumentSet; duration is
     * left as onRecordProgress set it.
     */
    fun uploadVideoFile() {
        viewModel.viewModelScope.launch {
            try {
                val file = File(viewModel.argumentSet.output.value)
                val md5 = MD5Utils.getTruncateMD5StringSuspend(file)
                val path = FileManager.getPath(ConfigManager.config.path.work_sd, md5, file.extension)

                // onCompletion sees the upload's terminal error, if any: an error posts Failed,
                // and normal completion records the result and posts Succeed.
                UploadManager.uploadFlow(FileUploadItem(path, file.absolutePath)).flowOn(Dispatchers.Main).onCompletion { throwable ->
                    throwable?.let {
                        viewModel.encodingState.postValue(EncodingState.Failed)
                    } ?: kotlin.run {
                        viewModel.renderWorkData.uri = Uri.fromFile(file)
                        viewModel.renderWorkData.width = viewModel.argumentSet.width.value
                        viewModel.renderWorkData.height = viewModel.argumentSet.height.value
                        viewModel.renderWorkData.workPath = path
                        viewModel.renderWorkData.workMd5 = md5
                        viewModel.renderWorkData.size = file.length()

                        viewModel.encodingState.postValue(EncodingState.Succeed)
                    }
                }.collect{
                    // Upload covers the remaining 20% of the overall progress
                    val progress = viewModel.progress.value ?: 0
                    // Maps upload progress onto 80 to 100, e.g. 50 of 100 bytes gives 0.5 × 0.2 ×
                    // 100 + 80 = 90.
                    val value = (it.complete.toDouble() / it.target.toDouble() * 0.2 * 100 + 80).roundToInt()

                    if(value > progress) viewModel.progress.postValue(value)
                }
            }
            catch (ignored: Throwable) {
                viewModel.encodingState.postValue(EncodingState.Failed)
            }
        }
    }

    /**
     * Returns at once if a cover is already cached. Otherwise it decodes the first frame of
     * renderWorkData.uri on the IO dispatcher and keeps its image as the cover.
     */
    fun getCover(callback: (Throwable?) -> Unit) {
        viewModel.cover?.run {
            callback(null)
            return
        }

        viewModel.viewModelScope.launch {
            try {
                val uri = viewModel.renderWorkData.uri

                withContext(Dispatchers.IO) {
                    FFMpegVideoDecoder().init(uri.getPathForFFMpeg()).run {
                        try {
                            prepare()
                            nextFrame?.let {
                                // Recycles any earlier cover before replacing it, then releases
                                // the frame wrapper once its image has been taken.
                                viewModel.cover?.recycle()
                                viewModel.cover = it.image

                                it.destroy()
                                it.__destroy__()
                            }
                        } finally {
                            // Stops and releases the decoder in finally, so it is freed even when
                            // prepare or frame decoding throws.
                            stop()
                            __destroy__()
                        }
                    }
                }
            }
            catch (ignored: Throwable) {
                callback(ignored)
                return@launch
            }

            // If callback(null) throws, the callback is invoked again with that exception.
            try {
                callback(null)
            } catch (ignored: Throwable) {
                callback(ignored)
            }
        }
    }
}
