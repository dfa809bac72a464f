/*
 * Decodes the argument video on a shared background thread pool and produces a set of thumbnails
 * sampled across its length, resized to a requested size. Each result is handed back through
 * runOnUiThread, so both callbacks always run on the UI thread. The duration callback fires first,
 * before any thumbnail, and the thumbnail callback then fires once per decoded frame with its slot
 * index.
 */
package tv.solrozo.main.create.share

import android.graphics.Bitmap
import android.util.Size

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.Result
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.getPathForFFMpeg
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class SelectCoverPresenter : BasePresenter<SelectCoverArguments, SelectCoverViewModel>() {

    /**
     * Prepare thumbnail
     *
     * @param size     size for requested thumbnail
     * @param count    amount of thumbnail will been generated
     * @param callback thumbnail image callback
     * @param durationUpdateCallback video duration
     */
    fun prepareThumbnail(
        size: Size,
        count: Int,
        callback: (index: Int, thumbnail: Bitmap) -> Unit,
        durationUpdateCallback: (result: Result<Double, Throwable>) -> Unit
    ) {
        // Decoding blocks, so the work runs off the UI thread and every callback is posted back.
        BaseApplication.getInstance().threadPoolExecutor.execute {
            try {
                val videoDecoder = FFMpegVideoDecoder().init(viewModel.arguments.uri.getPathForFFMpeg())
                try {
                    videoDecoder.prepare()
                    val videoDuration = videoDecoder.videoDuration.getSeconds()
                    runOnUiThread {
                        //update total video duration
                        durationUpdateCallback.invoke(Result(videoDuration))
                    }
                    for (i in 0 until count) {
                        // Targets are evenly spaced, e.g. duration 10 and count 4 seek to 0, 2.5,
                        // 5 and 7.5; seeking snaps to the closest sync frame, so the shown frame
                        // can differ from the target.
                        videoDecoder.seekToClosestSync(videoDuration / count * i)
                        // A null frame is skipped, leaving that index with no callback.
                        videoDecoder.nextFrame?.let { videoFrame ->
                            try {
                                //raw video resolution is not equal recommended publish size
                                videoFrame.image?.let { videoImage ->
                                    val publishImage = BitmapUtils.resizeImage(videoImage, size.width, size.height)
                                    //recycle the raw frame image once a resized copy exists
                                    if (publishImage != videoImage) {
                                        // Only recycled when a new bitmap was made, because the
                                        // same object is delivered when no resize happened.
                                        videoImage.recycle()
                                    }
                                    runOnUiThread {
                                        //deliver thumbnail
                                        callback.invoke(i, publishImage)
                                    }
                                }
                            } finally {
                                // Frees the native frame even if resizing throws.
                                videoFrame.__destroy__()
                            }
                        }
                    }
                } finally {
                    // Nested finally makes __destroy__ run even when stop throws.
                    try {
                        videoDecoder.stop()
                    } finally {
                        videoDecoder.__destroy__()
                    }
                }
            } catch (ignore: Throwable) {
                // Any failure, even after a duration was reported, sends an error to the same
                // callback, so it can get both results.
                runOnUiThread {
                    //report failure instead of duration
                    durationUpdateCallback.invoke(Result(BusinessException()))
                }
            }
        }
    }
}
