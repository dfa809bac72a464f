/*
 * A video trim timeline: a strip of equal-weight thumbnails with two draggable crop handles, masks
 * over the cut-away parts, a frame around the kept part, and a draggable playhead. Pixel positions
 * map linearly to seconds through the container width and the two handle centers captured on the
 * first layout. Touch handlers move the views directly, report range changes to
 * controlViewCallback and seek start, move and end to callback. onLayout reapplies the stored
 * handle positions, the playhead and the masks. setCropRange and the pixel-to-time math rely on
 * that first layout and on duration being set.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.ui.video.ControlView
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCropVideoControlViewBinding
import kotlin.math.roundToInt

/**
 * The touch listeners set in initView call performClick on ACTION_UP, which is what this lint
 * check looks for.
 */
@SuppressLint("ClickableViewAccessibility")
class CropVideoControlView: ConstraintLayout, ControlView {

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    lateinit var thumbnailContainer: LinearLayout
    lateinit var cropLeftButton: ConstraintLayout
    lateinit var cropRightButton: ConstraintLayout
    lateinit var timeIndicator: ConstraintLayout
    lateinit var cropLeftMask: View
    lateinit var cropRightMask: View
    lateinit var cropRectView: Container
    lateinit var startTimeTextView: AppCompatTextView
    lateinit var endTimeTextView: AppCompatTextView
    /**
     * Receives crop range events, while callback receives the seek events that go with them.
     */
    var controlViewCallback: CropVideoControlViewCallback? = null
    override var callback: ControlView.Callback? = null

    var minCropSeconds: Double = 0.0
    /**
     * A value of zero or below, like the -1 default, keeps the playhead hidden in
     * updateTimeIndicator.
     */
    override var duration: Double = -1.0
    private val thumbnailViews = ArrayList<ImageView>()

    /**
     * Stays -1 until the first onLayout, which uses the negative value to capture the geometry
     * only once.
     */
    var thumbnailContainerWidth: Int = -1
        private set
    var thumbnailContainerHeight: Int = -1
        private set
    /**
     * Centers of the two handles at first layout, which are the pixels for time 0 and for
     * duration.
     */
    private var leftBoundaryX: Int = -1
    private var rightBoundaryX: Int = -1
    /**
     * leftButtonX holds the left handle's left edge and rightButtonX the right handle's right
     * edge; -1 keeps the position from the XML layout.
     */
    private var leftButtonX: Int = -1
    private var rightButtonX: Int = -1
    /**
     * motionEvent.x is relative to the dragged handle, which moves by each delta, so the distance
     * from this start point is the step since the last move.
     */
    private var cropTouchStartX: Float = 0f
    private var currentTime: Double = -1.0
    private var timeTouchStartX: Float = 0f
    /**
     * Minimum crop length in pixels, e.g. 3 s of 60 s over 600 px gives 30 px.
     */
    private val cropButtonMinDistance: Int
        get() = (minCropSeconds / duration * thumbnailContainerWidth).roundToInt()
    private val end: Double
        get() = pixelToEndTime((cropRightButton.left + cropRightButton.right) / 2)
    private val start: Double
        get() = pixelToTime((cropLeftButton.right + cropLeftButton.left) / 2)

    /**
     * super.onLayout puts children back at their constraint positions, so the dragged position is
     * reapplied here.
     */
    fun layoutLeftButton() {
        if (leftButtonX >= 0) {
            cropLeftButton.layout(
                leftButtonX, cropLeftButton.top,
                leftButtonX + cropLeftButton.width, cropLeftButton.bottom
            )
        }
    }

    fun layoutRightButton() {
        if (rightButtonX >= 0) {
            cropRightButton.layout(
                rightButtonX - cropRightButton.width, cropRightButton.top,
                rightButtonX, cropRightButton.bottom
            )
        }
    }

    /**
     * Each mask reaches to its handle's center, and the frame spans the gap between them, widened
     * by half its border on each side.
     */
    fun layoutMasks() {
        cropLeftMask.layout(
            cropLeftMask.left, cropLeftMask.top,
            (cropLeftButton.left + cropLeftButton.right) / 2, cropLeftMask.bottom
        )
        cropRightMask.layout(
            (cropRightButton.right + cropRightButton.left) / 2, cropRightMask.top,
            cropRightMask.right, cropRightMask.bottom
        )
        cropRectView.layout(
            cropLeftMask.right - cropRectView.borderWidth / 2, cropRectView.top,
            cropRightMask.left + cropRectView.borderWidth / 2, cropRectView.bottom
        )
    }

    /**
     * Example: time 15 of 60 s over 600 px, left boundary 40 and width 10 gives x = 150 - 5 + 40 =
     * 185, centering the playhead on pixel 190.
     */
    fun updateTimeIndicator() {
        if (currentTime < 0.0 || duration <= 0.0) {
            timeIndicator.visibility = INVISIBLE
        } else {
            timeIndicator.visibility = VISIBLE
            val timeIndicatorX = (currentTime / duration * thumbnailContainerWidth).roundToInt() - timeIndicator.width / 2 + leftBoundaryX
            timeIndicator.layout(
                timeIndicatorX, timeIndicator.top,
                timeIndicatorX + timeIndicator.width, timeIndicator.bottom
            )
        }
    }

    /**
     * Shared by both handles, which are told apart by identity.
     */
    fun handleCropButtonTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                cropTouchStartX = motionEvent.x
                // The range is reported on touch-down so listeners see the starting state before
                // any move.
                controlViewCallback?.onCropRectChanged(this, start, end)
                callback?.onSeekStart(this)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = (motionEvent.x - cropTouchStartX).roundToInt()
                if (view === cropLeftButton) {
                    val newLeft = cropLeftButton.left + deltaX
                    val newRight = cropLeftButton.right + deltaX
                    val newCenter = (newLeft + newRight) / 2
                    val rightCenter = (cropRightButton.left + cropRightButton.right) / 2
                    // A move that would pass the left boundary or come within the minimum distance
                    // of the right handle is ignored, not clamped, so the handle stays at its last
                    // valid spot.
                    if (newCenter > leftBoundaryX && newCenter + cropButtonMinDistance < rightCenter) {
                        leftButtonX = newLeft
                        cropLeftButton.layout(
                            leftButtonX,
                            cropLeftButton.top,
                            newRight,
                            cropLeftButton.bottom
                        )
                        layoutMasks()
                        val newStartTime = pixelToTime(newCenter)
                        controlViewCallback?.onCropStartChanged(this, newStartTime)
                        callback?.onSeek(this, newStartTime)
                    }
                } else if (view === cropRightButton) {
                    val newLeft = cropRightButton.left + deltaX
                    val newRight = cropRightButton.right + deltaX
                    val newCenter = (newLeft + newRight) / 2
                    val leftCenter = (cropLeftButton.left + cropLeftButton.right) / 2
                    if (newCenter < rightBoundaryX && newCenter > leftCenter + cropButtonMinDistance) {
                        // Stores the right edge, as layoutRightButton expects.
                        rightButtonX = newRight
                        cropRightButton.layout(
                            newLeft,
                            cropRightButton.top,
                            newRight,
                            cropRightButton.bottom
                        )
                        layoutMasks()
                        // Measured from the right boundary, so a center on rightBoundaryX gives
                        // exactly duration.
                        val newEndTime = pixelToEndTime(newCenter)
                        controlViewCallback?.onCropEndChanged(this, newEndTime)
                        callback?.onSeek(this, newEndTime)
                    }
                }

                return true
            }
            // Cancel finishes like a release, so listeners always get a final range; the seek end
            // goes to the crop start.
            MotionEvent.ACTION_CANCEL -> {
                layoutMasks()
                controlViewCallback?.onCropRectChangeFinished(this, start, end)
                callback?.onSeekEnd(this, start)
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Performing the click on release is what keeps the accessibility lint check
                // satisfied.
                view.performClick()
                layoutMasks()
                controlViewCallback?.onCropRectChangeFinished(this, start, end)
                callback?.onSeekEnd(this, start)
                return true
            }
            else -> return true
        }
    }

    /**
     * Dragging moves the playhead center by the finger delta, held inside the crop range.
     */
    fun handleTimeIndicatorTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                timeTouchStartX = motionEvent.x
                callback?.onSeekStart(this)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = (motionEvent.x - timeTouchStartX).roundToInt()
                // Both edges are shifted by deltaX, so the center moves by deltaX before it turns
                // into a clamped time.
                currentTime = pixelToClampedTime((timeIndicator.left + deltaX + timeIndicator.right + deltaX) / 2)
                updateTimeIndicator()
                callback?.onSeek(this, currentTime)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // On release or cancel the time is read back from the playhead's current center,
                // so the final seek matches its drawn spot.
                currentTime = pixelToClampedTime((timeIndicator.left + timeIndicator.right) / 2)
                updateTimeIndicator()
                callback?.onSeekEnd(this, currentTime)
                return true
            }
            MotionEvent.ACTION_UP -> {
                view.performClick()
                currentTime = pixelToClampedTime((timeIndicator.left + timeIndicator.right) / 2)
                updateTimeIndicator()
                callback?.onSeekEnd(this, currentTime)
                return true
            }
            else -> return true
        }
    }

    /**
     * Example: left boundary 40, width 600 and 60 s, so pixel 340 gives 300 / 600 * 60 = 30 s.
     */
    fun pixelToTime(pixelX: Int): Double {
        return (pixelX - leftBoundaryX) * 1.0 / thumbnailContainerWidth * duration
    }

    /**
     * Example: right boundary 640, width 600 and 60 s, so pixel 580 gives 60 - 60 / 600 * 60 = 54
     * s.
     */
    fun pixelToEndTime(pixelX: Int): Double {
        return duration - (rightBoundaryX - pixelX) * 1.0 / thumbnailContainerWidth * duration
    }

    // Keeps the resulting time within the current crop range
    fun pixelToClampedTime(pixelX: Int): Double {
        // The start and end getters read the handle positions, so each is read once into a local
        // before the clamp.
        val timeInPixel = (pixelX - leftBoundaryX) * 1.0 / thumbnailContainerWidth * duration
        val start = this.start
        val end = this.end
        return if (timeInPixel < start) start else if (timeInPixel > end) end else timeInPixel
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as parent attaches the inflated children straight to this layout.
        val binding = SolrozoCreateCropVideoControlViewBinding.inflate(LayoutInflater.from(context), this)
        thumbnailContainer = binding.thumbnailContainer
        cropLeftButton = binding.cropLeftButton
        cropRightButton = binding.cropRightButton
        timeIndicator = binding.timeIndicator
        cropLeftMask = binding.cropLeftMask
        cropRightMask = binding.cropRightMask
        cropRectView = binding.cropRectView
        startTimeTextView = binding.startTimeTextView
        endTimeTextView = binding.endTimeTextView

        cropLeftButton.setOnTouchListener { view, motionEvent -> handleCropButtonTouch(view, motionEvent) }
        cropRightButton.setOnTouchListener { view, motionEvent -> handleCropButtonTouch(view, motionEvent) }
        timeIndicator.setOnTouchListener { view, motionEvent -> handleTimeIndicatorTouch(view, motionEvent) }
    }

    /**
     * Each call adds more views and never clears, so indexes used by loadThumbnail follow the
     * order of creation across all calls.
     */
    fun addThumbnails(count: Int) {
        for (i in 0 until count) {
            val thumbnailView = ImageView(context)
            thumbnailView.scaleType = ImageView.ScaleType.FIT_XY
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Equal weights give every thumbnail the same share of the container.
            layoutParams.weight = 1f
            thumbnailContainer.addView(thumbnailView, layoutParams)
            thumbnailViews.add(thumbnailView)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Later size changes keep the first width and boundaries, so all time math uses the first
        // layout's geometry.
        if (thumbnailContainerWidth < 0) {
            thumbnailContainerWidth = thumbnailContainer.right - thumbnailContainer.left
            thumbnailContainerHeight = thumbnailContainer.bottom - thumbnailContainer.top
            leftBoundaryX = (cropLeftButton.right + cropLeftButton.left) / 2
            rightBoundaryX = (cropRightButton.left + cropRightButton.right) / 2
        }
        layoutLeftButton()
        layoutRightButton()
        updateTimeIndicator()
        layoutMasks()
    }

    /**
     * Only the label changes; the handles are moved by setCropRange.
     */
    fun setStartTime(startTime: Double) {
        startTimeTextView.text = formatDuration(startTime)
    }

    fun setEndTime(endTime: Double) {
        endTimeTextView.text = formatDuration(endTime)
    }

    /**
     * Hidden by updateTimeIndicator while the time is negative or the duration is not positive.
     */
    override fun setCurrentTime(time: Double) {
        currentTime = time
        updateTimeIndicator()
    }

    /**
     * Loading state is passed on to controlViewCallback as shown or hidden.
     */
    override fun showLoading() {
        controlViewCallback?.onControlViewShown(this)
    }

    override fun hideLoading() {
        controlViewCallback?.onControlViewHidden(this)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {

    }

    override fun reset() {
        super.reset()
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * Ranges with a negative time, an end past duration or an end not after the start are dropped
     * with no change.
     */
    fun setCropRange(startTime: Double, endTime: Double) {
        if (
            startTime < 0.0 || endTime < 0.0 ||
            endTime > duration ||
            endTime <= startTime
        ) return
        // Example: left boundary 40, width 600, 60 s and start 6 give 40 + 60 = 100; right
        // boundary 640 and end 54 give 640 - 60 = 580.
        val newLeftBoundaryX = (leftBoundaryX + thumbnailContainerWidth * startTime / duration).roundToInt()
        val newRightBoundaryX = (rightBoundaryX - thumbnailContainerWidth * (duration - endTime) / duration).roundToInt()
        currentTime = startTime
        // Half a handle width is taken off or added so each handle's center lands on its computed
        // pixel.
        this.leftButtonX = newLeftBoundaryX - cropLeftButton.width / 2
        this.rightButtonX = newRightBoundaryX + cropRightButton.width / 2
        layoutLeftButton()
        layoutRightButton()
        updateTimeIndicator()
        layoutMasks()
        // Listeners get the same finish and seek-end events as after a drag, with the playhead
        // placed at the new start.
        controlViewCallback?.onCropRectChangeFinished(this, start, end)
        callback?.onSeekEnd(this, start)
    }

    /**
     * If the fragment is detached or has no activity, the bitmap is recycled rather than shown;
     * otherwise Glide loads it at the target view's size, skipping the memory cache.
     */
    fun loadThumbnail(fragment: RootScreenFragment, bitmap: Bitmap, index: Int) {
        if (fragment.isDetached || fragment.activity == null) bitmap.recycle()
        else {
            fragment
                .glideWithFragment()
                .load(bitmap)
                .skipMemoryCache(true)
                .override(
                    thumbnailViews[index].width,
                    thumbnailViews[index].height
                )
                .into(thumbnailViews[index])
        }
    }
}
