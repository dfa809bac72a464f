/*
 * Horizontal five-step size selector: a track with five ticks, three labels beneath it and a dot
 * bitmap on the selected step. onSizeChanged derives the track ends from the wider end label, and
 * stepToX and xToStep convert between step index and x on that track. A tap ends in snapToX, which
 * picks the step, notifies the listener only when it changes and moves the dot. setCursor moves
 * the dot without notifying.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import tv.solrozo.modules.solrozo.R

/**
 * 大小步骤视图。
 */
class SizeStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var trackOrigin = 0F
    private var trackEndOffset = 0F
    private var trackLeft = 0F
    private var trackRight = 0F
    private var cursorX = 0F
    /**
     * Selected step, 0 to 4; starts at 2, the middle step.
     */
    private var cursorIndex: Int
    private var minLabelWidth = 0F
    private var maxLabelWidth = 0F
    private var changeListener: OnSizeStepChangeListener? = null

    private val leftLabel = "最小"
    private val centerLabel = "标准"
    private val rightLabel = "最大"

    private val lineWidth = dpToPx(2f)
    private val tickHeight = dpToPx(20f)
    private val labelGap = dpToPx(10f)

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = 0xFF2B2B33.toInt()
        it.style = Paint.Style.FILL
        it.strokeWidth = lineWidth
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.parseColor("#FFFFFF")
        it.style = Paint.Style.FILL
        it.alpha = 204
        it.textSize = dpToPx(16f)
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
    }

    private val dotDrawable =
        ContextCompat.getDrawable(context, R.drawable.solrozo_create_size_step_dot_view) as? BitmapDrawable
    private val dotRadius = dpToPx(12f)
    private val dotBounds = RectF()
    private val trackBounds = RectF()

    init {
        cursorIndex = 2
    }

    /**
     * Returns the dot's left edge, since onDraw draws the dot rightward from cursorX; offsets are
     * eighths of the track, two per step. With an 800 px track, step 1 gives trackOrigin + 200,
     * which puts the dot centre on the quarter tick.
     */
    private fun stepToX(step: Int): Float {
        val puzzleSize = trackRight - trackLeft
        val unitSize = puzzleSize / 8
        return when (step) {
            0 -> trackOrigin
            1 -> trackOrigin + unitSize * 2
            2 -> trackOrigin + unitSize * 4
            3 -> trackOrigin + unitSize * 6
            4 -> trackOrigin + trackRight - trackLeft
            else -> trackOrigin + trackRight - trackLeft
        }
    }

    /**
     * Measures x from trackLeft in eighths of the track, with negative offsets counted as 0. With
     * an 800 px track, a tap 250 px right of trackLeft gives 2.5, so step 1; a value exactly on a
     * band edge, such as 1.0, matches the earlier range.
     */
    private fun xToStep(x: Float): Int {
        val puzzleSize = trackRight - trackLeft
        val unitSize = puzzleSize / 8
        val status = ((x - trackLeft) / unitSize).coerceAtLeast(0F).toDouble()
        return when (status) {
            in 0.0..1.0 -> 0
            in 1.0..3.0 -> 1
            in 3.0..5.0 -> 2
            in 5.0..7.0 -> 3
            else -> 4
        }
    }

    /**
     * 追踪步进。
     * 贴附在最近格子。
     */
    private fun snapToX(downEventX: Float) {
        val stepIndex = xToStep(downEventX)
        if (stepIndex != cursorIndex) changeListener?.onStepChanged(this, stepIndex)

        cursorIndex = stepIndex
        cursorX = stepToX(cursorIndex)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Places the line about dotRadius from the top, centring it in the dotRadius * 2 band that
        // onMeasure reserves for the dot.
        val trackY = dotRadius - lineWidth / 2

        // 线。
        canvas.drawLine(trackLeft, trackY, trackRight, trackY, tickPaint)
        // 第1个刻度。
        canvas.drawLine(trackLeft, trackY - tickHeight / 2, trackLeft, trackY + tickHeight / 2, tickPaint)
        // 第2个刻度。
        canvas.drawLine(
            trackLeft + (trackRight - trackLeft) / 4,
            trackY - tickHeight / 4,
            trackLeft + (trackRight - trackLeft) / 4,
            trackY + tickHeight / 4,
            tickPaint
        )
        // 第3个刻度。
        canvas.drawLine((width / 2).toFloat(), trackY - tickHeight / 2, (width / 2).toFloat(), trackY + tickHeight / 2, tickPaint)
        // 第4个刻度。
        canvas.drawLine(
            trackLeft + (trackRight - trackLeft) * 3 / 4,
            trackY - tickHeight / 4,
            trackLeft + (trackRight - trackLeft) * 3 / 4,
            trackY + tickHeight / 4,
            tickPaint
        )
        // 第5个刻度。
        canvas.drawLine(trackRight, trackY - tickHeight / 2, trackRight, trackY + tickHeight / 2, tickPaint)

        // 文本。
        val fm = labelPaint.fontMetrics
        // Labels sit below the dot band and labelGap, with the baseline a further half font height
        // down.
        val labelHalfFontHeight = (fm.bottom - fm.top) / 2
        canvas.drawText(leftLabel, 0F, dotRadius * 2 + labelGap + labelHalfFontHeight, labelPaint)
        // Starts at width / 2 - labelWidth / 2, so it is centred when its width equals the wider
        // end label; the right label likewise starts at width - labelWidth.
        canvas.drawText(centerLabel, width / 2 - trackLeft, dotRadius * 2 + labelGap + labelHalfFontHeight, labelPaint)
        canvas.drawText(rightLabel, trackRight - trackLeft, dotRadius * 2 + labelGap + labelHalfFontHeight, labelPaint)

        // 点。
        if (dotDrawable != null) {
            dotBounds.set(cursorX, trackY - dotRadius, cursorX + dotRadius * 2, trackY + dotRadius)
            canvas.drawBitmap(dotDrawable.bitmap, null, dotBounds, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = labelPaint.fontMetrics
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is the dot diameter plus labelGap plus one line of label text.
        setMeasuredDimension(widthMeasureSpec, (dotRadius * 2 + labelGap + fm.bottom - fm.top).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        minLabelWidth = labelPaint.measureText(leftLabel)
        maxLabelWidth = labelPaint.measureText(rightLabel)

        val labelWidth = max(minLabelWidth, maxLabelWidth)
        trackLeft = labelWidth / 2
        trackRight = w - (labelWidth / 2)
        trackOrigin = trackLeft - dotRadius
        trackEndOffset = trackRight - dotRadius

        // Places the cursor only while cursorX is still 0, so an index stored by setCursor before
        // layout takes effect here.
        if (cursorX == 0F) cursorX = stepToX(cursorIndex)

        trackBounds.set(trackLeft, 0F, trackRight, dotRadius * 2)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.actionMasked) {

            MotionEvent.ACTION_DOWN -> {
                // Consumes DOWN so the gesture's UP arrives here; selection happens only on
                // release.
                true
            }

            MotionEvent.ACTION_UP -> {
                snapToX(event.x)
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setCursor(index: Int) {
        // Before the first layout the track ends are unknown, so only the index is stored and
        // onSizeChanged computes the position; neither branch calls the listener.
        if (width > 0) {
            cursorIndex = index
            cursorX = stepToX(cursorIndex)
            invalidate()
        } else {
            cursorIndex = index
        }
    }

    private fun dpToPx(dp: Float): Float =
        dp * context.resources.displayMetrics.density + 0.5F

    interface OnSizeStepChangeListener {
        fun onStepChanged(view: SizeStepView, size: Int)
    }

    fun setOnSizeStepChangeListener(listener: OnSizeStepChangeListener) {
        changeListener = listener
    }
}
