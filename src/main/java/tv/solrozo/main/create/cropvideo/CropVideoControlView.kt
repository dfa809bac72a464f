/*
 * A video trim control: a strip of thumbnails with two draggable crop handles, masks that dim the
 * footage outside the selection, a border around the selected range and a draggable playback
 * indicator. Pixels map linearly to seconds using the thumbnail container width and `duration`,
 * measured from each handle's center as captured on the first layout pass. Touch handlers move
 * children by drag offsets, store the new pixel positions and report times through both
 * `ControlView.Callback` (seek begin, seek, seek end) and `CropVideoControlViewCallback` (crop
 * down, move, up). A layout pass must have run and `duration` must be positive before `setCrop` or
 * touch input give meaningful times, since the geometry fields start at -1.
 */
package tv.solrozo.main.create.cropvideo

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.library.ui.Container
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.databinding.CreateCropVideoControlViewBinding
import tv.solrozo.main.ui.video.ControlView

/**
 * Lays its children out by hand on top of ConstraintLayout's placement, so the stored pixel
 * positions below win on every layout pass.
 */
class CropVideoControlView : ConstraintLayout, ControlView {
    override var callback: ControlView.Callback? = null
    /**
     * -1 means unknown; `layoutTimeIndicator` hides the indicator until this is positive, and
     * every pixel/second conversion divides by it.
     */
    override var duration: Double = -1.0
    /**
     * Shortest selection allowed while dragging, turned into pixels by `cropButtonMinDistance`.
     */
    var minCropSeconds: Double = 0.0
    /**
     * Set once, on the first `onLayout`, and never re-measured afterwards.
     */
    var thumbnailContainerWidth = -1
        private set
    var thumbnailContainerHeight = -1
        private set
    /**
     * Handle centers from the first layout: the left one is the pixel for 0 seconds, the right one
     * the pixel for `duration`.
     */
    private var cropLeftButtonOriginCenter = -1
    private var cropRightButtonOriginCenter = -1
    /**
     * -1 keeps the constraint position; set by `setCrop` and drags, then reapplied in `onLayout`
     * so a relayout does not snap the handles back.
     */
    private var cropLeftButtonLeft = -1
    private var cropRightButtonRight = -1
    private var cropButtonActionDownX = 0f
    /**
     * Negative hides the time indicator.
     */
    private var progress = -1.0
    private lateinit var thumbnailContainer: LinearLayout
    private lateinit var cropLeftButton: ConstraintLayout
    private lateinit var cropRightButton: ConstraintLayout
    private lateinit var timeIndicator: ConstraintLayout
    private lateinit var cropLeftMask: View
    private lateinit var cropRightMask: View
    private lateinit var cropRectView: Container
    private var timeIndicatorActionDownX: Float = 0f
    private var thumbnailImageViews: ArrayList<ImageView> = ArrayList()
    /**
     * Example: minCropSeconds 2, duration 10 and width 500 give 100 px between handle centers.
     */
    private val cropButtonMinDistance: Int
        get() {
            return (minCropSeconds / duration * thumbnailContainerWidth).roundToInt()
        }
    var controlViewCallback: CropVideoControlViewCallback? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) {
        val binding =
            CreateCropVideoControlViewBinding.inflate(LayoutInflater.from(context), this)
        thumbnailContainer = binding.thumbnailContainer
        cropLeftButton = binding.cropLeftButton
        cropRightButton = binding.cropRightButton
        timeIndicator = binding.timeIndicator
        cropLeftMask = binding.cropLeftMask
        cropRightMask = binding.cropRightMask
        cropRectView = binding.cropRectView
        // Both handles share one handler, which branches on which view was touched.
        cropLeftButton.setOnTouchListener { view, motionEvent -> onCropButtonTouch(view, motionEvent) }
        cropRightButton.setOnTouchListener { view, motionEvent -> onCropButtonTouch(view, motionEvent) }
        timeIndicator.setOnTouchListener { view, motionEvent -> onTimeIndicatorTouch(view, motionEvent) }
    }

    /**
     * Example: progress 5, duration 10, width 400, indicator width 20 and left origin 30 give a
     * center offset of 200 and a left edge of 200 - 10 + 30 = 220.
     */
    private fun layoutTimeIndicator() {
        if (progress >= 0 && duration > 0) {
            timeIndicator.visibility = VISIBLE
            val centerOffset = (progress / duration * thumbnailContainerWidth).roundToInt()
            val left =
                centerOffset - timeIndicator.width / 2 + cropLeftButtonOriginCenter
            timeIndicator.layout(
                left,
                timeIndicator.top,
                left + timeIndicator.width,
                timeIndicator.bottom,
            )
        } else {
            timeIndicator.visibility = INVISIBLE
        }
    }

    private fun layoutCropLeftButton() {
        if (cropLeftButtonLeft >= 0) {
            cropLeftButton.layout(
                cropLeftButtonLeft,
                cropLeftButton.top,
                cropLeftButtonLeft + cropLeftButton.width,
                cropLeftButton.bottom,
            )
        }
    }

    private fun layoutCropRightButton() {
        if (cropRightButtonRight >= 0) {
            cropRightButton.layout(
                cropRightButtonRight - cropRightButton.width,
                cropRightButton.top,
                cropRightButtonRight,
                cropRightButton.bottom,
            )
        }
    }

    /**
     * Each mask runs from its own outer edge to the center of its handle, so this must follow the
     * handle layout it reads. The crop border spans the gap between the masks, widened by half its
     * border width on each side so the border straddles the mask edges.
     */
    private fun layoutMask() {
        cropLeftMask.layout(
            cropLeftMask.left,
            cropLeftMask.top,
            (cropLeftButton.left + cropLeftButton.right) / 2,
            cropLeftMask.bottom,
        )
        cropRightMask.layout(
            (cropRightButton.right + cropRightButton.left) / 2,
            cropRightMask.top,
            cropRightMask.right,
            cropRightMask.bottom,
        )
        cropRectView.layout(
            cropLeftMask.right - cropRectView.borderWidth / 2,
            cropRectView.top,
            cropRightMask.left + cropRectView.borderWidth / 2,
            cropRectView.bottom,
        )
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // The superclass places children by constraints first; the calls below then override those
        // positions.
        super.onLayout(changed, left, top, right, bottom)
        // Captured only once, so the origins stay at the handles' initial constraint positions
        // even after the handles move.
        if (thumbnailContainerWidth < 0) {
            thumbnailContainerWidth = thumbnailContainer.right - thumbnailContainer.left
            thumbnailContainerHeight = thumbnailContainer.bottom - thumbnailContainer.top
            cropLeftButtonOriginCenter =
                (cropLeftButton.right + cropLeftButton.left) / 2
            cropRightButtonOriginCenter =
                (cropRightButton.left + cropRightButton.right) / 2
        }
        // Handles go first because `layoutMask` reads their bounds.
        layoutCropLeftButton()
        layoutCropRightButton()
        layoutTimeIndicator()
        layoutMask()
    }

    /**
     * Appends `imageCount` equal-weight views that share the container width; calling it again
     * adds more instead of replacing them, and zero or a negative count adds none.
     */
    fun initThumbnailImageViews(imageCount: Int) {
        if (imageCount > 0) {
            var index = 0
            do {
                index++
                val thumbnailImageView = ImageView(context)
                thumbnailImageView.scaleType = ImageView.ScaleType.FIT_XY
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                layoutParams.weight = 1f
                thumbnailContainer.addView(thumbnailImageView, layoutParams)
                thumbnailImageViews.add(thumbnailImageView)
            } while (index < imageCount)
        }
    }

    /**
     * `index` must refer to a view already created by `initThumbnailImageViews`. When the fragment
     * is detached or has no activity, the bitmap is recycled and nothing is loaded; otherwise it
     * is decoded at the view's current size and kept out of Glide's memory cache.
     */
    fun setThumbnailImage(
        fragment: RootScreenFragment,
        bitmap: Bitmap,
        index: Int,
    ) {
        if (fragment.isDetached || fragment.activity == null) {
            bitmap.recycle()
        } else {
            GlideApp.with(fragment)
                .load(bitmap)
                .skipMemoryCache(true)
                .override(
                    thumbnailImageViews[index].width,
                    thumbnailImageViews[index].height,
                )
                .into(thumbnailImageViews[index])
        }
    }

    override fun showLoadingView() {
        controlViewCallback?.showLoadingView(this)
    }

    override fun hideLoadingView() {
        controlViewCallback?.hideLoadingView(this)
    }

    /**
     * Moves the indicator without clamping, so player progress may place it outside the crop
     * range.
     */
    override fun onProgress(seconds: Double) {
        progress = seconds
        layoutTimeIndicator()
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    /**
     * Example: origin 30, width 400, duration 10 and a center of 130 give 100 / 400 × 10 = 2.5 s.
     */
    private fun getStartCenter(leftButtonCenter: Int): Double {
        return (leftButtonCenter - cropLeftButtonOriginCenter) * 1.0 /
            thumbnailContainerWidth * duration
    }

    /**
     * Measured back from the right origin. Example: origin 430, center 390, width 400 and duration
     * 10 give 10 − 40 / 400 × 10 = 9 s.
     */
    private fun getEndCenter(rightButtonCenter: Int): Double {
        return duration -
            (cropRightButtonOriginCenter - rightButtonCenter) * 1.0 /
            thumbnailContainerWidth * duration
    }

    /**
     * Clamps the time to the range between the handles.
     */
    private fun getProgressSecond(position: Int): Double {
        var progressSecond =
            (position - cropLeftButtonOriginCenter) * 1.0 / thumbnailContainerWidth * duration
        val start = getStart()
        val end = getEnd()
        if (progressSecond < start) {
            progressSecond = start
        }
        if (progressSecond > end) {
            progressSecond = end
        }
        return progressSecond
    }

    private fun getStart(): Double {
        return getStartCenter((cropLeftButton.left + cropLeftButton.right) / 2)
    }

    private fun getEnd(): Double {
        return getEndCenter((cropRightButton.left + cropRightButton.right) / 2)
    }

    /**
     * Ignores negative times, an end past `duration`, or an end not after the start;
     * `minCropSeconds` is not checked here.
     */
    fun setCrop(
        start: Double,
        end: Double,
    ) {
        if (start < 0 || end < 0) {
            return
        }
        if (end > duration) {
            return
        }
        if (end <= start) {
            return
        }
        // Example: start 2, duration 10, width 400 and origin 30 put the left handle center at
        // 110, so with a 40 px handle `cropLeftButtonLeft` becomes 90.
        val left = (
            cropLeftButtonOriginCenter.toDouble() +
                thumbnailContainerWidth * start / duration
            ).roundToInt()
        val right = (
            cropRightButtonOriginCenter.toDouble() -
                thumbnailContainerWidth.toDouble() * (duration - end) / duration
            ).roundToInt()
        // The indicator jumps to the new start.
        progress = start
        cropLeftButtonLeft = left - cropLeftButton.width / 2
        cropRightButtonRight = right + cropRightButton.width / 2
        layoutCropLeftButton()
        layoutCropRightButton()
        layoutTimeIndicator()
        layoutMask()
        // Reports as if a drag had ended; the times are read back from the laid-out handles, so
        // rounding can make them differ slightly from the arguments.
        controlViewCallback?.onCropButtonUp(this, getStart(), getEnd())
        callback?.onSeekEnd(this, getStart())
    }

    private fun onCropButtonTouch(
        view: View,
        motionEvent: MotionEvent,
    ): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                cropButtonActionDownX = motionEvent.x
                controlViewCallback?.onCropButtonDown(this, getStart(), getEnd())
                callback?.onSeekBegin(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // `motionEvent.x` is relative to the handle, which is moved by this same delta.
                // Each move event therefore adds only the movement since the previous one.
                val movePosX = (motionEvent.x - cropButtonActionDownX).roundToInt()
                when (view) {
                    cropLeftButton -> {
                        val movedLeft = movePosX + cropLeftButton.left
                        val movedRight = movePosX + cropLeftButton.right
                        val movedCenter = (movedLeft + movedRight) / 2
                        val rightButtonCenter =
                            (cropRightButton.left + cropRightButton.right) / 2
                        // The center must stay strictly right of its origin and more than the
                        // minimum distance left of the right handle; moves that break this are
                        // dropped, leaving the handle where it was.
                        if (movedCenter > cropLeftButtonOriginCenter &&
                            movedCenter + cropButtonMinDistance < rightButtonCenter
                        ) {
                            // Stored so the next `onLayout` keeps the dragged position.
                            cropLeftButtonLeft = movedLeft
                            cropLeftButton.layout(
                                movedLeft,
                                cropLeftButton.top,
                                movedRight,
                                cropLeftButton.bottom,
                            )
                            layoutMask()
                            val start = getStartCenter(movedCenter)
                            controlViewCallback?.onLeftCropButtonMove(
                                this,
                                start,
                            )
                            callback?.onSeek(this, start)
                        }
                    }
                    cropRightButton -> {
                        val movedLeft = movePosX + cropRightButton.left
                        val movedRight = movePosX + cropRightButton.right
                        val movedCenter = (movedLeft + movedRight) / 2
                        val leftButtonCenter =
                            (cropLeftButton.left + cropLeftButton.right) / 2
                        // Mirror of the left rule: the center stays left of its origin and more
                        // than the minimum distance right of the left handle.
                        if (movedCenter < cropRightButtonOriginCenter &&
                            movedCenter > leftButtonCenter + cropButtonMinDistance
                        ) {
                            cropRightButtonRight = movedRight
                            cropRightButton.layout(
                                movedLeft,
                                cropRightButton.top,
                                movedRight,
                                cropRightButton.bottom,
                            )
                            layoutMask()
                            val end = getEndCenter(movedCenter)
                            controlViewCallback?.onRightCropButtonMove(
                                this,
                                end,
                            )
                            callback?.onSeek(this, end)
                        }
                    }
                }
            }
            // Up and cancel both report the final range and seek to the crop start, not to the
            // indicator position.
            MotionEvent.ACTION_UP -> {
                view.performClick()
                layoutMask()
                controlViewCallback?.onCropButtonUp(this, getStart(), getEnd())
                callback?.onSeekEnd(this, getStart())
            }
            MotionEvent.ACTION_CANCEL -> {
                layoutMask()
                controlViewCallback?.onCropButtonUp(this, getStart(), getEnd())
                callback?.onSeekEnd(this, getStart())
            }
        }
        return true
    }

    private fun onTimeIndicatorTouch(
        view: View,
        motionEvent: MotionEvent,
    ): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                timeIndicatorActionDownX = motionEvent.x
                callback?.onSeekBegin(this)
            }
            MotionEvent.ACTION_MOVE -> {
                // The same incremental drag as the handles. Because the indicator is placed from
                // the clamped `progress`, it cannot be dragged outside the crop range.
                val movePosX = (motionEvent.x - timeIndicatorActionDownX).roundToInt()
                val left = timeIndicator.left + movePosX
                val right = timeIndicator.right + movePosX
                val indicatorCenter = (left + right) / 2
                progress = getProgressSecond(indicatorCenter)
                layoutTimeIndicator()
                callback?.onSeek(this, progress)
            }
            // Re-reads and re-clamps the resting position before reporting seek end.
            MotionEvent.ACTION_UP -> {
                view.performClick()
                val indicatorCenter = (timeIndicator.left + timeIndicator.right) / 2
                progress = getProgressSecond(indicatorCenter)
                layoutTimeIndicator()
                callback?.onSeekEnd(this, progress)
            }
            MotionEvent.ACTION_CANCEL -> {
                val indicatorCenter = (timeIndicator.left + timeIndicator.right) / 2
                progress = getProgressSecond(indicatorCenter)
                layoutTimeIndicator()
                callback?.onSeekEnd(this, progress)
            }
        }
        return true
    }
}
