/*
 * A ConstraintLayout that owns a GradientDrawable background, so border width, border color and
 * corner radius, set from XML or properties, are all drawn on that one drawable. Each constructor
 * builds the drawable and installs it, then calls init, which routes the Container styleable
 * values through the property setters. Rounding works in two places: the drawable paints rounded
 * corners, and updateOutline clips the view and its children to a matching outline.
 */
package tv.solrozo.library.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

class Container : ConstraintLayout {

    constructor(context: Context) : super(context) {
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            //必须设置颜色才有效果，不然就不会绘制背景，从而导致其它相关功能无效
            setColor(Color.TRANSPARENT)
        }.also {
            // super.setBackground installs the drawable directly; the override below only treats
            // ColorDrawable specially.
            super.setBackground(it)
        }
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            //必须设置颜色才有效果，不然就不会绘制背景，从而导致其它相关功能无效
            setColor(Color.TRANSPARENT)
        }.also {
            super.setBackground(it)
        }
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            //必须设置颜色才有效果，不然就不会绘制背景，从而导致其它相关功能无效
            setColor(Color.TRANSPARENT)
        }.also {
            super.setBackground(it)
        }
        init(attrs)
    }

    /**
     * Assigned in each constructor body, after the superclass constructor has run;
     * setBackgroundColor tests it for null because it can be reached before that.
     */
    val backgroundDrawable: GradientDrawable

    fun init(attrs: AttributeSet?) {
        // ViewGroups skip onDraw by default; without this the foregroundColor fill would never be
        // painted.
        setWillNotDraw(false)
        val context = context
        //需要再init中重置，因为要给backgroundView设置背景色的时候，backgroundView可能还没有初始化，则请求延迟到这里同一设置。
        initBackgroundColor?.also {
            setBackgroundColor(it)
        }
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.Container, 0, 0
        )
        if (array.hasValue(R.styleable.Container_borderWidth)) {
            val dimension = array.getDimension(R.styleable.Container_borderWidth, 0f)
            // The dimension is in pixels and is rounded for setStroke, e.g. 1.5px becomes 2.
            borderWidth = Math.round(dimension)
        }
        if (array.hasValue(R.styleable.Container_borderColor)) {
            val color = array.getColor(R.styleable.Container_borderColor, 0)
            borderColor = color
        }
        if (array.hasValue(R.styleable.Container_cornerRadius)) {
            cornerRadius = array.getDimension(R.styleable.Container_cornerRadius, 0f)
        }
        if (array.hasValue(R.styleable.Container_backgroundColor)) {
            val color = array.getColor(R.styleable.Container_backgroundColor, 0)
            setBackgroundColor(color)
        }
        // Read even when absent; the TRANSPARENT default is what onDraw treats as nothing to draw.
        foregroundColor = array.getColor(R.styleable.Container_foregroundColor, Color.TRANSPARENT)
        isRoundCorner = array.getBoolean(R.styleable.Container_roundCorner, false)
        array.recycle()
    }

    //需要在初始化之前，应为init要使用颜色
    private var initBackgroundColor: Int? = null
    /**
     * While backgroundDrawable is still unset, the color is parked in initBackgroundColor for init
     * to apply; afterwards it recolors the drawable and keeps stroke and radius.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        if (backgroundDrawable == null) {
            initBackgroundColor = color
        } else {
            backgroundDrawable.setColor(color)
        }
    }

    /**
     * Plain colors go into the GradientDrawable so the border and radius stay visible. Any other
     * drawable, or null, replaces it, and later border or radius changes no longer show.
     */
    override fun setBackground(background: Drawable?) {
        if (background is ColorDrawable) {
            setBackgroundColor(background.color)
        } else {
            super.setBackground(background)
        }
    }

    var borderWidth = 0
        set(borderWidth) {
            field = borderWidth
            // setStroke takes width and color together, so each setter passes the other property's
            // current value; width 2 then color red yields a 2px red stroke.
            backgroundDrawable.setStroke(borderWidth, borderColor)
        }
    var borderColor: Int = Color.TRANSPARENT
        set(borderColor) {
            field = borderColor
            backgroundDrawable.setStroke(borderWidth, borderColor)
        }

    var cornerRadius: Float = 0f
        set(cornerRadius) {
            field = cornerRadius
            backgroundDrawable.cornerRadius = cornerRadius
            updateOutline()
        }
    var isRoundCorner: Boolean = false
        set(roundCorner) {
            field = roundCorner
            updateOutline()
        }

    private fun updateOutline() {
        // Clipping turns on for a pill shape or any positive radius; when both are off, only
        // clipToOutline is cleared and the old provider stays.
        if (isRoundCorner || cornerRadius > 0) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    if (isRoundCorner) {
                        // Pill shape: radius is half the height, e.g. a 40px-tall view gets 20px
                        // corners, and cornerRadius is ignored.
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

    var foregroundColor: Int = Color.TRANSPARENT
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fills the canvas over the background; children are drawn after onDraw, so they stay
        // above this tint.
        if (foregroundColor != Color.TRANSPARENT)
            canvas.drawColor(foregroundColor)
    }
}
