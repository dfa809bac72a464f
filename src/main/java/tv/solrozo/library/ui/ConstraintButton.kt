/*
 * Implements a ConstraintLayout that acts as a pressable button. It owns a GradientDrawable
 * background whose fill, stroke and corners the public properties edit, and it animates a
 * highlight in one of three styles while pressed. Touch events start a show animation on
 * ACTION_DOWN and a hide animation on ACTION_UP or ACTION_CANCEL. Both animations write one shared
 * fraction from 0 to 1, which the ALPHA, MASK and BACKGROUND branches turn into view alpha, an
 * overlay drawn in dispatchDraw, or a recolored fill. Corner clipping comes from updateOutline,
 * which the corner setters and onLayout re-run.
 */
package tv.solrozo.library.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

open class ConstraintButton : ConstraintLayout {
    companion object {
        /**
         * Values for highlightedType. NONE is only chosen inside onTouchEvent, when the view is
         * disabled at press time, so that no highlight runs.
         */
        const val NONE = -1
        const val ALPHA = 0
        const val MASK = 1
        const val BACKGROUND = 2
    }


    /**
     * 是否是圆角
     */
    var isRoundCorner = false
        set(value) {
            field = value
            // In round-corner mode the outline becomes a pill whose radius is half the current
            // height.
            updateOutline()
        }

    /**
     * 圆角半径
     */
    var cornerRadius = 0f
        set(value) {
            field = value
            // Keeps the drawable's fill corners in step with the outline clip. In round-corner
            // mode, onLayout also writes this value.
            backgroundDrawable?.cornerRadius = value
            updateOutline()
        }

    /**
     * 边框宽
     */
    var borderWidth: Int = 0
        set(value) {
            field = value
            // A stroke needs width and color together, so each setter re-applies both. With the
            // default borderColor of 0, a width set alone strokes in color 0 until borderColor is
            // assigned.
            backgroundDrawable.setStroke(value, borderColor)
        }

    /**
     * 边框颜色
     */
    var borderColor: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(borderWidth, value)
        }

    /**
     * 未高亮状态的Alpha值
     */
    private val normalAlpha = 1.0f
    /**
     * 高亮状态的Alpha值
     */
    var highlightedAlpha = 0.1f

    /**
     * 遮罩颜色
     */
    var maskColor = 0

    /**
     * 高亮类型
     */
    var highlightedType = ALPHA
    /**
     * 动画时长
     */
    var animationDuration = 300


    /**
     * The single fill and stroke drawable used as the background. setBackgroundColor and
     * ColorDrawable backgrounds recolor it instead of replacing it.
     */
    val backgroundDrawable = with(GradientDrawable()) {
        shape = GradientDrawable.RECTANGLE
        setColor(0)
        this
    }
    /**
     * 背景色
     */
    var backgroundDrawableColor = Color.WHITE
    /**
     * 高亮状态背景色
     */
    var highlightedBackgroundColor = 0

    /**
     * 背景Drawable创建前设置的背景色
     */
    var initBackgroundColor: Int? = null

    /**
     * Defaults come through the constraintButtonStyle theme attribute.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.constraintButtonStyle
    ) : super(context, attrs, defStyleAttr) {
        // Makes the layout take part in drawing. Being clickable and focusable lets
        // super.onTouchEvent handle presses and clicks.
        setWillNotDraw(false)
        isClickable = true
        isFocusable = true
        // Calls super directly so the overridden setBackground does not intercept installing the
        // drawable.
        super.setBackground(backgroundDrawable)
        initBackgroundColor?.let { setBackgroundColor(it) }

        context
            .obtainStyledAttributes(attrs, R.styleable.ConstraintButton, defStyleAttr, 0)
            .apply {
                // Border and corner properties are assigned only when the attribute is present, so
                // their setters never run on defaults.
                if (hasValue(R.styleable.ConstraintButton_borderWidth))
                    borderWidth =
                        getDimension(R.styleable.ConstraintButton_borderWidth, borderWidth.toFloat())
                            .roundToInt()
                if (hasValue(R.styleable.ConstraintButton_borderColor))
                    borderColor =
                        getColor(R.styleable.ConstraintButton_borderColor, borderColor)
                if (hasValue(R.styleable.ConstraintButton_cornerRadius))
                    cornerRadius =
                        getDimension(R.styleable.ConstraintButton_cornerRadius, cornerRadius)
                if (hasValue(R.styleable.ConstraintButton_roundCorner))
                    isRoundCorner =
                        getBoolean(R.styleable.ConstraintButton_roundCorner, isRoundCorner)
                // Read as an integer matching ALPHA, MASK or BACKGROUND. Any other value makes
                // onTouchEvent skip highlighting.
                highlightedType =
                    getInteger(R.styleable.ConstraintButton_highlightedType, highlightedType)
                highlightedAlpha =
                    getFloat(R.styleable.ConstraintButton_highlightedAlpha, highlightedAlpha)

                maskColor =
                    getColor(
                        R.styleable.ConstraintButton_maskColor,
                        ContextCompat.getColor(context, R.color.ui_button_mask_color)
                    )

                animationDuration =
                    getInteger(R.styleable.ConstraintButton_animationDuration, animationDuration)

                // The background colors are resolved only in BACKGROUND mode. Otherwise
                // highlightedBackgroundColor stays 0 and backgroundDrawableColor stays white.
                if (highlightedType == BACKGROUND) {
                    // Precedence is the explicit backgroundColor attribute, then
                    // initBackgroundColor if it is non-null, then the white default.
                    if (hasValue(R.styleable.ConstraintButton_backgroundColor)) {
                        backgroundDrawableColor =
                            getColor(R.styleable.ConstraintButton_backgroundColor, backgroundDrawableColor)
                        setBackgroundColor(backgroundDrawableColor)
                    } else {
                        // The plain XML background, kept before the drawable existed.
                        initBackgroundColor?.let { backgroundDrawableColor = it }
                    }
                    if (hasValue(R.styleable.ConstraintButton_highlightedBackgroundColor)) {
                        highlightedBackgroundColor =
                            getColor(R.styleable.ConstraintButton_highlightedBackgroundColor, highlightedBackgroundColor)
                    } else {
                        // Without an explicit highlight color, one is derived from the base color
                        // through colorMultiply with rgb 0.9.
                        highlightedBackgroundColor = backgroundDrawableColor.colorMultiply(rgb = 0.9)
                    }
                }

                // A TypedArray must be recycled once reading is done.
                recycle()
            }
    }

    /**
     * The value -1 marks that nothing has been written yet. The getter reads any negative as 0, so
     * callers see values from 0 to 1.
     */
    private var highlightedAnimationFraction: Float = -1f
        get() = if (field < 0f) 0f else field

    override fun setBackgroundColor(color: Int) {
        // The safe call covers a call made before backgroundDrawable is assigned; in that case the
        // color is kept in initBackgroundColor.
        backgroundDrawable?.setColor(color) ?: run { initBackgroundColor = color }
    }

    override fun setBackground(background: Drawable?) {
        // Plain color backgrounds recolor the GradientDrawable, so the border and corners survive.
        // Any other drawable replaces it.
        if(background is ColorDrawable) {
            setBackgroundColor(background.color)
        }else {
            super.setBackground(background)
        }
    }

    private var highlightedAnimator: ValueAnimator? = null

    protected open fun updateOutline() {
        // The provider reads isRoundCorner and cornerRadius each time the outline is queried, so
        // later values apply on the next outline pass.
        if (isRoundCorner || cornerRadius > 0f) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    if (isRoundCorner) {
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

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Uses integer division on the laid-out height. A height of 45 gives a radius of 22f,
        // while the outline uses view.height / 2f, which is 22.5.
        if (isRoundCorner) {
            cornerRadius = ((bottom - top) / 2).toFloat()
        }
    }

    private fun doShowAnimation(onAnimationUpdate: ((animationFraction: Float) -> Unit)? = null) {
        // Cancelling the running animator lets a new press or release start from wherever the
        // previous animation stopped.
        highlightedAnimator?.cancel()
        highlightedAnimator = null
        val from = highlightedAnimationFraction
        highlightedAnimator = ValueAnimator.ofFloat(from, 1.0f).apply {
            // Duration shrinks with the distance left to travel. With 300 ms and a start of 0.4,
            // the show runs 180 ms.
            duration = (animationDuration * (1 - from)).roundToLong()
            addUpdateListener {
                // Non-Float values fall back to -1, which the getter reads as 0.
                highlightedAnimationFraction = it.animatedValue as? Float ?: -1f
                onAnimationUpdate?.invoke(highlightedAnimationFraction)
            }
            start()
        }
    }

    private fun doHideAnimation(onAnimationUpdate: ((animationFraction: Float) -> Unit)? = null) {
        highlightedAnimator?.cancel()
        highlightedAnimator = null
        val from = highlightedAnimationFraction
        highlightedAnimator = ValueAnimator.ofFloat(from, 0.0f).apply {
            // Uses the same scaling toward 0. A start of 0.4 with 300 ms gives 120 ms, and a start
            // of 0 gives 0 ms.
            duration = (animationDuration * from).roundToLong()
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also fires after a cancel. This flag keeps a hide that is
                // interrupted by a new press from snapping the fraction to 0.
                private var isCancelled: Boolean = false
                override fun onAnimationStart(animation: Animator) {
                    isCancelled = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancelled) {
                        // A hide that runs to the end pins the fraction to exactly 0 and sends one
                        // last callback, so alpha, mask or color fully reset.
                        highlightedAnimationFraction = 0f
                        onAnimationUpdate?.invoke(highlightedAnimationFraction)
                    }
                }
            })
            addUpdateListener {
                highlightedAnimationFraction = it.animatedValue as? Float ?: -1f
                onAnimationUpdate?.invoke(highlightedAnimationFraction)
            }
            start()
        }
    }


    /**
     * 重写dispatchDraw绘制遮罩
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The mask is drawn after the children, so it overlays them. At fraction 0 nothing is
        // drawn.
        super.dispatchDraw(canvas)
        if (highlightedType == MASK) {
            if (highlightedAnimationFraction > 0) {
                canvas.drawColor(
                    maskColor.colorMultiply(
                        highlightedAnimationFraction.toDouble()
                    )
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super handles click dispatch. Returning true afterward consumes every event, even when
        // the view is disabled.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (highlightedType) {
                    ALPHA -> {
                        // Blends linearly between normalAlpha and highlightedAlpha. With 0.1, f =
                        // 0.5 gives alpha 0.55 and f = 1 gives 0.1.
                        doHideAnimation { f: Float ->
                            alpha = (highlightedAlpha - normalAlpha) * f + normalAlpha
                        }
                    }
                    MASK -> {
                        // Only triggers a redraw; dispatchDraw reads the fraction itself.
                        doHideAnimation { invalidate() }
                    }
                    // Recolors the drawable with getAnimatedColor of the base and highlight colors
                    // at f.
                    BACKGROUND -> doHideAnimation { f ->
                        setBackgroundColor(getAnimatedColor(backgroundDrawableColor, highlightedBackgroundColor, f))
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // A disabled view maps to NONE, so no show animation starts. The release branch
                // still runs a hide, which takes 0 ms from fraction 0.
                when (if (isEnabled) highlightedType else NONE) {
                    ALPHA -> {
                        doShowAnimation { f: Float ->
                            alpha = (highlightedAlpha - normalAlpha) * f + normalAlpha
                        }
                    }
                    MASK -> {
                        doShowAnimation { invalidate() }
                    }
                    BACKGROUND -> doShowAnimation { f ->
                        setBackgroundColor(getAnimatedColor(backgroundDrawableColor, highlightedBackgroundColor, f))
                    }
                }
            }
        }
        return true
    }
}
