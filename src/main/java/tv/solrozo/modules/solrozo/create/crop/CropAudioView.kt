/*
 * Draws an audio crop bar: a dark rounded track across the padded content width, a white-bordered
 * gradient selection between two pixel edges, and a handle bitmap at each edge. Callers set the
 * duration, the crop limits and the start and end seconds. onSizeChanged turns those seconds into
 * the leftEdge/rightEdge pixel positions, which onDraw and onTouchEvent then share. Dragging a
 * handle moves one edge, clamps it to the padding and to the min/max crop width in pixels,
 * converts it back to seconds and reports it to the listener. Set the duration and range before
 * layout, because only onSizeChanged maps seconds to edges.
 */
package tv.solrozo.modules.solrozo.create.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import tv.solrozo.modules.solrozo.R

class CropAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val handleWidth: Float
    private val handleHeight: Float
    private val borderWidth: Float
    private val cornerRadius: Float

    private val selectionRect = RectF()
    private val leftHandleRect = Rect()
    private val rightHandleRect = Rect()
    private val bitmapRect = Rect()

    private val backgroundPaint: Paint
    private val borderPaint: Paint
    private val gradientPaint: Paint
    private val bitmapPaint: Paint

    /**
     * Padded drawing area, zero until onSizeChanged runs; the seconds-to-pixel conversions below
     * scale by contentWidth.
     */
    private var contentWidth: Int = 0
    private var contentHeight: Int = 0

    /**
     * Null when the resource is not a BitmapDrawable; that handle is then neither drawn nor given
     * a touch area, so its edge cannot be dragged.
     */
    private var leftHandleDrawable: BitmapDrawable? = null
    private var rightHandleDrawable: BitmapDrawable? = null

    private var touchY: Float = 0f
    private var lastTouchX: Float = 0f
    private var draggingLeft: Boolean = false
    private var draggingRight: Boolean = false

    /**
     * Absolute x positions of the selection in view coordinates, with paddingLeft included.
     */
    private var leftEdge: Double = 0.0
    private var rightEdge: Double = 0.0

    /**
     * Crop limits are converted from seconds to pixels on every read, so changes to the duration
     * or limits apply to the next drag. For example, 30 s of a 120 s track over 960 px gives 240
     * px.
     */
    private val maxCropDistance: Int
        get() = ((maxCropSeconds / duration) * contentWidth).roundToInt()
    private val minCropDistance: Int
        get() = ((minCropSeconds / duration) * contentWidth).roundToInt()

    private var duration: Double = 1.0
    private var minCropSeconds: Double = 0.0
    private var maxCropSeconds: Double = 0.0
    private var startSeconds: Double = 0.0
    private var endSeconds: Double = 0.0

    private var cropListener: CropAudioListener? = null

    /**
     * Top and bottom colours of the selection's vertical gradient.
     */
    private var startColor: Int = Color.parseColor("#434353")
    private var endColor: Int = Color.parseColor("#202029")

    init {
        leftHandleDrawable = (ContextCompat.getDrawable(
            context,
            R.drawable.solrozo_create_choose_song_import_song_crop_move_left
        ) as? BitmapDrawable)
        rightHandleDrawable = (ContextCompat.getDrawable(
            context,
            R.drawable.solrozo_create_choose_song_import_song_crop_move_right
        ) as? BitmapDrawable)

        handleWidth = dpToPx(13f)
        handleHeight = dpToPx(20f)
        borderWidth = dpToPx(2f)
        cornerRadius = dpToPx(6f)

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFF202029.toInt()
            style = Paint.Style.FILL
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }

        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * The result stays a Float, so the added 0.5 is not rounded away: at density 2.0, 13 dp gives
     * 26.5 px.
     */
    private fun dpToPx(dp: Float): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale + 0.5f
    }

    /**
     * Only stores the seconds and redraws; the pixel edges are not recomputed until the next
     * onSizeChanged.
     */
    fun setRange(start: Double, end: Double) {
        startSeconds = start
        endSeconds = end
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景、边框、渐变
        selectionRect.set(paddingLeft.toFloat(), 0f,
            (paddingLeft + contentWidth).toFloat(), contentHeight.toFloat())
        // The track is drawn from y = 0 to contentHeight, without the top padding offset.
        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, backgroundPaint)

        // The selection rectangle is inset by borderWidth on every side of the edge positions.
        val leftX = leftEdge + borderWidth
        val rightX = rightEdge - borderWidth
        val topY = borderWidth
        val bottomY = contentHeight - borderWidth

        selectionRect.set(leftX.toFloat(), topY, rightX.toFloat(), bottomY)
        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, borderPaint)

        // 更新渐变 Shader
        val gradient = LinearGradient(
            leftX.toFloat(), borderWidth, leftX.toFloat(), bottomY,
            startColor, endColor, Shader.TileMode.MIRROR
        )
        // A new vertical gradient from the selection's top to its bottom is built on every frame,
        // which is why DrawAllocation is suppressed; MIRROR only affects pixels outside that span.
        gradientPaint.shader = gradient

        // The fill is drawn after the stroke on the same rectangle, so it paints over the stroke's
        // inner half.
        canvas.drawRoundRect(selectionRect, cornerRadius, cornerRadius, gradientPaint)

        // 左拖拽手柄
        var handleLeftY = (contentHeight - handleHeight) / 2f
        // Centres the handle on leftEdge + borderWidth/2: with leftEdge 260, handleWidth 26.5 and
        // borderWidth 4.5, this gives x = 249.
        var leftHandleX = leftEdge - handleWidth / 2f + borderWidth / 2f
        leftHandleDrawable?.bitmap?.let {
            bitmapRect.set(leftHandleX.toInt(), handleLeftY.toInt(),
                (leftHandleX + handleWidth).toInt(), (handleLeftY + handleHeight).toInt())
            // The touch area spans the full content height at the handle's width. It is only
            // refreshed here, so before the first draw no handle can be grabbed.
            leftHandleRect.set(leftHandleX.toInt(), 0,
                (leftHandleX + handleWidth).toInt(), contentHeight)
            canvas.drawBitmap(it, null, bitmapRect, bitmapPaint)
        }

        // 右拖拽手柄
        var handleRightY = (contentHeight - handleHeight) / 2f
        // Centres the right handle on rightEdge - borderWidth.
        var rightHandleX = rightEdge - borderWidth - handleWidth / 2f
        rightHandleDrawable?.bitmap?.let {
            bitmapRect.set(rightHandleX.toInt(), handleRightY.toInt(),
                (rightHandleX + handleWidth).toInt(), (handleRightY + handleHeight).toInt())
            rightHandleRect.set(rightHandleX.toInt(), 0,
                (rightHandleX + handleWidth).toInt(), contentHeight)
            canvas.drawBitmap(it, null, bitmapRect, bitmapPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentWidth = w - paddingLeft - paddingRight
        contentHeight = h - paddingTop - paddingBottom
        leftEdge = paddingLeft.toDouble()
        rightEdge = (paddingLeft + contentWidth).toDouble()
        // A local copy replaces a zero duration with 1.0 for this mapping only; the field keeps
        // its value.
        var duration = duration
        if (duration == 0.0) duration = 1.0
        // Example: a width of 1000 with 20 px side padding gives contentWidth 960, and 30 s of a
        // 120 s track puts leftEdge at 960*30/120+20 = 260.
        leftEdge = (contentWidth * startSeconds / duration) + paddingLeft
        rightEdge = (contentWidth * endSeconds / duration) + paddingLeft
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchY = event.y
                lastTouchX = event.x

                when {
                    // The left handle is tested first, so it wins where the two touch areas
                    // overlap.
                    leftHandleRect.contains(lastTouchX.toInt(), touchY.toInt()) -> draggingLeft = true
                    rightHandleRect.contains(lastTouchX.toInt(), touchY.toInt()) -> draggingRight = true
                }

                // Returning true even when no handle was hit keeps the MOVE and UP events coming
                // to this view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moved left, so subtracting it moves the edge along with
                // the finger.
                val deltaX = lastTouchX - event.x
                lastTouchX = event.x
                when {
                    draggingLeft -> {
                        var newLeft = leftEdge - deltaX
                        if (newLeft <= paddingLeft) newLeft = paddingLeft.toDouble()
                        // The width limits are applied after the padding clamp and override it:
                        // with rightEdge 500 and a 100 px minimum, a newLeft of 450 becomes 400.
                        when {
                            (rightEdge - newLeft) < minCropDistance -> newLeft = rightEdge - minCropDistance
                            (rightEdge - newLeft) > maxCropDistance -> newLeft = rightEdge - maxCropDistance
                        }
                        leftEdge = newLeft
                        // Maps back to seconds: (400 - 20) * 120 / 960 = 47.5 s.
                        startSeconds = (newLeft - paddingLeft) * duration / contentWidth.toDouble()
                        // The listener receives the new start in seconds on every move, not only
                        // on release.
                        cropListener?.onAudioSeekEnd(this, startSeconds)
                    }

                    draggingRight -> {
                        var newRight = rightEdge - deltaX
                        // Keeps the right edge within the content's right end, then limits the
                        // width against the current leftEdge.
                        if (newRight >= (paddingLeft + contentWidth)) newRight = (paddingLeft + contentWidth).toDouble()
                        when {
                            (newRight - leftEdge) < minCropDistance -> newRight = leftEdge + minCropDistance
                            (newRight - leftEdge) > maxCropDistance -> newRight = leftEdge + maxCropDistance
                        }
                        rightEdge = newRight
                        endSeconds = (newRight - paddingLeft) * duration / contentWidth.toDouble()
                        cropListener?.onAudioSeekStart(this, endSeconds)
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                // Ends any drag; the next DOWN must hit a handle again.
                draggingLeft = false
                draggingRight = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setCropAudioListener(listener: CropAudioListener) {
        cropListener = listener
    }

    /**
     * These setters store values without redrawing; the duration and limits take effect at the
     * next size change or drag.
     */
    fun setDuration(d: Double) {
        duration = d
    }

    fun setMaxCropSeconds(d: Double) {
        maxCropSeconds = d
    }

    fun setMinCropSeconds(d: Double) {
        minCropSeconds = d
    }
}
