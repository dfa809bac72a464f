/*
 * A ConstraintLayout that acts as a button, giving press feedback by animating a highlight
 * fraction up to 1 on touch down and back to 0 on release or cancel. highlightedType picks how the
 * fraction shows: by fading alpha toward highlightedAlpha, by drawing maskColor over the children,
 * or by blending the background colour toward highlightedBackgroundColor. At construction the
 * background and foreground are replaced by two GradientDrawables. The foreground carries the
 * border stroke and corner radius, while an outline provider clips the view to rounded corners or
 * a pill shape. A single shared animator means a press and a release never animate at the same
 * time.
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
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.blendColors
import tv.solrozo.libraries.ui.scaleColor
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

open class ConstraintButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.constraintButtonStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        // Ways the button reacts while it is pressed
        const val HIGHLIGHT_UNSET = -1
        /**
         * onTouchEvent only handles these three values, so any other highlightedType, including
         * -1, gives no press feedback.
         */
        const val HIGHLIGHT_ALPHA = 0
        const val HIGHLIGHT_REDRAW = 1
        const val HIGHLIGHT_COLOR = 2
    }

    /**
     * Set as the background in init. setBackgroundColor recolours this drawable instead of
     * replacing it, and the colour highlight relies on that.
     */
    private val backgroundDrawable: GradientDrawable
    /**
     * Set as the foreground, so its border and corner radius draw above the children. Its fill
     * stays transparent.
     */
    private val highlightDrawable: GradientDrawable
    var highlightedAlpha = 0.1f
    var backgroundDrawableColor: Int = Color.WHITE
    var animationDuration = 300
    /**
     * Current highlight progress. -1 means no animation has run yet, and
     * highlightedAnimationFraction reads it as 0.
     */
    private var animationFraction: Float = -1f
    private val normalAlpha: Float = 1.0f
    /**
     * The default of 0 is HIGHLIGHT_ALPHA, and init overrides it from the highlightedType
     * attribute.
     */
    var highlightedType = 0
    var maskColor = Color.TRANSPARENT
    var highlightedBackgroundColor = Color.TRANSPARENT
    /**
     * Each show or hide cancels this animator first. The next step then starts from whatever
     * fraction the cancelled one reached.
     */
    private var currentAnimator: ValueAnimator? = null

    private val highlightedAnimationFraction: Float
        get() {
            return if (animationFraction < 0f) {
                0f
            } else {
                animationFraction
            }
        }

    /**
     * Width and colour are always applied to the foreground stroke together, so each setter reuses
     * the other's current value.
     */
    var borderWidth: Int = 0
        set(value) {
            field = value
            highlightDrawable.setStroke(value, borderColor)
        }

    var borderColor: Int = 0
        set(value) {
            field = value
            highlightDrawable.setStroke(borderWidth, value)
        }

    /**
     * Only the foreground drawable is rounded. The children and the background get rounded corners
     * through outline clipping.
     */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            highlightDrawable.cornerRadius = value
            updateOutline()
        }

    /**
     * When true, onLayout sets cornerRadius to half the height, making a pill shape; e.g. a 48 px
     * tall view gets a 24 px radius.
     */
    var isRoundCorner: Boolean = false
        set(value) {
            field = value
            updateOutline()
        }

    init {
        // Captures a plain colour background from XML before it is replaced. That colour seeds the
        // new background drawable and serves as the fallback base colour for the colour highlight.
        val xmlBackgroundColor = (background as? ColorDrawable)?.color
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(xmlBackgroundColor ?: Color.TRANSPARENT)
        }
        super.setBackground(backgroundDrawable)

        highlightDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
        }
        super.setForeground(highlightDrawable)

        setWillNotDraw(false)
        isClickable = true
        isFocusable = true
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ConstraintButton,
            defStyleAttr,
            0
        ).apply {
            // These assignments go through the property setters, so the foreground stroke and the
            // outline update at once.
            if (hasValue(R.styleable.ConstraintButton_borderWidth)) {
                borderWidth = getDimension(R.styleable.ConstraintButton_borderWidth, borderWidth.toFloat()).roundToInt()
            }
            if (hasValue(R.styleable.ConstraintButton_borderColor)) {
                borderColor =
                    getColor(R.styleable.ConstraintButton_borderColor, borderColor)
            }
            if (hasValue(R.styleable.ConstraintButton_cornerRadius)) {
                cornerRadius =
                    getDimension(R.styleable.ConstraintButton_cornerRadius, cornerRadius)
            }
            if (hasValue(R.styleable.ConstraintButton_roundCorner)) {
                isRoundCorner = getBoolean(
                    R.styleable.ConstraintButton_roundCorner,
                    isRoundCorner
                )
            }
            highlightedType = getInteger(R.styleable.ConstraintButton_highlightedType, highlightedType)
            highlightedAlpha = getFloat(R.styleable.ConstraintButton_highlightedAlpha, highlightedAlpha)
            maskColor = getColor(
                R.styleable.ConstraintButton_maskColor,
                ContextCompat.getColor(context, R.color.ui_button_mask_color)
            )
            animationDuration = getInteger(R.styleable.ConstraintButton_animationDuration, animationDuration)
            // Background colours are only read for the colour highlight. The base colour comes
            // from the backgroundColor attribute, then the XML background, and otherwise stays
            // white.
            if (highlightedType == HIGHLIGHT_COLOR) {
                if (hasValue(R.styleable.ConstraintButton_backgroundColor)) {
                    backgroundDrawableColor =
                        getColor(R.styleable.ConstraintButton_backgroundColor, backgroundDrawableColor)
                    setBackgroundColor(backgroundDrawableColor)
                } else if (xmlBackgroundColor != null) {
                    backgroundDrawableColor = xmlBackgroundColor
                }
                if (hasValue(R.styleable.ConstraintButton_highlightedBackgroundColor)) {
                    highlightedBackgroundColor = getColor(
                        R.styleable.ConstraintButton_highlightedBackgroundColor,
                        highlightedBackgroundColor
                    )
                } else {
                    // With no explicit highlight colour, the highlight colour comes from applying
                    // scaleColor with a 0.9 factor to the base colour.
                    highlightedBackgroundColor = backgroundDrawableColor.scaleColor(colorScale = 0.9)
                }
            }
        }.recycle()
    }

    open fun updateOutline() {
        // Clipping is switched off only when neither the pill shape nor a positive radius is asked
        // for.
        if (!isRoundCorner && cornerRadius <= 0f) {
            clipToOutline = false
            return
        }
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                if (isRoundCorner) {
                    // In pill mode, the foreground radius is resynced to half the current height
                    // whenever it drifts by more than 0.1 px. This keeps the border in line with
                    // size changes.
                    if (abs(highlightDrawable.cornerRadius - view.height / 2.0f) > 0.1) {
                        highlightDrawable.cornerRadius = view.height / 2.0f
                    }
                    outline.setRoundRect(0, 0, view.width, view.height, view.height / 2.0f)
                    return
                }
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    cornerRadius
                )
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // The fraction scales maskColor through scaleColor, and the result is drawn over the
        // children that were just dispatched.
        if (highlightedType == HIGHLIGHT_REDRAW && highlightedAnimationFraction > 0f) {
            canvas.drawColor(maskColor.scaleColor(highlightedAnimationFraction.toDouble()))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (isRoundCorner) {
            // Integer division, so a 47 px tall view gets a 23 px radius. The setter runs on every
            // layout, reapplying the foreground radius and installing a new outline provider.
            cornerRadius = ((bottom - top) / 2).toFloat()
        }
    }

    /**
     * Animates the fraction from its current value down to 0, with the duration scaled by the
     * distance left; e.g. at fraction 0.4 and 300 ms it takes 120 ms. A cancelled hide, such as
     * one cut off by a new press, is flagged so that onAnimationEnd does not force the fraction to
     * 0.
     */
    private fun hideHighlight(setListener: ((Float) -> Unit)? = null) {
        currentAnimator?.cancel()
        currentAnimator = null
        val startValue = highlightedAnimationFraction
        currentAnimator = ValueAnimator.ofFloat(startValue, 0f).apply {
            duration = (animationDuration * startValue).roundToLong()
            addListener(object : AnimatorListenerAdapter() {
                private var wasCancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    wasCancelled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    wasCancelled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!wasCancelled) {
                        animationFraction = 0f
                        setListener?.invoke(highlightedAnimationFraction)
                    }
                }
            })
            addUpdateListener {
                // A non-Float value falls back to -1, which reads as 0 through
                // highlightedAnimationFraction.
                animationFraction = (it.animatedValue as? Float) ?: -1f
                setListener?.invoke(highlightedAnimationFraction)
            }
            start()
        }
    }

    /**
     * Animates up to 1 over the part of animationDuration not yet covered; e.g. a press at
     * fraction 0.25 with 300 ms takes 225 ms. There is no end listener, so the fraction stays at
     * its last animated value until a hide runs.
     */
    private fun showHighlight(setListener: ((Float) -> Unit)? = null) {
        currentAnimator?.cancel()
        currentAnimator = null
        val startValue = highlightedAnimationFraction
        currentAnimator = ValueAnimator.ofFloat(startValue, 1f).apply {
            duration = (animationDuration * (1.0f - startValue)).roundToLong()
            addUpdateListener {
                animationFraction = (it.animatedValue as? Float) ?: -1f
                setListener?.invoke(highlightedAnimationFraction)
            }
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Base handling runs first, so click and pressed-state behaviour still apply, and the
        // highlight is layered on top.
        val handled = super.onTouchEvent(event)
        if (!isEnabled) {
            return handled
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                when (highlightedType) {
                    // E.g. with highlightedAlpha 0.1 at fraction 0.5, alpha becomes 1 + (0.1 - 1)
                    // * 0.5 = 0.55.
                    HIGHLIGHT_ALPHA -> showHighlight { fraction ->
                        alpha = normalAlpha + ((highlightedAlpha - normalAlpha) * fraction)
                    }

                    HIGHLIGHT_REDRAW -> showHighlight { fraction ->
                        invalidate()
                    }

                    // Blends from the base colour toward the highlight colour by the fraction. At
                    // fraction 0 the background shows the base colour.
                    HIGHLIGHT_COLOR -> showHighlight { fraction ->
                        val highlightedBackgroundColor = blendColors(
                            backgroundDrawableColor, highlightedBackgroundColor,
                            fraction
                        )
                        setBackgroundColor(highlightedBackgroundColor)
                    }
                }
            }

            // Release and cancel both reverse from whatever fraction the press animation reached.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (highlightedType) {
                    HIGHLIGHT_ALPHA -> hideHighlight { fraction ->
                        alpha = normalAlpha + ((highlightedAlpha - normalAlpha) * fraction)
                    }

                    HIGHLIGHT_REDRAW -> hideHighlight { fraction ->
                        invalidate()
                    }

                    HIGHLIGHT_COLOR -> hideHighlight { fraction ->
                        val highlightedBackgroundColor =
                            blendColors(
                                backgroundDrawableColor, highlightedBackgroundColor,
                                fraction
                            )
                        setBackgroundColor(highlightedBackgroundColor)
                    }
                }
            }

            else -> Unit
        }
        // Returns true for every event on an enabled button, so it keeps receiving the rest of the
        // gesture even when the base class did not handle it.
        return true
    }

    /**
     * Recolours the GradientDrawable set in init while keeping it as the background. Any other
     * background falls back to the platform behaviour.
     */
    override fun setBackgroundColor(color: Int) {
        val background = background
        if (background is GradientDrawable) {
            background.setColor(color)
        } else {
            super.setBackgroundColor(color)
        }
    }

    /**
     * Clickable and focusable follow the enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        isClickable = enabled
        isFocusable = enabled
    }
}
