/*
 * Text view that can outline its glyphs and draw a framed box with small square handles. The
 * outline comes from a second, unattached TextView built from the same attributes but painting in
 * stroke style. This view keeps it in step by forwarding text, size, typeface, measure and layout,
 * and draws it under its own text when drawBorder is set. When drawLine is set, onDraw also
 * strokes an inset rectangle and fills eight handles at its corners and side midpoints, using
 * coordinates computed in onSizeChanged.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.modules.solrozo.R

/**
 * 文本。
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    var drawLine = false
        set(value) {
            field = value
            postInvalidate()
        }

    var drawBorder = false
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * The outline stays invisible until this is set, because the inner view's text colour starts
     * transparent.
     */
    var borderColor = Color.TRANSPARENT
        set(value) {
            field = value
            borderView?.setTextColor(value)
            postInvalidate()
        }

    /**
     * Half the 3.5 dp handle side; handles are halfStrokeWidth * 2 squares, and the frame is inset
     * by this amount.
     */
    private val halfStrokeWidth = dpToPx(3.5f) / 2
    private val strokeWidth = dpToPx(0.5f)
    private val tempRect = RectF()
    /**
     * Five x,y pairs tracing the inset rectangle clockwise from the top-left corner back to it.
     */
    private var cornerCoords = FloatArray(10)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = 0xFF666666.toInt()
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = 0xFF666666.toInt()
        it.style = Paint.Style.FILL
    }

    private var borderView: TextView? = null

    init {
        // borderWidth is read in pixels and defaults to 5.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0)
        val borderWidth = typedArray.getDimension(R.styleable.StrokeTextView_borderWidth, 5.0f)
        typedArray.recycle()

        // Built with the same attrs so it picks up the same text settings; its stroke-style paint
        // turns glyphs into outlines, which are coloured once borderColor is set.
        borderView = AppCompatTextView(context, attrs, defStyleAttr).apply {
            setTextColor(Color.TRANSPARENT)
            paint.strokeWidth = borderWidth
            paint.style = Paint.Style.STROKE
            gravity = Gravity.CENTER
        }
    }

    private fun dpToPx(dp: Float): Float =
        dp * context.resources.displayMetrics.density + 0.5F

    override fun onDraw(canvas: Canvas) {
        if (drawBorder) {
            // Drawn before super.onDraw so the normal text covers the inner half of the outline
            // stroke.
            borderView?.draw(canvas)
        }

        super.onDraw(canvas)

        if (drawLine) {
            // Frame runs from (half, half) to the bottom-right inset corner (w - half, h - half).
            tempRect.set(
                halfStrokeWidth,
                halfStrokeWidth,
                cornerCoords[4],
                cornerCoords[5]
            )
            canvas.drawRect(tempRect, strokePaint)

            tempRect.set(0F, 0F, halfStrokeWidth * 2, halfStrokeWidth * 2)
            canvas.drawRect(tempRect, fillPaint)

            // Handle centred on the horizontal midpoint: with w = 200 and half = 5, the inset x
            // ends are 5 and 195, so it spans 95 to 105.
            val middleX = (cornerCoords[2] + cornerCoords[0]) / 2 - halfStrokeWidth
            tempRect.set(middleX, 0F, middleX + halfStrokeWidth * 2, halfStrokeWidth * 2)
            canvas.drawRect(tempRect, fillPaint)

            // Right-side handles span w - 2 * half to w, flush with the right edge; left-side
            // handles sit flush at x = 0.
            val topRightCornerEndX = cornerCoords[2] - halfStrokeWidth
            tempRect.set(topRightCornerEndX, 0F, topRightCornerEndX + halfStrokeWidth * 2, halfStrokeWidth * 2)
            canvas.drawRect(tempRect, fillPaint)

            val middleY = (cornerCoords[5] + cornerCoords[3]) / 2 - halfStrokeWidth
            tempRect.set(
                topRightCornerEndX,
                middleY,
                topRightCornerEndX + halfStrokeWidth * 2,
                middleY + halfStrokeWidth * 2
            )
            canvas.drawRect(tempRect, fillPaint)

            val rightBottomCornerEndY = cornerCoords[5] - halfStrokeWidth
            tempRect.set(
                topRightCornerEndX,
                rightBottomCornerEndY,
                topRightCornerEndX + halfStrokeWidth * 2,
                rightBottomCornerEndY + halfStrokeWidth * 2
            )
            canvas.drawRect(tempRect, fillPaint)

            tempRect.set(
                middleX,
                rightBottomCornerEndY,
                middleX + halfStrokeWidth * 2,
                rightBottomCornerEndY + halfStrokeWidth * 2
            )
            canvas.drawRect(tempRect, fillPaint)

            tempRect.set(
                0F,
                rightBottomCornerEndY,
                halfStrokeWidth * 2,
                rightBottomCornerEndY + halfStrokeWidth * 2
            )
            canvas.drawRect(tempRect, fillPaint)

            tempRect.set(
                0F,
                middleY,
                halfStrokeWidth * 2,
                middleY + halfStrokeWidth * 2
            )
            canvas.drawRect(tempRect, fillPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the inner view the same bounds so its centred text lines up with this view's text.
        borderView?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderView?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerCoords[0] = halfStrokeWidth
        cornerCoords[1] = halfStrokeWidth
        cornerCoords[2] = w - halfStrokeWidth
        cornerCoords[3] = halfStrokeWidth
        cornerCoords[4] = cornerCoords[2]
        cornerCoords[5] = h - halfStrokeWidth
        cornerCoords[6] = halfStrokeWidth
        cornerCoords[7] = cornerCoords[5]
        cornerCoords[8] = halfStrokeWidth
        cornerCoords[9] = halfStrokeWidth
    }

    /**
     * The safe calls matter because the TextView constructor calls these overrides before the init
     * block has created borderView.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        borderView?.setText(text, type)
        super.setText(text, type)
    }

    override fun setTextSize(unit: Int, size: Float) {
        borderView?.setTextSize(unit, size)
        super.setTextSize(unit, size)
    }

    override fun setTypeface(typeface: Typeface?) {
        borderView?.typeface = typeface
        super.setTypeface(typeface)
    }
}
