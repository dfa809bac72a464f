/*
 * Draws a circular score gauge: a faint full-circle track with a clockwise arc over it that starts
 * at twelve o'clock. The arc's length is proportional to score out of 100. Setting score
 * invalidates the view, and a negative score draws nothing.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import kotlin.math.min
import tv.solrozo.libraries.ui.DisplayUtils

/**
 * 分数视图。
 */
class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val strokeWidth = DisplayUtils.dpToPx(context, 2F).toFloat()
    private val progressColor = 0xFFFF5543.toInt()
    /**
     * The same red at alpha 76 of 255, used for the track.
     */
    private val trackColor = ColorUtils.setAlphaComponent(progressColor, 76)

    private val trackPaint = Paint().apply {
        isAntiAlias = true
        this.color = trackColor
        style = Paint.Style.STROKE
        this.strokeWidth = this@ScoreView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        this.color = 0xFFFF5543.toInt()
        style = Paint.Style.STROKE
        this.strokeWidth = this@ScoreView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    var score: Double = -1.0
        set(value) {
            field = value
            invalidate()
        }

    private val arcBounds: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (score < 0) return

        val centerX = width / 2.toFloat()
        val centerY = height / 2.toFloat()
        // Inset by the stroke width so the stroke stays inside the smaller dimension.
        val radius = min(centerX, centerY) - strokeWidth
        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        // The arc bounds span the whole view inset by strokeWidth, so they match the track circle
        // only when the view is square.
        arcBounds.top = strokeWidth
        arcBounds.left = strokeWidth
        arcBounds.right = (width - strokeWidth)
        arcBounds.bottom = (height - strokeWidth)

        // A score of 25 gives a 90 degree sweep; 100 closes the ring.
        val sweepAngle = (score.toFloat() / 100) * 360
        canvas.drawArc(arcBounds, -90F, sweepAngle, false, progressPaint)
    }
}
