/*
 * Draws a circular score ring: a translucent full circle as the track and an opaque arc, starting
 * at the top, whose length is proportional to score. Setting score redraws the view. A negative
 * score, which is the initial state, hides the ring entirely.
 */
package tv.solrozo.main.create.mv.preview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import kotlin.math.min
import tv.solrozo.library.ui.DisplayUtils

class ScoreView : View {
    private val circleWidth: Float
    private val circleColor: Int
    private val backgroundColor: Int
    private val backgroundPaint: Paint
    private val scorePaint: Paint
    private val scoreArcRect: RectF

    /**
     * Expected on a 0–100 scale, since onDraw maps 100 to a full 360° sweep. Any negative value,
     * including the default -1, makes onDraw draw nothing.
     */
    var score = -1.0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        circleWidth = DisplayUtils.dp2px(context, 2f)
        circleColor = 0xFFFF5543.toInt()
        // The track keeps the arc's hue and replaces only its alpha, so both stay in step if
        // circleColor changes.
        backgroundColor = ColorUtils.setAlphaComponent(circleColor, 0x4C)
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            strokeCap = Paint.Cap.ROUND
        }
        scorePaint = Paint().apply {
            isAntiAlias = true
            color = circleColor
            style = Paint.Style.STROKE
            strokeWidth = circleWidth
            strokeCap = Paint.Cap.ROUND
        }
        scoreArcRect = RectF()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (score < 0.0) {
            return
        }
        // The stroke is centred on the path, so insetting by the stroke width keeps it from being
        // clipped at the view edge. For example, a 100×80 px view with a 6 px stroke gives a
        // radius of 40−6=34.
        val radius: Float = min(width / 2f, height / 2f) - circleWidth
        canvas?.drawCircle(width.toFloat() / 2, height.toFloat() / 2, radius, backgroundPaint)

        scoreArcRect.left = circleWidth
        scoreArcRect.top = circleWidth
        scoreArcRect.right = width.toFloat() - circleWidth
        scoreArcRect.bottom = height.toFloat() - circleWidth

        // Example: a score of 25 gives 25/100*360 = 90°, so the arc runs a quarter turn clockwise
        // from -90° (twelve o'clock) to three o'clock.
        val sweepAngle = score.toFloat() / 100 * 360
        canvas?.drawArc(scoreArcRect, -90F, sweepAngle, false, scorePaint)
    }
}
