/*
 * Draws a circular progress ring: a full track circle with a progress arc over it. The arc starts
 * at twelve o'clock and sweeps clockwise in proportion to progress. Both paints share one stroke
 * width with round caps. Setting progress redraws the view, and a negative progress leaves it
 * blank.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import tv.solrozo.libraries.ui.DisplayUtils
import kotlin.math.min

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private val strokeWidth: Float = DisplayUtils.dpToPx(context, 4f).toFloat()
    private val progressColor: Int = 0xFFFF5543.toInt()
    private val trackColor: Int = 0xFFC4C4C4.toInt()
    private val trackPaint = Paint().apply {
        isAntiAlias = true
        color = trackColor
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = progressColor
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()
    /**
     * Fraction of the ring to fill, where 1.0 is a full turn. The default of -1 keeps the view
     * empty until a value is set.
     */
    var progress: Double = -1.0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progress < 0) {
            return
        }

        val centerX = width / 2f
        val centerY = height / 2f
        // Inset from the shorter half-side by the stroke width. E.g. a 100x80 px view with an 8 px
        // stroke gives a radius of 40 - 8 = 32.
        val radius = min(centerX, centerY) - strokeWidth
        canvas.drawCircle(
            centerX, centerY,
            radius,
            trackPaint
        )

        // The arc box is the whole view inset by the stroke width. It only matches the track
        // circle when the view is square.
        arcBounds.apply {
            top = strokeWidth
            left = strokeWidth
            right = width - strokeWidth
            bottom = height - strokeWidth
        }
        // E.g. progress 0.25 sweeps 90 degrees from -90 (the top), so the arc ends at three
        // o'clock.
        val sweep = progress.toFloat() * 360
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint)
    }
}
