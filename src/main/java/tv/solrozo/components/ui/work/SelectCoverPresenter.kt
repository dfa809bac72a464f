/*
 * Prepares cover images for a video. getBitmap turns a picked image into a bitmap center-cropped
 * to the width-to-height ratio given in the arguments. loadCoverFrames queues a task on the
 * application's thread pool that samples evenly spaced frames from the video at arguments.uri.
 * That task first reports the video duration, then one scaled bitmap per decoded frame, wrapping
 * each delivery in runWhenReady. Any failure is reported through the duration callback as an error
 * result.
 */
package tv.solrozo.components.ui.work

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.utils.toPathString
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class SelectCoverPresenter : BasePresenter<SelectCoverArguments, SelectCoverViewModel>() {
    
    /**
     * Loading is awaited first, then scaling and cropping run on Dispatchers.Default, and the
     * cropped bitmap is returned.
     */
    suspend fun getBitmap(uri: Uri): Bitmap {
        val loadedBitmap = MediaManager.instance.loadBitmapSuspend(context, uri)
        return withContext(Dispatchers.Default) {
            var bitmap = loadedBitmap
            val scaledBitmap = ImageUtils.scaleToFit(bitmap, 720)
            // When scaleToFit returns a different bitmap, the unscaled one is recycled and only
            // the scaled one is used from here on.
            if (scaledBitmap != bitmap) {
                bitmap.recycle()
                bitmap = scaledBitmap
            }
            // Center-crop to the aspect ratio given by the arguments
            val cropedBitmap: Bitmap
            val width = bitmap.width.toDouble()
            val height = bitmap.height.toDouble()
            val ratio = viewModel.arguments.width.toDouble() / viewModel.arguments.height.toDouble()
            // A bitmap wider than the target ratio has its width trimmed evenly on both sides;
            // otherwise its height is trimmed top and bottom. Example: a 720x540 bitmap with a
            // 9:16 target gives ratio 0.5625 and tempWidth 303.75, so the crop is 304 wide
            // starting at x = 208.
            if (width / height > ratio) {
                val tempWidth = ratio * height
                cropedBitmap = Bitmap.createBitmap(
                    bitmap,
                    ((width - tempWidth) / 2).roundToInt(),
                    0,
                    tempWidth.roundToInt(),
                    height.roundToInt(),
                    null,
                    false
                )
            } else {
                // Here the bitmap is no wider than the ratio allows, so the full width is kept and
                // the height becomes width / ratio.
                val tempHeight = width / ratio
                cropedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    ((height - tempHeight) / 2).roundToInt(),
                    width.roundToInt(),
                    tempHeight.roundToInt(),
                    null,
                    false
                )
            }
            cropedBitmap
        }
    }
    
    /**
     * Returns after handing the extraction Runnable to the thread pool executor; both callbacks
     * are reached later from that task through runWhenReady.
     */
    fun loadCoverFrames(
        size: Size,
        frames: Int,
        callback: (index: Int, bitmap: Bitmap) -> Unit,
        durationUpdateCallback: (result: tv.solrozo.base.utils.Result<Double, Throwable>) -> Unit
    ) {
        BaseApplication.instance.threadPoolExecutor.execute(extractFrames(
            frames,
            durationUpdateCallback,
            size,
            callback
        ))
    }
    
    private fun extractFrames(
        frames: Int,
        durationUpdateCallback: (result: tv.solrozo.base.utils.Result<Double, Throwable>) -> Unit,
        size: Size,
        callback: (index: Int, bitmap: Bitmap) -> Unit
    ) = Runnable {
        try {
            val uri = viewModel.arguments.uri
            // If opening the decoder throws, the inner finally is skipped and control goes
            // straight to the error callback.
            val videoDecoder = FFMpegVideoDecoder().init(uri.toPathString())
            try {
                videoDecoder.prepare()
                // The duration, in seconds, is posted before any frame.
                val duration = videoDecoder.videoDuration.seconds
                runWhenReady {
                    postDuration(durationUpdateCallback, duration)
                }
                // Seek times are evenly spaced from zero: a 10 second video with frames = 5 seeks
                // to 0, 2, 4, 6 and 8 seconds. With frames = 0 the loop does not run.
                for (i in 0 until frames) {
                    videoDecoder.seekToClosestSync(duration / frames * i)
                    val nextFrame = videoDecoder.nextFrame
                    // A missing frame or image only skips that index, so the indices passed to the
                    // callback can have gaps.
                    if (nextFrame != null) {
                        try {
                            val image = nextFrame.image
                            if (image != null) {
                                val scaledImage = ImageUtils.scaleExact(image, size.width, size.height)
                                // The source image is recycled only when scaleExact made a new
                                // bitmap; the scaled bitmap goes to the callback, which owns it
                                // from then on.
                                if (scaledImage != image) {
                                    image.recycle()
                                }
                                runWhenReady {
                                    postFrame(callback, i, scaledImage)
                                }
                            }
                        } finally {
                            // The decoded frame is destroyed even when scaling throws.
                            nextFrame.__destroy__()
                        }
                    }
                }
            } finally {
                // The decoder is stopped and destroyed on every exit from the loop, including
                // exceptions.
                videoDecoder.stop()
                videoDecoder.__destroy__()
            }
        } catch (_: Throwable) {
            runWhenReady {
                postDurationError(durationUpdateCallback)
            }
        }
    }
    
    private fun postDuration(
        durationUpdateCallback: (result: tv.solrozo.base.utils.Result<Double, Throwable>) -> Unit,
        duration: Double
    ) {
        durationUpdateCallback(tv.solrozo.base.utils.Result(duration))
    }
    
    private fun postDurationError(
        durationUpdateCallback: (result: tv.solrozo.base.utils.Result<Double, Throwable>) -> Unit
    ) {
        durationUpdateCallback(tv.solrozo.base.utils.Result(BusinessException()))
    }
    
    private fun postFrame(
        callback: (index: Int, bitmap: Bitmap) -> Unit,
        index: Int,
        image: Bitmap
    ) {
        callback(index, image)
    }
}
