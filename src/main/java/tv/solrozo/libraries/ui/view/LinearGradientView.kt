/*
 * Paints the whole view with a vertical gradient from startColor at the top to endColor at the
 * bottom. onDraw fills one rectangle with a shared paint, and applyGradient and onSizeChanged
 * rebuild that paint's shader from the current colors and height.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class LinearGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Setting this or endColor directly leaves the shader unchanged until applyGradient runs or
     * the size next changes.
     */
    var startColor: Int = Color.BLACK

    var endColor: Int = Color.BLACK

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * 从[startColor]渐变到[endColor]
     */
    fun applyGradient(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // Before the first layout the height is 0; onSizeChanged later rebuilds the shader with
        // the real height.
        paint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            this.startColor, this.endColor, Shader.TileMode.MIRROR
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            startColor, endColor, Shader.TileMode.MIRROR
        )
    }
}
