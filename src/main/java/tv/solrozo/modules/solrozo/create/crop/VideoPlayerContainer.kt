/*
 * Inflates a crop frame and two mask views into this ConstraintLayout, sends drag offsets from the
 * frame to a callback, and positions all three views from a stored rectangle. A move on the frame
 * reports its offset from the touch-down point through onPlayerSizeChanged, and a release or
 * cancel reports onPlayerReady. The owner passes a rectangle and orientation to updateCropRect,
 * which stores them and requests layout. onLayout then places the frame and the masks in this
 * container's coordinates.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateCropVideoPlayerContainerBinding

/**
 * 播放器容器：显示可拖动的裁剪框，并按拖动方向在裁剪框两侧布局遮罩层
 */
class VideoPlayerContainer : ConstraintLayout {

    private lateinit var cropRectView: View
    private lateinit var firstMaskView: View
    private lateinit var lastMaskView: View

    var callback: VideoPlayerContainerCallback? = null

    private var cropRect: Rect? = null
    private var dragOrientation: CropRectDragOrientation = CropRectDragOrientation.NONE

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Touch-down point in the frame's own coordinates. Each move is measured from this point, not
     * from the previous move event.
     */
    private var downX = 0f

    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(context: Context) {
        val binding = SolrozoCreateCropVideoPlayerContainerBinding.inflate(LayoutInflater.from(context), this)
        cropRectView = binding.cropRectView
        firstMaskView = binding.firstMaskView
        lastMaskView = binding.lastMaskView
        cropRectView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Example: a touch down at x=10 and a move to x=25.6 gives deltaX=16 after
                    // rounding.
                    val deltaX = Math.round(event.x - downX)
                    val deltaY = Math.round(event.y - downY)
                    callback?.onPlayerSizeChanged(this, deltaX, deltaY)
                }
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    callback?.onPlayerReady(this)
                }
                MotionEvent.ACTION_CANCEL -> {
                    callback?.onPlayerReady(this)
                }
            }
            // Returns true for every action, including ACTION_DOWN, so the frame takes the whole
            // gesture and receives the later MOVE and UP events.
            true
        }
    }

    /**
     * Puts the frame and masks above the other children in drawing order, with the masks raised
     * last.
     */
    internal fun bringViewsToFront() {
        cropRectView.bringToFront()
        firstMaskView.bringToFront()
        lastMaskView.bringToFront()
    }

    internal fun hideViews() {
        cropRectView.visibility = View.GONE
        firstMaskView.visibility = View.GONE
        lastMaskView.visibility = View.GONE
    }

    /**
     * A null rect collapses the frame and both masks to zero size on the next layout pass.
     */
    internal fun updateCropRect(cropRect: Rect?, dragOrientation: CropRectDragOrientation) {
        this.cropRect = cropRect
        this.dragOrientation = dragOrientation
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // ConstraintLayout places the children first, and the frame and mask bounds are then set
        // by hand over that result.
        super.onLayout(changed, left, top, right, bottom)
        val rect = cropRect
        if (rect == null) {
            cropRectView.layout(0, 0, 0, 0)
            firstMaskView.layout(0, 0, 0, 0)
            lastMaskView.layout(0, 0, 0, 0)
        } else {
            cropRectView.layout(rect.left, rect.top, rect.right, rect.bottom)
            when (dragOrientation) {
                CropRectDragOrientation.HORIZONTAL -> {
                    firstMaskView.visibility = View.VISIBLE
                    lastMaskView.visibility = View.VISIBLE
                    firstMaskView.layout(0, rect.top, rect.left, rect.bottom)
                    // right - left is the container width, because child bounds are relative to
                    // the parent. Example: with width 1080 and a rect from 200 to 800, the masks
                    // cover 0 to 200 and 800 to 1080.
                    lastMaskView.layout(rect.right, rect.top, (right - left), rect.bottom)
                }
                CropRectDragOrientation.VERTICAL -> {
                    firstMaskView.visibility = View.VISIBLE
                    lastMaskView.visibility = View.VISIBLE
                    firstMaskView.layout(rect.left, 0, rect.right, rect.top)
                    // In the vertical case the masks sit above and below the rect, and bottom -
                    // top is the container height.
                    lastMaskView.layout(rect.left, rect.bottom, rect.right, (bottom - top))
                }
                else -> {
                    // With no drag orientation the masks are hidden but keep the bounds from their
                    // last layout.
                    firstMaskView.visibility = View.INVISIBLE
                    lastMaskView.visibility = View.INVISIBLE
                }
            }
        }
    }

}
