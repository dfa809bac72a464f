/*
 * Uploads a local scene video, then an optional cover image, then submits the scene's metadata,
 * reporting one combined progress value and a state through the view model. upload drives the
 * order: it reuses or computes the video md5, uploads the video through uploadFileProgress
 * (progress 0 to 0.8), uploads the cover through uploadCover (0.8 to 0.95), posts 0.98 and
 * executes a SceneUploadRequest. A cover is only sent if getCover has already filled coverBitmap.
 * queryBindPhone is a separate check that the account has a bound phone.
 */
package tv.solrozo.modules.solrozo.scene

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class UploadMaterialPresenter : BasePresenter<UploadMaterialArguments, UploadMaterialViewModel>() {

    /**
     * Scales each emitted fraction into the first 80% of overall progress, so 0.5 is posted as
     * 0.4. Errors are passed to handleError and then rethrown, so upload's catch still posts
     * Failed.
     */
    suspend fun uploadFileProgress(remotePath: String, localPath: String) {
        val item = FileUploadItem(remotePath, localPath)
        UploadManager.uploadFlowQiniu(item).onCompletion {
        }.catch {
            handleError(it)
            throw it
        }.collect {
            // the video upload covers the first 80% of the overall progress
            viewModel.uploadProgress.postValue(0.8 * it)
        }
    }

    /**
     * Saves the bitmap as a JPEG at quality 90 under a random temporary name. The remote name
     * comes from the truncated md5 of that file, so identical covers get the same remote path.
     */
    private suspend fun uploadCover(bitmap: Bitmap): String {
        val tmpFile = File(FileManager.tempDir, UUID.randomUUID().toString() + ".jpg")
        ImageUtils.saveBitmapSuspend(
            bitmap,
            tmpFile,
            90,
            format = Bitmap.CompressFormat.JPEG
        )
        val md5 = MD5Utils.getTruncateMD5StringSuspend(tmpFile)
        val remotePath = FileManager.buildPath(
            ConfigManager.baseConfig.path.logo_path,
            md5,
            "jpg"
        )
        val item = FileUploadItem(
            remotePath,
            tmpFile.absolutePath,
        )
        // onCompletion also runs when the upload throws, so the temporary JPEG is deleted on
        // success and on failure. A fraction of 0.5 maps to 0.8 + 0.075 = 0.875.
        UploadManager.uploadFlowQiniu(item).onCompletion {
            tmpFile.delete()
        }.catch {
            handleError(it)
            throw it
        }.collect {
            // the cover upload covers 80% to 95% of the overall progress
            viewModel.uploadProgress.postValue(0.8 + 0.15 * it)
        }
        return remotePath
    }

    fun getCover(callback: (Throwable?) -> Unit) {
        // A cover that is already decoded is reused, and the video is not decoded again.
        if (viewModel.coverBitmap != null) {
            callback(null)
            return
        }
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Decoding runs on the IO dispatcher, and only the first frame is read.
                withContext(Dispatchers.IO) {
                    val decoder = FFMpegVideoDecoder().init(viewModel.arguments.sceneInfo.scene_native_path)
                    try {
                        decoder.prepare()
                        val frame = decoder.nextFrame
                        if (frame != null) {
                            viewModel.coverBitmap?.recycle()
                            viewModel.coverBitmap = frame.image
                            viewModel.videoWidth = frame.width
                            viewModel.videoHeight = frame.height
                            frame.destroy()
                            frame.__destroy__()
                        }
                    } finally {
                        // The finally block stops and releases the decoder even when prepare or
                        // nextFrame throws.
                        decoder.stop()
                        decoder.__destroy__()
                    }
                }
                // This also reports success when no frame was decoded; in that case coverBitmap
                // stays null and upload sends no cover.
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun queryBindPhone(callback: (Throwable?) -> Unit) {
        launchWithLoading {
            if (AccountManager.checkPhoneBound()) {
                callback(null)
            } else {
                // The callback runs only when binding succeeds. On success phoneBound is set to
                // true for later callers.
                BaseApplication.loginManager?.bindPhone { success ->
                    if (success) {
                        AccountManager.phoneBound = true
                        callback(null)
                    }
                }
            }
        }
    }

    fun upload() {
        viewModel.viewModelScope.launch {
            try {
                // A precomputed scene_md5 is used when present; otherwise the md5 is computed from
                // the file, which can take time for a large video.
                val md5 = viewModel.arguments.sceneInfo.scene_md5 ?: MD5Utils.getTruncateMD5StringSuspend(
                    File(viewModel.arguments.sceneInfo.scene_native_path)
                )
                val remotePath = FileManager.buildPath(
                    ConfigManager.baseConfig.path.user_scene_hd,
                    md5,
                    viewModel.arguments.sceneInfo.extName
                )
                viewModel.uploadState.postValue(UploadState.Upload)
                // shareRule holds the remote video path. auditRule is set to the cover path only
                // if a cover is uploaded; otherwise it keeps its earlier value.
                viewModel.shareRule = remotePath
                uploadFileProgress(
                    remotePath = remotePath,
                    localPath = viewModel.arguments.sceneInfo.scene_native_path
                )
                viewModel.coverBitmap?.let {
                    val coverPath = uploadCover(it)
                    viewModel.auditRule = coverPath
                }
                val file = File(viewModel.arguments.sceneInfo.scene_native_path)
                val fileSize = file.length()
                viewModel.uploadState.postValue(UploadState.Submit)
                val tags = arrayOf(
                    viewModel.tag1,
                    viewModel.tag2,
                )
                // The duration is divided by 1000.0, so 12500 is sent as 12.5.
                val request = SceneUploadRequest(
                    SceneUploadRequestBody(
                        viewModel.auditRule,
                        viewModel.shareRule,
                        md5,
                        viewModel.arguments.sceneInfo.duration / 1000.0,
                        viewModel.arguments.sceneInfo.width,
                        viewModel.arguments.sceneInfo.height,
                        fileSize,
                        tags
                    )
                )
                viewModel.uploadProgress.postValue(0.98)
                NetworkManager.execute(request, SceneUploadResponse::class)
                viewModel.uploadState.postValue(UploadState.Succeed)
            } catch (e: Throwable) {
                // Any failure in the sequence ends here, including md5, upload, cover or request
                // errors; the progress value is left wherever it last was.
                viewModel.uploadState.postValue(UploadState.Failed)
            }
        }
    }

}
