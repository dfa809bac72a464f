/*
 * Drives a video crop screen by keeping a CropVideoResult in the view model that holds the trim
 * range, rotation and crop rectangle. onVideoSizeChanged must run before the crop rectangle can be
 * dragged or saved, because it sets x, y, scaledWidth, scaledHeight and scale. dragCropRect reads
 * those values to clamp a drag, and saveCropRect uses them to map the view rectangle back to video
 * pixels. loadFrames reads the duration and thumbnails on a worker thread, using
 * MediaMetadataRetriever or FFMpegVideoDecoder, and hands results back through runWhenReady.
 * Rotation, trim length and collected state are posted to the view model's state holders.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.os.Bundle
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.work.SceneManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class CropVideoPresenter : BasePresenter<CropVideoArguments, CropVideoViewModel>() {
    /**
     * Video length in seconds; -1.0 until known, and loadFrames replaces it with the measured
     * length.
     */
    var duration: Double = -1.0
    /**
     * x and y are the width and height of the view that renders the video, as passed to
     * onVideoSizeChanged.
     */
    var x: Int = 0
    var y: Int = 0
    /**
     * Size of the video once fitted inside the view with its aspect ratio kept; one of the two
     * equals the matching view size.
     */
    var scaledWidth: Int = 0
    var scaledHeight: Int = 0
    /**
     * Video pixels per view pixel, used to map the crop rect between view and video coordinates;
     * stays 0 until a crop rect has been built.
     */
    var scale: Float = 0f

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // 初始化作品数据
        viewModel.cropVideoResult = CropVideoResult(
            viewModel.arguments.videoInfo,
            viewModel.arguments.cropInfo ?: CropVideoArgumentsCropInfo(duration = viewModel.arguments.videoInfo.duration),
            viewModel.arguments.materialInfo,
            viewModel.arguments.userData
        ).also {
            // The initial result is published right away, before any rotation, trim or crop edit.
            publishResult(it)
        }
        // 初始化截取时长
        duration = viewModel.arguments.videoInfo.duration
        // 初始化旋转
        viewModel.intState.postValue(viewModel.arguments.cropInfo?.rotate ?: 0)

        // The scene's own collected flag is only the default for SceneManager.isCollected, and the
        // state is posted only for a scene that findSceneToCollect returns.
        val scene = findSceneToCollect()
        if (scene != null) {
            viewModel.booleanState.postValue(
                SceneManager.isCollected(
                    sceneId = scene.id,
                    defaultIsCollected = scene.collected
                )
            )
        }
    }

    fun rotate() {
        // Steps the rotation through 0, 1, 2 and 3 quarter turns, then back to 0; odd values swap
        // width and height in onVideoSizeChanged.
        viewModel.cropVideoResult.cropInfo.rotate = (viewModel.cropVideoResult.cropInfo.rotate + 1) % 4
        viewModel.intState.postValue(viewModel.cropVideoResult.cropInfo.rotate)
    }

    fun collectScene() {
        val scene = viewModel.arguments.scene ?: return
        // The collect call receives the scene's current collected flag; the state it returns is
        // posted, then announced with a CropVideoCollectEvent.
        launchWithLoading {
            val collected = SceneManager.collectSuspend(scene.id, scene.collected)
            viewModel.booleanState.postValue(collected)
            EventBus.getDefault().post(CropVideoCollectEvent())
        }
    }

    // Only a scene of another user can be collected
    fun findSceneToCollect(): CropVideoArgumentsScene? {
        val scene = viewModel.arguments.scene
        return scene.takeIf {
            AccountManager.isLoggedIn && it?.user != null && AccountManager.accountData?.id != it.user.id
        }
    }

    // Moves the crop rect, keeping it inside the rendered video area
    fun dragCropRect(offsetX: Int, offsetY: Int) {
        // There is nothing to drag when onVideoSizeChanged built no crop rect, such as when the
        // video already matches the ratio.
        if (viewModel.cropRect == null) {
            return
        }
        val min: Int
        val max: Int
        if (viewModel.dragOrientation == CropRectDragOrientation.VERTICAL) {
            // min is the letterbox band above the fitted video and max is its bottom edge. With y
            // 1000 and scaledHeight 600 they are 200 and 800, so a drag of -300 from top 250 is
            // cut to -50.
            min = (y - scaledHeight) / 2
            max = y - min
            var dy: Int = offsetY
            if(viewModel.cropRect!!.top + dy < min) {
                dy = min - viewModel.cropRect!!.top
            }else if(viewModel.cropRect!!.bottom + dy > max) {
                dy = max - viewModel.cropRect!!.bottom
            }
            // Top and bottom move by the same dy, so the height never changes; offsetX is ignored
            // in this orientation.
            viewModel.cropRect?.top = viewModel.cropRect!!.top + dy
            viewModel.cropRect?.bottom = viewModel.cropRect!!.bottom + dy
        }else if(viewModel.dragOrientation == CropRectDragOrientation.HORIZONTAL) {
            // Applies the same clamp on the horizontal axis, against the bands left and right of
            // the fitted video.
            min = (x - scaledWidth) / 2
            max = x - min
            var dx: Int = offsetX
            if(viewModel.cropRect!!.left + dx < min) {
                dx = min - viewModel.cropRect!!.left
            }else if(viewModel.cropRect!!.right + dx > max) {
                dx = max - viewModel.cropRect!!.right
            }
            viewModel.cropRect?.left = viewModel.cropRect!!.left + dx
            viewModel.cropRect?.right = viewModel.cropRect!!.right + dx
        }
        // The event counter is bumped even when the rect did not move.
        viewModel.event.increment()
    }

    // Converts the on-screen crop rect into video pixel coordinates
    fun saveCropRect() {
        if (viewModel.cropRect == null) {
            viewModel.cropVideoResult.cropInfo.rect = null
        } else {
            // Subtracts the band offset, then multiplies by scale. With a view 1080 wide,
            // scaledWidth 720 and a video 1920 wide, the offset is 180 and scale is about 2.667,
            // so a left edge at 300 becomes 320.
            val rect = CropVideoArgumentsCropInfoRect(
                ((viewModel.cropRect!!.left - (x - scaledWidth) / 2.0f) * scale).roundToInt(),
                ((viewModel.cropRect!!.top - (y - scaledHeight) / 2.0f) * scale).roundToInt(),
                ((viewModel.cropRect!!.right - (x - scaledWidth) / 2.0f) * scale).roundToInt(),
                ((viewModel.cropRect!!.bottom - (y - scaledHeight) / 2.0f) * scale).roundToInt()
            )
            // Edges that come out below 0 are raised to 0.
            if (rect.left < 0) rect.left = 0
            if (rect.top < 0) rect.top = 0
            if (rect.right < 0) rect.right = 0
            if (rect.bottom < 0) rect.bottom = 0
            viewModel.cropVideoResult.cropInfo.rect = rect
        }
    }

    fun onVideoSizeChanged(x: Int, y: Int, w: Int, h: Int, rotation: Int) {
        // Any earlier crop rect is dropped, so each size change rebuilds it from the arguments.
        viewModel.cropRect = null
        viewModel.cropVideoResult.videoInfo.width = w
        viewModel.cropVideoResult.videoInfo.height = h
        this.x = x
        this.y = y
        val ratio = viewModel.arguments.cropRatio
        // With no ratio to enforce or no size yet, cropRect stays null, so saveCropRect stores no
        // rect; the view is still signalled.
        if(ratio == 0.0 || x == 0 || y == 0 || w == 0 || h == 0) {
            viewModel.event.increment()
            return
        }
        var videoRatio = w * 1.0 / h
        // An odd quarter turn swaps the shown width and height, so the ratio is inverted.
        if(rotation % 2 != 0) {
            videoRatio = 1.0 / videoRatio
        }
        val multiple = videoRatio / ratio
        // Within 10% of the target ratio no crop rect is offered; a 1920x1080 video against a 16:9
        // target gives a multiple of 1.0.
        if(multiple > 0.9 && multiple < 1.1) {
            viewModel.event.increment()
            return
        }
        val renderRatio = x * 1.0 / y
        val renderRect: Rect
        scaledWidth = x
        scaledHeight = y
        // If the view is relatively narrower than the video, the width fills and the height
        // shrinks; otherwise the height fills. A 1080x1920 view with a 1920x1080 video gives
        // scaledHeight 608 and a render rect from y 656 to 1264.
        if(renderRatio < videoRatio) {
            scaledHeight = (x / videoRatio).roundToInt()
            val top = (y - scaledHeight) / 2
            val bottom = (y + scaledHeight) / 2
            renderRect = Rect(0, top, x, bottom)
        }else {
            scaledWidth = Math.round(y * videoRatio).toInt()
            val left = (x - scaledWidth) / 2
            val right = (x + scaledWidth) / 2
            renderRect = Rect(left, 0, right, y)
        }
        // The shown width is compared with the video dimension that lands horizontally on screen,
        // which is the height after an odd rotation.
        scale = if(rotation % 2 != 0) {
            h * 1.0f / scaledWidth
        }else {
            w * 1.0f / scaledWidth
        }
        // Here the video is taller than the target, so the crop spans the full fitted width, its
        // height is scaledWidth / ratio, and it moves only up and down.
        if(videoRatio < ratio) { // 可以调节上下
            val cropHeight = Math.round(scaledWidth / ratio).toInt()
            val rectInfo = viewModel.arguments.cropInfo?.rect
            // A saved rect in video pixels is mapped back to the view by dividing by scale and
            // offsetting by the render rect origin. If it is wider or taller than the render rect,
            // the centred default is used instead.
            if(rectInfo != null) {
                val waitRect = Rect(
                    renderRect.left + (rectInfo.left / scale).roundToInt(),
                    renderRect.top + (rectInfo.top / scale).roundToInt(),
                    renderRect.left + (rectInfo.right / scale).roundToInt(),
                    renderRect.top + (rectInfo.bottom / scale).roundToInt()
                )
                if(waitRect.width() > renderRect.width()
                    || waitRect.height() > renderRect.height()) {
                    viewModel.cropRect = Rect(
                        renderRect.left,
                        renderRect.top + (scaledHeight - cropHeight) / 2,
                        renderRect.left + scaledWidth,
                        renderRect.top + (scaledHeight + cropHeight) / 2,
                    )
                }else {
                    viewModel.cropRect = waitRect
                }
            }else {
                viewModel.cropRect = Rect(
                    renderRect.left,
                    renderRect.top + (scaledHeight - cropHeight) / 2,
                    renderRect.left + scaledWidth,
                    renderRect.top + (scaledHeight + cropHeight) / 2,
                )
            }
            viewModel.dragOrientation = CropRectDragOrientation.VERTICAL
        }else { // 只能调节左右
            // Here the video is wider than the target, so the crop takes the full fitted height,
            // its width is scaledHeight * ratio, and it drags horizontally only. For the 608-high
            // example and ratio 1.0, the rect runs from x 236 to 844.
            val cropWidth = Math.round(scaledHeight * ratio).toInt()
            val rectInfo = viewModel.arguments.cropInfo?.rect
            // Restores a saved rect with the same size check as the vertical case.
            if(rectInfo != null) {
                val waitRect = Rect(
                    renderRect.left + (rectInfo.left / scale).roundToInt(),
                    renderRect.top + (rectInfo.top / scale).roundToInt(),
                    renderRect.left + (rectInfo.right / scale).roundToInt(),
                    renderRect.top + (rectInfo.bottom / scale).roundToInt()
                )
                if(waitRect.width() > renderRect.width()
                    || waitRect.height() > renderRect.height()) {
                    viewModel.cropRect = Rect(
                        renderRect.left + (scaledWidth - cropWidth) / 2,
                        renderRect.top,
                        renderRect.left + (scaledWidth + cropWidth) / 2,
                        renderRect.top + scaledHeight
                    )
                }else {
                    viewModel.cropRect = waitRect
                }
            }else {
                viewModel.cropRect = Rect(
                    renderRect.left + (scaledWidth - cropWidth) / 2,
                    renderRect.top,
                    renderRect.left + (scaledWidth + cropWidth) / 2,
                    renderRect.top + scaledHeight
                )
            }
            viewModel.dragOrientation = CropRectDragOrientation.HORIZONTAL
        }
        viewModel.event.increment()
    }

    fun loadFrames(callback: (Int, Bitmap) -> Unit, durationUpdateCallback: (Result<Double, Throwable>) -> Unit) {
        // The loading indicator is hidden by whichever notify function runs: the duration one on
        // success, or the error one.
        showLoading()
        BaseApplication.instance.threadPoolExecutor.execute {
            try {
                val videoUri = viewModel.arguments.videoInfo.uri
                // Content URIs go through MediaMetadataRetriever; any other URI is opened by its
                // path with FFMpegVideoDecoder.
                if(videoUri.isContentUri) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, videoUri)
                        // The duration metadata is in milliseconds and is converted to seconds;
                        // when it is missing, duration stays -1.0.
                        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()?.let { it / 1000.0 } ?: -1.0
                        viewModel.cropVideoResult.videoInfo.duration = duration
                        // The duration callback is queued before any thumbnail is decoded.
                        runWhenReady { notifyDurationReady(this@CropVideoPresenter, durationUpdateCallback) }
                        val fragment = requireFragment() as CropVideoFragment
                        val size = fragment.thumbnailSize
                        // Frame i is taken at duration / count * i seconds, converted to
                        // microseconds for the retriever; 10 s and 10 thumbnails put frame 3 at
                        // 3,000,000.
                        for (i in 0 until fragment.thumbnailCount) {
                            var bitmap: Bitmap?
                            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O_MR1) {
                                bitmap = retriever.getFrameAtTime((duration / fragment.thumbnailCount * i * 1000 * 1000).roundToLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                if(bitmap != null) {
                                    val scaledBitmap = ImageUtils.scaleExact(bitmap, size.width, size.height)
                                    if(scaledBitmap != bitmap) {
                                        bitmap.recycle()
                                        bitmap = scaledBitmap
                                    }
                                }
                            }else {
                                bitmap = retriever.getScaledFrameAtTime((duration / fragment.thumbnailCount * i * 1000 * 1000).roundToLong(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC, size.width, size.height)
                            }
                            if(bitmap != null) {
                                // A null frame is skipped, leaving that thumbnail index without a
                                // callback.
                                runWhenReady { deliverScaledFrame(callback, i, bitmap) }
                            }
                        }
                    } finally {
                        // Released in finally, so the retriever is freed even if a frame call
                        // throws.
                        retriever.release()
                    }
                }else {
                    val decoder = FFMpegVideoDecoder().init(videoUri.path ?: "")
                    try {
                        decoder.prepare()
                        duration = decoder.videoDuration.seconds
                        viewModel.cropVideoResult.videoInfo.duration = duration
                        runWhenReady { notifyDecoderDurationReady(this@CropVideoPresenter, durationUpdateCallback) }
                        val fragment = requireFragment() as CropVideoFragment
                        val size = fragment.thumbnailSize
                        for (i in 0 until fragment.thumbnailCount) {
                            // The decoder seeks in seconds, then reads the next frame after that
                            // point.
                            decoder.seekToClosestSync((duration / fragment.thumbnailCount * i))
                            val frame = decoder.nextFrame
                            if (frame != null) {
                                frame.image?.let {
                                    val bitmap = ImageUtils.scaleExact(it, size.width, size.height)
                                    // The decoded image is recycled once a scaled copy exists, and
                                    // the native frame is destroyed in either case.
                                    if(bitmap != it) it.recycle()
                                    runWhenReady { deliverFrame(callback, i, bitmap) }
                                }
                                frame.__destroy__()
                            }
                        }
                    } finally {
                        // The decoder is stopped and destroyed even when prepare or a seek throws.
                        decoder.stop()
                        decoder.__destroy__()
                    }
                }
            }catch (error: Throwable) {
                error.printStackTrace()
                // On any failure the trim span is recomputed from the stored start and end, then
                // the error result is delivered.
                updateCropTime(null, null)
                runWhenReady { notifyExtractionError(this@CropVideoPresenter, durationUpdateCallback) }
            }
        }
    }

    fun updateCropTime(start: Double?, end: Double?) {
        // A null argument keeps the stored value, so updateCropTime(null, null) only recomputes
        // the span.
        if(start != null) viewModel.cropVideoResult.cropInfo.start = start
        if(end != null) viewModel.cropVideoResult.cropInfo.end = end
        val duration = viewModel.cropVideoResult.cropInfo.end - viewModel.cropVideoResult.cropInfo.start
        // Only a positive span is stored and posted: start 2.0 and end 7.5 give 5.5, while an end
        // at or before the start keeps the previous duration.
        if(duration > 0) {
            viewModel.cropVideoResult.cropInfo.duration = duration
            viewModel.doubleState.postValue(duration)
        }
    }

    companion object {
        /**
         * Recomputes the span and reports the duration read from the retriever as a success
         * result.
         */
        private fun notifyDurationReady(
            presenter: CropVideoPresenter,
            durationUpdateCallback: (Result<Double, Throwable>) -> Unit,
        ) {
            presenter.updateCropTime(null, null)
            presenter.hideLoading()
            durationUpdateCallback(Result(presenter.duration))
        }

        /**
         * The presenter does not recycle bitmaps it delivers to the callback.
         */
        private fun deliverScaledFrame(
            callback: (Int, Bitmap) -> Unit,
            index: Int,
            bitmap: Bitmap,
        ) {
            callback(index, bitmap)
        }

        /**
         * Runs the same steps as notifyDurationReady, for a duration read by the decoder.
         */
        private fun notifyDecoderDurationReady(
            presenter: CropVideoPresenter,
            durationUpdateCallback: (Result<Double, Throwable>) -> Unit,
        ) {
            presenter.updateCropTime(null, null)
            presenter.hideLoading()
            durationUpdateCallback(Result(presenter.duration))
        }

        /**
         * Delivers a decoder thumbnail together with its index.
         */
        private fun deliverFrame(
            callback: (Int, Bitmap) -> Unit,
            index: Int,
            bitmap: Bitmap,
        ) {
            callback(index, bitmap)
        }

        /**
         * The error result carries a new BusinessException rather than the caught throwable.
         */
        private fun notifyExtractionError(
            presenter: CropVideoPresenter,
            durationUpdateCallback: (Result<Double, Throwable>) -> Unit,
        ) {
            presenter.hideLoading()
            durationUpdateCallback(Result(BusinessException()))
        }
    }

}
