/*
 * Fills a triangle that fills its whole measured box, using a reused Paint and Path. onMeasure
 * stores the box size, and onDraw rebuilds the path from that size and from direction every time
 * it draws. direction and color only take effect on the next draw, since neither setter calls
 * invalidate.
 */
package tv.solrozo.modules.solrozo.create.mv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class PreviewGuideLayoutTriangleView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) : View(context, attr, defStyle) {

    /**
     * Cached from onMeasure so onDraw can build the path without reading the view's own size.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    private val paint = Paint()
    private val path = Path()

    /**
     * Top means the apex is at the top edge and the base along the bottom, so the triangle points
     * up.
     */
    var direction = PreviewGuideLayoutTriangleViewDirection.Top
    /**
     * Writes straight into the paint, so no separate colour field can fall out of step with it.
     */
    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is a reused field, so it is cleared first; otherwise each draw would add
        // another outline.
        path.reset()
        when (direction) {
            PreviewGuideLayoutTriangleViewDirection.Top -> {
                path.apply {

                    // Top Triangle:
                    //
                    //        /\
                    //       /  \
                    //      /    \
                    //     /      \
                    //    /        \
                    //   /__________\
                    //
                    moveTo(0f, viewHeight.toFloat())
                    // Example: a 13dp box at density 3 is 39px, giving the points (0,39), (39,39)
                    // and (19.5,0).
                    lineTo(viewWidth.toFloat(), viewHeight.toFloat())
                    lineTo(viewWidth.toFloat() / 2, 0f)
                }
            }

            PreviewGuideLayoutTriangleViewDirection.Bottom -> {
                path.apply {

                    // Bottom Triangle:
                    //
                    //   ____________
                    //   \          /
                    //    \        /
                    //     \      /
                    //      \    /
                    //       \  /
                    //        \/
                    //
                    moveTo(0f, 0f)
                    // The apex is at the bottom centre and the base runs along the top edge.
                    lineTo(viewWidth.toFloat() / 2, viewHeight.toFloat())
                    lineTo(viewWidth.toFloat(), 0f)
                }
            }
        }
        // Closing joins the last point back to the first, giving a filled three-sided shape.
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Takes the spec sizes whatever the measure mode is. With the exact 13dp layout params
        // used by the guide layout, this is a 13dp square.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(viewWidth, viewHeight)
    }
}
