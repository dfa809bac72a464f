/*
 * A ConstraintLayout that paints a stroked border and an optional color wash, and can clip itself
 * to rounded or pill-shaped corners. The border is a GradientDrawable with a transparent fill,
 * installed as the foreground so it draws over the children. The border and corner setters keep
 * its stroke and radius in step with the outline used for clipping. XML attributes are applied
 * through those same setters at construction.
 */
package tv.solrozo.libraries.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import tv.solrozo.libraries.R
import kotlin.math.abs
import kotlin.math.roundToInt

class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val borderDrawable = GradientDrawable().also {
        it.shape = GradientDrawable.RECTANGLE
        it.setColor(Color.TRANSPARENT)
    }
    var borderWidth: Int = 0
        set(value) {
            field = value
            borderDrawable.setStroke(value, borderColor)
            // The stroke's radius sits inside the clip: cornerRadius 12 with borderWidth 4 gives
            // 8, and a border wider than the corners clamps it to 0.
            borderDrawable.cornerRadius = (cornerRadius - value).coerceAtLeast(0f)
        }
    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            borderDrawable.setStroke(borderWidth, value)
        }
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            borderDrawable.cornerRadius = (value - borderWidth).coerceAtLeast(0f)
            updateOutline()
        }
    var isRoundCorner: Boolean = false
        set(value) {
            field = value
            updateOutline()
        }
    /**
     * Filled over the whole canvas in onDraw, which runs after the background and before the
     * children; a value of 0 skips it.
     */
    var foregroundColor: Int = Color.TRANSPARENT

    private fun updateOutline() {
        // Either flag turns clipping on. A new provider is installed on each call, and it reads
        // the current properties whenever the outline is computed.
        if (isRoundCorner || cornerRadius > 0) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    if (isRoundCorner) {
                        // The pill radius is half the height: at height 40 with borderWidth 2 the
                        // border gets 18 and the outline 20. The 0.1 tolerance skips reassigning a
                        // radius that is already equal.
                        val radius = (view.height / 2f - borderWidth).coerceAtLeast(0f)
                        if (abs(borderDrawable.cornerRadius - radius) > 0.1) {
                            borderDrawable.cornerRadius = radius
                        }
                        outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
                    } else {
                        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                    }
                }
            }
        } else {
            clipToOutline = false
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (foregroundColor != 0) {
            canvas.drawColor(foregroundColor)
        }
    }

    override fun setBackgroundColor(color: Int) {
        val background = this.background
        // A GradientDrawable background keeps its shape and only changes color.
        if (background is GradientDrawable) {
            background.setColor(color)
        } else {
            super.setBackgroundColor(color)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Container, 0, 0)
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, which would
        // drop foregroundColor.
        super.setForeground(borderDrawable)
        this.setWillNotDraw(false)

        if (a.hasValue(R.styleable.Container_borderWidth)) {
            borderWidth = a.getDimension(R.styleable.Container_borderWidth, 0f).roundToInt()
        }
        if (a.hasValue(R.styleable.Container_borderColor)) {
            borderColor = a.getColor(R.styleable.Container_borderColor, Color.TRANSPARENT)
        }
        if (a.hasValue(R.styleable.Container_cornerRadius)) {
            cornerRadius = a.getDimension(R.styleable.Container_cornerRadius, 0f)
        }
        if (a.hasValue(R.styleable.Container_backgroundColor)) {
            setBackgroundColor(a.getColor(R.styleable.Container_backgroundColor, Color.TRANSPARENT))
        }
        foregroundColor = a.getColor(R.styleable.Container_foregroundColor, Color.TRANSPARENT)
        // Assigned last and unconditionally, so the final updateOutline call sees both the radius
        // and the flag.
        isRoundCorner = a.getBoolean(R.styleable.Container_roundCorner, false)

        a.recycle()
    }
}
