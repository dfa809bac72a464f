/*
 * Text view that makes its text look heavier by stroking each glyph's outline as well as filling
 * it.
 */
package tv.solrozo.libraries.ui.extension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                             defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Applied on every size change: a 0.5 px stroke with FILL_AND_STROKE draws a thin outline
        // around each glyph on top of the normal fill.
        paint?.strokeWidth = 0.5F
        paint?.style = Paint.Style.FILL_AND_STROKE
    }
}
