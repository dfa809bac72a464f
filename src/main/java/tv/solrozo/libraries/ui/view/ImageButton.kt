/*
 * An image button that shows a highlight while pressed. highlightedType picks one of three
 * animated styles (fading its alpha, painting a mask color over itself, or blending its background
 * color), or HIGHLIGHT_IMAGE, which uses state images instead. onTouchEvent starts doShowAnimation
 * on press and doHideAnimation on release or cancel. Both drive a shared animationFraction between
 * 0 and 1 and pass it to a press or release callback that applies the style. A GradientDrawable
 * foreground draws the border, and the corner settings clip the view through its outline. The init
 * block reads XML attributes, and any state image forces the image style.
 */
package tv.solrozo.libraries.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.libraries.ui.scaleColor
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

open class ImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    companion object {
        /**
         * HIGHLIGHT_IMAGE has no touch branch, so its pressed look comes only from the
         * StateListDrawable built in init.
         */
        const val HIGHLIGHT_IMAGE: Int = -0x1

        const val HIGHLIGHT_ALPHA: Int = 0

        const val HIGHLIGHT_MASK: Int = 1

        const val HIGHLIGHT_BACKGROUND: Int = 2
    }

    /**
     * Here the stroke uses the clip radius unchanged, without subtracting the border width.
     */
    private val borderDrawable = GradientDrawable().also {
        it.shape = GradientDrawable.RECTANGLE
        it.setColor(Color.TRANSPARENT)
    }

    /**
     * At most one highlight animation is kept; each new one cancels the previous one.
     */
    private var animator: ValueAnimator? = null

    var borderWidth: Int = 0
        set(value) {
            field = value
            borderDrawable.setStroke(value, borderColor)
        }

    var borderColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            borderDrawable.setStroke(borderWidth, value)
        }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            borderDrawable.cornerRadius = value
            updateOutline()
        }
    var isRoundCorner: Boolean = false
        set(value) {
            field = value
            updateOutline()
        }

    /**
     * The alpha reached at full highlight in the HIGHLIGHT_ALPHA style.
     */
    var highlightedAlpha: Float = 0.1f
    var animationDuration: Int = 300
    var backgroundDrawableColor = Color.WHITE

    /**
     * -1 means no animation has run yet. highlightedAnimationFraction reads it as 0, as it does a
     * failed cast of the animated value.
     */
    private var animationFraction: Float = -1f

    private val highlightedAnimationFraction: Float
        get() = if (animationFraction < 0f) 0f else animationFraction
    private val normalAlpha: Float = 1f
    var highlightedType: Int = HIGHLIGHT_ALPHA
    var maskColor: Int = 0
    var highlightedBackgroundColor: Int = Color.TRANSPARENT

    private fun updateOutline() {
        if (isRoundCorner || cornerRadius > 0) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    if (isRoundCorner) {
                        if (abs(borderDrawable.cornerRadius - view.height / 2f) > 0.1) {
                            borderDrawable.cornerRadius = view.height / 2f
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

    private fun pressAlpha(fraction: Float) {
        // Interpolates from normalAlpha 1 at fraction 0 to highlightedAlpha at fraction 1: with
        // highlightedAlpha 0.1, a fraction of 0.5 gives 0.55.
        alpha = (highlightedAlpha - normalAlpha) * fraction + normalAlpha
    }

    private fun pressMask(fraction: Float) {
        // onDraw paints the mask from the current fraction, so this only requests a redraw.
        invalidate()
    }

    private fun pressBackground(fraction: Float) {
        // Both ends of this blend are fixed in init when the style is HIGHLIGHT_BACKGROUND.
        setBackgroundColor(blendColors(backgroundDrawableColor, highlightedBackgroundColor, fraction))
    }

    private fun releaseAlpha(fraction: Float) {
        // Same formula as pressAlpha; as the fraction falls toward 0, alpha returns to 1.
        alpha = (highlightedAlpha - normalAlpha) * fraction + normalAlpha
    }

    private fun releaseMask(fraction: Float) {
        invalidate()
    }

    private fun releaseBackground(fraction: Float) {
        setBackgroundColor(blendColors(backgroundDrawableColor, highlightedBackgroundColor, fraction))
    }

    fun doHideAnimation(onUpdate: ((Float) -> Unit)? = null) {
        animator?.cancel()
        animator = null
        val current = highlightedAnimationFraction
        // The duration scales with how far the highlight has come: a release at fraction 0.4 with
        // 300ms takes 120ms, and a release before any progress takes 0ms.
        val interval = (animationDuration * current).roundToLong()
        val a = ValueAnimator.ofFloat(current, 0f)
        a.duration = interval
        a.addListener(object : AnimatorListenerAdapter() {
            // Cancelling this animator, as the next doShow or doHide call does, also fires
            // onAnimationEnd. The flag stops that end from forcing the fraction to 0, so the next
            // animation starts where this one stopped.
            var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    animationFraction = 0f
                    onUpdate?.invoke(highlightedAnimationFraction)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }
        })
        a.addUpdateListener {
            animationFraction = it.animatedValue as? Float ?: -1f
            // onUpdate runs on every frame as well as once at the end.
            onUpdate?.invoke(highlightedAnimationFraction)
        }
        a.start()
        animator = a
    }

    fun doShowAnimation(onUpdate: ((Float) -> Unit)? = null) {
        animator?.cancel()
        animator = null
        val current = highlightedAnimationFraction
        val a = ValueAnimator.ofFloat(current, 1f)
        // The remaining share of the duration: from fraction 0.4, 300ms becomes 180ms. There is no
        // end listener, so the fraction rests where the last frame left it.
        a.duration = (animationDuration * (1 - current)).roundToLong()
        a.addUpdateListener {
            animationFraction = it.animatedValue as? Float ?: -1f
            onUpdate?.invoke(highlightedAnimationFraction)
        }
        a.start()
        animator = a
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws over the image, with the mask color passed through scaleColor using the fraction
        // as its alpha scale.
        if (highlightedType == HIGHLIGHT_MASK && highlightedAnimationFraction > 0) {
            canvas.drawColor(maskColor.scaleColor(alphaScale = highlightedAnimationFraction.toDouble()))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super runs first so click and pressed-state handling still happen. Returning true below
        // delivers every later event of the gesture here, whether or not the button is enabled.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A disabled button shows no highlight; HIGHLIGHT_IMAGE has no branch.
                when (if (isEnabled) highlightedType else HIGHLIGHT_IMAGE) {
                    HIGHLIGHT_ALPHA -> {
                        doShowAnimation(::pressAlpha)
                    }
                    HIGHLIGHT_MASK -> {
                        doShowAnimation(::pressMask)
                    }
                    HIGHLIGHT_BACKGROUND -> {
                        doShowAnimation(::pressBackground)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Release is not gated by isEnabled, so a highlight started before the button was
                // disabled still fades out.
                when (highlightedType) {
                    HIGHLIGHT_ALPHA -> {
                        doHideAnimation(::releaseAlpha)
                    }
                    HIGHLIGHT_MASK -> {
                        doHideAnimation(::releaseMask)
                    }
                    HIGHLIGHT_BACKGROUND -> {
                        doHideAnimation(::releaseBackground)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                when (highlightedType) {
                    HIGHLIGHT_ALPHA -> {
                        doHideAnimation(::releaseAlpha)
                    }
                    HIGHLIGHT_MASK -> {
                        doHideAnimation(::releaseMask)
                    }
                    HIGHLIGHT_BACKGROUND -> {
                        doHideAnimation(::releaseBackground)
                    }
                }
            }
        }
        return true
    }

    init {
        // The border draws as the foreground over the image. setWillNotDraw(false) makes sure
        // onDraw runs for the mask.
        super.setForeground(borderDrawable)
        this.setWillNotDraw(false)

        // defStyleAttr is passed so a theme style can supply defaults. Border and corner values
        // are assigned only when present, so the field defaults stay otherwise.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageButton, defStyleAttr, 0)
        if (a.hasValue(R.styleable.ImageButton_borderWidth)) {
            borderWidth = a.getDimension(R.styleable.ImageButton_borderWidth, borderWidth.toFloat()).roundToInt()
        }
        if (a.hasValue(R.styleable.ImageButton_borderColor)) {
            borderColor = a.getColor(R.styleable.ImageButton_borderColor, borderColor)
        }
        if (a.hasValue(R.styleable.ImageButton_cornerRadius)) {
            cornerRadius = a.getDimension(R.styleable.ImageButton_cornerRadius, cornerRadius)
        }
        if (a.hasValue(R.styleable.ImageButton_roundCorner)) {
            isRoundCorner = a.getBoolean(R.styleable.ImageButton_roundCorner, isRoundCorner)
        }
        // May be overridden below if any state image is given.
        highlightedType = a.getInteger(R.styleable.ImageButton_highlightedType, highlightedType)

        // 图片
        var drawable: StateListDrawable? = null
        val normalImage = a.getDrawable(R.styleable.ImageButton_normalImage)
        if (normalImage != null) {
            if (drawable == null) {
                drawable = StateListDrawable()
            }
            // The three entries cover enabled and not pressed, enabled and pressed, and disabled,
            // so at most one matches any state.
            drawable.addState(intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed), normalImage)
        }

        val highlightedImage = a.getDrawable(R.styleable.ImageButton_highlightedImage)
        if (highlightedImage != null) {
            if (drawable == null) {
                drawable = StateListDrawable()
            }
            drawable.addState(intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed), highlightedImage)
        }

        val disabledImage = a.getDrawable(R.styleable.ImageButton_disabledImage)
        if (disabledImage != null) {
            if (drawable == null) {
                drawable = StateListDrawable()
            }
            drawable.addState(intArrayOf(-android.R.attr.state_enabled), disabledImage)
        }
        if (drawable != null) {
            setImageDrawable(drawable)
            // Any state image overrides the highlightedType attribute read above.
            highlightedType = HIGHLIGHT_IMAGE
        }

        // 高亮设置
        highlightedAlpha = a.getFloat(R.styleable.ImageButton_highlightedAlpha, highlightedAlpha)
        // Read for every style, but only HIGHLIGHT_MASK uses it in onDraw.
        maskColor = a.getColor(R.styleable.ImageButton_maskColor, ContextCompat.getColor(context, R.color.ui_button_mask_color))
        animationDuration = a.getInteger(R.styleable.ImageButton_animationDuration, animationDuration)

        // Background colors are read only for this style, and they become the two ends of the
        // pressBackground blend.
        if (highlightedType == HIGHLIGHT_BACKGROUND) {
            if (a.hasValue(R.styleable.ImageButton_backgroundColor)) {
                backgroundDrawableColor = a.getColor(R.styleable.ImageButton_backgroundColor, backgroundDrawableColor)
                setBackgroundColor(backgroundDrawableColor)
            } else {
                // The plain XML background, so a release ends at it and not at white.
                (background as? ColorDrawable)?.color?.let { backgroundDrawableColor = it }
            }
            if (a.hasValue(R.styleable.ImageButton_highlightedBackgroundColor)) {
                highlightedBackgroundColor = a.getColor(R.styleable.ImageButton_highlightedBackgroundColor, Color.TRANSPARENT)
            } else {
                // The default highlight is the base color passed through scaleColor with
                // colorScale 0.9, so backgroundDrawableColor must be resolved before this line.
                highlightedBackgroundColor = backgroundDrawableColor.scaleColor(colorScale = 0.9)
            }
        }

        // The TypedArray must not be read after this call.
        a.recycle()
    }
}
