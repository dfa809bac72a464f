/*
 * Drives a video crop screen: it extracts thumbnail frames and the real duration on a background
 * thread, then checks the file's truncated MD5 with the server and, if the scene is unknown, runs
 * GenerateSceneVideoUseCase into a temp file while posting progress and state to the view model.
 * videoDuration is shared state: onCreate seeds it from sceneInfo, extraction overwrites it, and
 * generation reads whatever value it holds when startCropVideo runs.
 */
package tv.solrozo.modules.solrozo.scene

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class UploadCropVideoPresenter : BasePresenter<UploadCropVideoArguments, UploadCropVideoViewModel>() {

  /**
   * Seconds; -1.0 marks an unknown duration.
   */
  private var videoDuration = -1.0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // sceneInfo.duration is in milliseconds, so 12500 becomes 12.5 seconds.
    videoDuration = viewModel.arguments.sceneInfo.duration / 1000.0
  }

  /**
   * Bridges the use case's callbacks to a flow. completeCallback closes the channel and ends
   * collection. trySend never suspends inside the callback, and it drops a value that does not fit
   * the buffer.
   */
  private fun generateVideoFlow(videoPath: String, tempFile: File) = channelFlow {
    withContext(Dispatchers.IO) {
      GenerateSceneVideoUseCase(this@UploadCropVideoPresenter).invoke(
          videoPath, tempFile.absolutePath, videoDuration,
          completeCallback = {
            close()
          },
          callback = {
            trySend(GenerateProgress(it))
          }
      )
    }
    // Keep the channel open until the generation closes it
    awaitClose { }
  }

  private suspend fun collectGenerateProgress(videoPath: String, tempFile: File) {
    // On failure the temp output is removed and the error is rethrown, so startCropVideo's catch
    // still posts Failed.
    generateVideoFlow(videoPath, tempFile).catch {
      tempFile.deleteRecursively()
      handleError(it)
      throw it
    }.collect {
      // Maps generation progress 0..1 onto 0.05..0.98; for example, 0.5 gives 0.515. 1.0 is posted
      // only after success.
      viewModel.progress.postValue(0.05 + it.progress * 0.93)
    }
  }

  /**
   * Runs on the shared thread pool. Every callback is delivered through runWhenReady.
   */
  fun loadFrames(
      callback: (index: Int, bitmap: Bitmap) -> Unit,
      durationUpdateCallback: (Result<Double, Throwable>) -> Unit
  ) {
    BaseApplication.instance.threadPoolExecutor.execute {
      extractFrames(callback, durationUpdateCallback)
    }
  }

  private fun extractFrames(
      callback: (index: Int, bitmap: Bitmap) -> Unit,
      durationUpdateCallback: (Result<Double, Throwable>) -> Unit
  ) {
    try {
      val uri = viewModel.arguments.videoUri
      // Content URIs are read through MediaMetadataRetriever. Other URIs are decoded by FFMpeg
      // from their path.
      if (uri.isContentUri) {
        val retriever = MediaMetadataRetriever()
        try {
          retriever.setDataSource(context, uri)
          // Metadata duration is in milliseconds. A missing value leaves -1.0.
          videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()?.let {
            it / 1000.0
          } ?: -1.0
          runWhenReady { durationUpdateCallback.invoke(Result(videoDuration)) }
          val fragment = requireFragment<UploadCropVideoFragment>()
          val thumbnailSize = fragment.getThumbnailSize()
          val numFrames = fragment.getThumbnailCount()
          for (i in 0 until numFrames) {
            // Samples are evenly spaced from zero: 10 s with 5 thumbnails gives 0, 2, 4, 6 and 8
            // s, so the end is never sampled.
            val timeInSeconds = videoDuration / fragment.getThumbnailCount() * i
            // getFrameAtTime takes microseconds: 2 s becomes 2,000,000.
            val timeInNanos = (timeInSeconds * 1000 * 1000).roundToLong()
            // Scaled extraction exists from API 27. Older devices scale the full frame themselves.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
              retriever.getScaledFrameAtTime(
                  timeInNanos, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                  thumbnailSize.width, thumbnailSize.height
              )
            } else {
              retriever.getFrameAtTime(timeInNanos, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let {
                val scaledBitmap = ImageUtils.scaleExact(it, thumbnailSize.width, thumbnailSize.height)
                // scaleExact may return the same instance. The source is recycled only when a new
                // bitmap was made.
                if (scaledBitmap != it) {
                  it.recycle()
                }
                scaledBitmap
              }
            }
            // A null frame is skipped, and that index gets no callback.
            if (bitmap != null) {
              runWhenReady { callback.invoke(i, bitmap) }
            }
          }
        } finally {
          // Released in finally, even when extraction throws.
          retriever.release()
        }
      } else {
        val ffmegDecoder = FFMpegVideoDecoder().init(uri.path ?: "")
        try {
          ffmegDecoder.prepare()
          videoDuration = ffmegDecoder.getVideoDuration().seconds
          runWhenReady { durationUpdateCallback.invoke(Result(videoDuration)) }
          val fragment = requireFragment<UploadCropVideoFragment>()
          val thumbnailSize = fragment.getThumbnailSize()
          val numFrames = fragment.getThumbnailCount()
          for (i in 0 until numFrames) {
            val timeInSeconds = videoDuration / fragment.getThumbnailCount() * i
            ffmegDecoder.seekToClosestSync(timeInSeconds)
            val frame = ffmegDecoder.getNextFrame()
            if (frame != null) {
              val bitmap = frame.getImage()
              if (bitmap != null) {
                val scaledBitmap = ImageUtils.scaleExact(bitmap, thumbnailSize.width, thumbnailSize.height)
                if (scaledBitmap != bitmap) {
                  bitmap.recycle()
                }
                runWhenReady { callback.invoke(i, scaledBitmap) }
              }
              // The native frame is freed whether or not it yielded an image.
              frame.__destroy__()
            }
          }
        } finally {
          // The decoder is stopped before it is destroyed, on every exit path.
          ffmegDecoder.stop()
          ffmegDecoder.__destroy__()
        }
      }
    } catch (e: Throwable) {
      e.printStackTrace()
      // Any failure is reported as a BusinessException through the duration callback. Thumbnails
      // already delivered stay.
      runWhenReady { durationUpdateCallback.invoke(Result(throwable = BusinessException())) }
    }
  }


  fun startCropVideo() {
    // Runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch {
      try {

        val videoPath = Material.resolveFilePath(
            false, viewModel.arguments.videoUri, viewModel.arguments.sceneInfo.extName
        )
        viewModel.progress.postValue(0.01)
        viewModel.progress.postValue(0.03)
        // The MD5 identifies the scene for the server check and names the output files.
        val fileMd5 = MD5Utils.getTruncateMD5StringSuspend(File(videoPath))
        viewModel.cropState.postValue(CropState.Check)
        val existsResponse = NetworkManager.execute(SceneVerifyRequest(fileMd5), SceneVerifyResponse::class)
        // A known scene skips compression entirely.
        if (existsResponse.data.exists) {
          viewModel.cropState.postValue(CropState.Exists)
        } else {
          viewModel.progress.postValue(0.05)

          // The output is named <md5>.<ext> in the compress dir, and the temp file is
          // <md5>_temp.<ext>.
          viewModel.outputPath = FileManager.buildPath(
              SolrozoFileManager.getCompressDir().absolutePath, fileMd5,
              viewModel.arguments.sceneInfo.extName
          )

          val tempFile = File(
              FileManager.buildPath(
                  SolrozoFileManager.getCompressDir().absolutePath, "${fileMd5}_temp",
                  viewModel.arguments.sceneInfo.extName
              )
          )
          // Removes any temp file left by an earlier run.
          tempFile.delete()

          viewModel.cropState.postValue(CropState.Compress)
          collectGenerateProgress(videoPath, tempFile)



          // The MD5 is recorded on sceneInfo only after generation completes.
          viewModel.arguments.sceneInfo.scene_md5 = fileMd5
          viewModel.progress.postValue(1.0)
          viewModel.cropState.postValue(CropState.Succeed)
        }

      } catch (e: Throwable) {
        // Network, hashing and generation failures all end in Failed.
        handleError(e)
        viewModel.cropState.postValue(CropState.Failed)
      }
    }
  }

}
