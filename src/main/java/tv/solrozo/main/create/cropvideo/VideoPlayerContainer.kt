/*
 * Draws a crop box over a video and turns finger drags on it into pixel offsets reported to a
 * callback. The owner moves the box by passing a new rectangle and drag orientation to
 * setCropRect, which requests a layout. onLayout then places the box and the two dimming masks
 * beside it along the drag axis. With no rectangle, all three views collapse to zero size.
 */
package tv.solrozo.main.create.cropvideo

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.main.create.databinding.CreateCropVideoPlayerContainerBinding

class VideoPlayerContainer : ConstraintLayout {

    var callback: VideoPlayerContainerCallback? = null

    private lateinit var cropRectView: View
    private lateinit var firstMaskView: View
    private lateinit var lastMaskView: View

    /**
     * 裁剪框位置
     */
    private var cropRect: Rect? = null

    private var cropRectDragOrientation = CropRectDragOrientation.NONE

    private var cropRectActionDownX: Float = 0f
    private var cropRectActionDownY: Float = 0f

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    // This constructor is used by LayoutInflater
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val binding = CreateCropVideoPlayerContainerBinding.inflate(LayoutInflater.from(context), this)
        cropRectView = binding.cropRectView
        firstMaskView = binding.firstMaskView
        lastMaskView = binding.lastMaskView

        cropRectView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    cropRectActionDownX = event.x
                    cropRectActionDownY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Offsets are cumulative since the down event and rounded to whole pixels,
                    // e.g. down at x 10.0 and move at x 25.4 give dx 15.
                    val dx = Math.round(event.x - cropRectActionDownX)
                    val dy = Math.round(event.y - cropRectActionDownY)
                    callback?.onDragCropRect(this, dx, dy)
                }
                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    callback?.onDragCropRectFinished(this)
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancelled gesture is reported as finished too, just without a click.
                    callback?.onDragCropRectFinished(this)
                }
            }
            // Returning true consumes every event, which keeps MOVE and UP arriving after DOWN.
            true
        }
    }

    fun setCropRect(cropRect: Rect?, cropRectDragOrientation: CropRectDragOrientation) {
        this.cropRect = cropRect
        this.cropRectDragOrientation = cropRectDragOrientation
        // Positions are applied only in onLayout, so a new rectangle takes effect after this
        // layout pass.
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children are first placed by their constraints; the explicit layout calls below then
        // override the three overlay views.
        super.onLayout(changed, left, top, right, bottom)

        val cropRect = this.cropRect
        if (cropRect != null) {
            cropRectView.layout(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom)
            when (cropRectDragOrientation) {
                CropRectDragOrientation.HORIZONTAL -> {
                    firstMaskView.visibility = View.VISIBLE
                    lastMaskView.visibility = View.VISIBLE

                    firstMaskView.layout(0, cropRect.top, cropRect.left, cropRect.bottom)
                    // right - left is this container's width, so with width 1080 and a box from
                    // 200 to 800 the masks cover 0 to 200 and 800 to 1080.
                    lastMaskView.layout(cropRect.right, cropRect.top, right - left, cropRect.bottom)
                }
                CropRectDragOrientation.VERTICAL -> {
                    firstMaskView.visibility = View.VISIBLE
                    lastMaskView.visibility = View.VISIBLE

                    firstMaskView.layout(cropRect.left, 0, cropRect.right, cropRect.top)
                    lastMaskView.layout(cropRect.left, cropRect.bottom, cropRect.right, bottom - top)
                }
                else -> {
                    // Masks are hidden, but the crop box still takes the given rectangle.
                    firstMaskView.visibility = View.INVISIBLE
                    lastMaskView.visibility = View.INVISIBLE
                }
            }
        } else {
            // Mask visibility is left as it was; zero size alone hides them.
            cropRectView.layout(0, 0, 0, 0)
            firstMaskView.layout(0, 0, 0, 0)
            lastMaskView.layout(0, 0, 0, 0)
        }
    }

    fun bringSubviewToFront() {
        // Later calls end up higher, so the masks sit above the crop box and all three above the
        // other children.
        cropRectView.bringToFront()
        firstMaskView.bringToFront()
        lastMaskView.bringToFront()
    }
}
