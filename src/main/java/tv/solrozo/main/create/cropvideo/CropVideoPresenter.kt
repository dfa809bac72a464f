/*
 * Drives a video crop screen: onCreate seeds a CropVideoResult from the arguments,
 * onVideoSizeChanged fits the video inside its container and places an initial crop rectangle in
 * view pixels, and the drag handlers move that rectangle and convert it back to source pixels in
 * the result. prepareVideo runs on a pool thread, reads the duration and a row of thumbnails
 * through either MediaMetadataRetriever or FFMpegVideoDecoder, and posts each outcome to the UI
 * thread. The view-geometry fields are written by onVideoSizeChanged and read by both drag
 * methods, so they only hold meaningful values after a size change with a non-zero crop ratio.
 */
package tv.solrozo.main.create.cropvideo

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.BusinessException
import tv.solrozo.base.Result
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.isContent
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class CropVideoPresenter : BasePresenter<CropVideoArguments, CropVideoViewModel>() {

    /**
     * Source pixels per displayed pixel along the displayed width; multiplying a view offset by it
     * gives a source offset, dividing goes the other way.
     */
    private var videoViewRatio: Float = 0f
    /**
     * Size of the fitted video inside the container; the video is centered, so its offset on each
     * axis is half the leftover container space.
     */
    private var videoViewWidth = 0
    private var videoViewHeight = 0
    private var containerWidth: Int = 0
    private var containerHeight: Int = 0
    /**
     * Seconds; -1.0 marks a length that could not be read.
     */
    private var duration: Double = -1.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result object is created once here; every later method mutates its fields rather
        // than replacing it.
        viewModel.cropVideoResult = CropVideoResult(
            imagePath = viewModel.arguments.videoUri,
            userData = viewModel.arguments.userData,
            cropRect = viewModel.arguments.cropRect,
        )
        val arguments = viewModel.arguments
        if (arguments.rotate != null) {
            viewModel.cropVideoResult.rotate = arguments.rotate.toInt()
        }
        fragment?.putResultData(viewModel.cropVideoResult)
        duration = arguments.duration
        viewModel.cropVideoResult.duration = duration
    }

    /**
     * Fits the video into the container and places the crop rectangle. Worked case: container
     * 1080x1920, video 2000x1000, rotate 0, crop ratio 1.0 gives a 1080x540 video area at y 690,
     * videoViewRatio 2000/1080, and a centered 540x540 crop at (270, 690, 810, 1230) that drags
     * horizontally.
     */
    fun onVideoSizeChanged(containerWidth: Int, containerHeight: Int, videoWidth: Int, videoHeight: Int, videoRotate: Int) {
        // Cleared first, so a zero crop ratio, a zero size or a near-match ratio all leave no crop
        // rectangle and onDragCropRectFinished then writes a null crop.
        viewModel.cropRect = null
        viewModel.cropVideoResult.width = videoWidth
        viewModel.cropVideoResult.height = videoHeight
        this.containerWidth = containerWidth
        this.containerHeight = containerHeight
        val arguments = viewModel.arguments
        val cropRatio = arguments.cropRatio
        if (cropRatio != 0.0) {
            if (containerWidth != 0 && containerHeight != 0 && videoWidth != 0 && videoHeight != 0) {
                var videoRatio = videoWidth * 1.0 / videoHeight
                // An odd rotate value swaps the video's width and height for display.
                if (videoRotate % 2 != 0) {
                    videoRatio = 1.0 / videoRatio
                }
                // Within 10% of the crop ratio the video is kept whole; for example 1.05 returns
                // here, leaving the view-geometry fields unchanged from any earlier call.
                if (videoRatio / cropRatio > 0.90 && videoRatio / cropRatio < 1.10) {
                    // ratio equal close enough.
                    return
                }
                val viewRatio = containerWidth * 1.0 / containerHeight
                var videoDrawX = 0
                var videoDrawY = 0
                videoViewWidth = containerWidth
                videoViewHeight = containerHeight
                // A wider video fills the container width and is centered vertically; otherwise it
                // fills the height and is centered horizontally.
                if (viewRatio < videoRatio) {
                    //视频要根据view的width拉伸
                    videoViewHeight = (videoViewWidth / videoRatio).roundToInt()
                    videoDrawY = (containerHeight - videoViewHeight) / 2
                } else {
                    videoViewWidth = (containerHeight * videoRatio).roundToInt()
                    videoDrawX = (containerWidth - videoViewWidth) / 2
                }
                val videoRect = Rect(videoDrawX, videoDrawY, videoDrawX + videoViewWidth, videoDrawY + videoViewHeight)
                // With swapped axes the displayed width shows the source height, so that is the
                // dimension divided.
                videoViewRatio = if (videoRotate % 2 != 0) {
                    videoHeight * 1.0f / videoViewWidth
                } else {
                    videoWidth * 1.0f / videoViewWidth
                }
                var cropWidth = videoViewWidth
                var cropHeight = videoViewHeight
                // A video narrower than the crop ratio is cropped top and bottom and the rectangle
                // slides vertically; a wider one is cropped left and right and slides
                // horizontally.
                if (videoRatio < cropRatio) {
                    cropHeight = (cropWidth / cropRatio).roundToInt()
                    if (arguments.cropRect != null) {
                        // A saved crop in source pixels is scaled down by videoViewRatio and
                        // shifted by the video's offset in the container.
                        val cropRect = Rect(
                            videoRect.left + (arguments.cropRect.left / videoViewRatio).roundToInt(),
                            videoRect.top + (arguments.cropRect.top / videoViewRatio).roundToInt(),
                            videoRect.left + (arguments.cropRect.right / videoViewRatio).roundToInt(),
                            videoRect.top + (arguments.cropRect.bottom / videoViewRatio).roundToInt()
                        )
                        // The saved crop is kept only if its width and height fit inside the video
                        // area; otherwise the centered default is used.
                        if (cropRect.width() <= videoRect.width() && cropRect.height() <= videoRect.height()) {
                            viewModel.cropRect = cropRect
                        } else {
                            viewModel.cropRect = Rect(videoRect.left, videoRect.top + (videoViewHeight - cropHeight) / 2, videoRect.left + videoViewWidth, videoRect.top + (videoViewHeight + cropHeight) / 2)
                        }
                    } else {
                        viewModel.cropRect = Rect(videoRect.left, videoRect.top + (videoViewHeight - cropHeight) / 2, videoRect.left + videoViewWidth, videoRect.top + (videoViewHeight + cropHeight) / 2)
                    }
                    viewModel.cropRectDragOrientation = CropRectDragOrientation.VERTICAL
                } else {
                    cropWidth = (cropHeight * cropRatio).roundToInt()
                    if (arguments.cropRect != null) {
                        val cropRect = Rect(
                            videoRect.left + (arguments.cropRect.left / videoViewRatio).roundToInt(),
                            videoRect.top + (arguments.cropRect.top / videoViewRatio).roundToInt(),
                            videoRect.left + (arguments.cropRect.right / videoViewRatio).roundToInt(),
                            videoRect.top + (arguments.cropRect.bottom / videoViewRatio).roundToInt()
                        )
                        if (cropRect.width() <= videoRect.width() && cropRect.height() <= videoRect.height()) {
                            viewModel.cropRect = cropRect
                        } else {
                            viewModel.cropRect = Rect(videoRect.left + (videoViewWidth - cropWidth) / 2, videoRect.top, videoRect.left + (videoViewWidth + cropWidth) / 2, videoRect.top + videoViewHeight)
                        }
                    } else {
                        viewModel.cropRect = Rect(videoRect.left + (videoViewWidth - cropWidth) / 2, videoRect.top, videoRect.left + (videoViewWidth + cropWidth) / 2, videoRect.top + videoViewHeight)
                    }
                    viewModel.cropRectDragOrientation = CropRectDragOrientation.HORIZONTAL
                }
            }
        }
    }

    fun addRotate() {
        // Cycles 0..3, so 3 goes back to 0.
        viewModel.cropVideoResult.rotate = (viewModel.cropVideoResult.rotate + 1) % 4
    }

    /**
     * Runs entirely on the shared thread pool and delivers results through runOnUiThread. callback
     * gets the thumbnail index and bitmap; a skipped frame means that index is never delivered.
     * durationUpdateCallback gets the duration once on success, and a BusinessException failure if
     * anything throws, which can happen after the success call if a thumbnail step fails.
     */
    fun prepareVideo(callback: (Int, Bitmap) -> Unit, durationUpdateCallback: (Result<Double, Throwable>) -> Unit) {
        BaseApplication.instance.threadPoolExecutor.execute {
            try {
                val uri = viewModel.arguments.videoUri
                if (uri.isContent()) {
                    val retriever = MediaMetadataRetriever()
                    try {
                    retriever.setDataSource(requireContext(), uri)
                    // The metadata duration is in milliseconds and becomes seconds; a missing
                    // value gives -1.0.
                    duration = ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong())?.div(1000.0)) ?: -1.0
                    viewModel.cropVideoResult.duration = duration
                    // Both fields hold the full length here; updateCropDuration later overwrites
                    // duration with the selected span while videoDuration keeps the full length.
                    viewModel.cropVideoResult.videoDuration = duration
                    runOnUiThread {
                        durationUpdateCallback(Result(duration))
                    }
                    val fragment = requireFragment() as CropVideoFragment
                    val thumbnailSize = fragment.thumbnailSize
                    val count = fragment.thumbnailCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            // Evenly spaced sample times converted from seconds to microseconds,
                            // the unit the retriever expects: 10 s and 5 thumbnails give 0,
                            // 2,000,000, 4,000,000, 6,000,000 and 8,000,000.
                            val stepTime = (duration / fragment.thumbnailCount * i * 1000 * 1000).roundToLong()
                            // From API 27 the retriever scales the frame itself; below that the
                            // full frame is scaled by BitmapUtils.
                            val frame = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                retriever.getScaledFrameAtTime(stepTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, thumbnailSize.width, thumbnailSize.height)
                            } else {
                                retriever.getFrameAtTime(stepTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { original ->
                                    val resize = BitmapUtils.resizeImage(original, thumbnailSize.width, thumbnailSize.height)
                                    // The original is recycled only when resizing returned a new
                                    // bitmap, so the returned one stays usable.
                                    if (resize != original) {
                                        original.recycle()
                                    }
                                    resize
                                }
                            }
                            if (frame != null) {
                                runOnUiThread {
                                    callback(i, frame)
                                }
                            }
                        }
                    }
                    } finally {
                        retriever.release()
                    }
                } else {
                    val decoder = FFMpegVideoDecoder().init(uri.path ?: "")
                    try {
                    decoder.prepare()
                    duration = decoder.videoDuration.seconds
                    viewModel.cropVideoResult.duration = duration
                    viewModel.cropVideoResult.videoDuration = duration
                    runOnUiThread {
                        durationUpdateCallback(Result(duration))
                    }
                    val fragment = requireFragment() as CropVideoFragment
                    val thumbnailSize = fragment.thumbnailSize
                    val count = fragment.thumbnailCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            // This decoder seeks in seconds, unlike the microsecond times on the
                            // retriever path.
                            decoder.seekToClosestSync(duration / fragment.thumbnailCount * i)
                            val frame = decoder.nextFrame
                            if (frame != null) {
                                val image = frame.image
                                if (image != null) {
                                    val resize = BitmapUtils.resizeImage(image, thumbnailSize.width, thumbnailSize.height)
                                    if (resize != image) {
                                        image.recycle()
                                    }
                                    runOnUiThread {
                                        callback(i, resize)
                                    }
                                }
                                // Each decoded frame is destroyed after use, whether or not it
                                // carried an image.
                                frame.__destroy__()
                            }
                        }
                    }
                    } finally {
                        // Nested so that __destroy__ still runs when stop throws.
                        try {
                            decoder.stop()
                        } finally {
                            decoder.__destroy__()
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                runOnUiThread {
                    durationUpdateCallback(Result(BusinessException()))
                }
            }
        }
    }

    /**
     * Length of the selected range in the same units as start and end.
     */
    val cropDruation: Double
        get() {
            return viewModel.cropVideoResult.end - viewModel.cropVideoResult.start
        }

    fun updateCropDuration() {
        viewModel.cropVideoResult.duration = cropDruation
    }

    /**
     * Moves the crop rectangle in place along its single drag axis, clamped to the video area; the
     * other delta is ignored. With the video spanning y 690..1230 and the crop at top 690, a dy of
     * -100 is cut to 0.
     */
    fun onDragCropRect(dx: Int, dy: Int) {
        val cropRect = viewModel.cropRect ?: return
        if (viewModel.cropRectDragOrientation == CropRectDragOrientation.VERTICAL) {
            // Recomputed from the stored sizes, so it matches the offsets used in
            // onVideoSizeChanged.
            val videoDrawY = (containerHeight - videoViewHeight) / 2
            val videoDrawBottom = containerHeight - videoDrawY
            var delta = dy
            if (cropRect.top + delta < videoDrawY) {
                delta = videoDrawY - cropRect.top
            } else if (cropRect.bottom + delta > videoDrawBottom) {
                delta = videoDrawBottom - cropRect.bottom
            }
            viewModel.cropRect?.top = cropRect.top + delta
            viewModel.cropRect?.bottom = cropRect.bottom + delta
        } else if (viewModel.cropRectDragOrientation == CropRectDragOrientation.HORIZONTAL) {
            val videoDrawX = (containerWidth - videoViewWidth) / 2
            val videoDrawRight = containerWidth - videoDrawX
            var delta = dx
            if (cropRect.left + delta < videoDrawX) {
                delta = videoDrawX - cropRect.left
            } else if (cropRect.right + delta > videoDrawRight) {
                delta = videoDrawRight - cropRect.right
            }
            viewModel.cropRect?.left = cropRect.left + delta
            viewModel.cropRect?.right = cropRect.right + delta
        }
    }

    /**
     * Converts the view rectangle back to source pixels by removing the centering offset and
     * scaling by videoViewRatio. In the 1080x1920 example, (270, 690, 810, 1230) becomes (500, 0,
     * 1500, 1000) in the 2000x1000 video.
     */
    fun onDragCropRectFinished() {
        val rect = viewModel.cropRect ?: run {
            viewModel.cropVideoResult.cropRect = null
            return
        }
        val cropRect = CropVideoResultRect(
            ((rect.left - (containerWidth - videoViewWidth) / 2f) * videoViewRatio).roundToInt(),
            ((rect.top - (containerHeight - videoViewHeight) / 2f) * videoViewRatio).roundToInt(),
            ((rect.right - (containerWidth - videoViewWidth) / 2f) * videoViewRatio).roundToInt(),
            ((rect.bottom - (containerHeight - videoViewHeight) / 2f) * videoViewRatio).roundToInt(),
        )
        // Rounding can push an edge slightly below zero, so negative coordinates are clamped to 0;
        // no upper clamp is applied.
        if (cropRect.left < 0) {
            cropRect.left = 0
        }
        if (cropRect.top < 0) {
            cropRect.top = 0
        }
        if (cropRect.right < 0) {
            cropRect.right = 0
        }
        if (cropRect.bottom < 0) {
            cropRect.bottom = 0
        }
        viewModel.cropVideoResult.cropRect = cropRect
    }

}
