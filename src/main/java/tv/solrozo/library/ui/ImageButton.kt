/*
 * Provides an image button whose background is a GradientDrawable holding its color, border stroke
 * and corner radius, with touch feedback in a style picked by highlightedType from the companion
 * constants. The init block reads XML attributes into these properties. Supplying any of the
 * normal, highlighted or disabled images swaps the animated feedback for a StateListDrawable. On
 * touch down onTouchEvent starts doShowAnimation, and on up or cancel doHideAnimation. Both move
 * one shared highlight fraction from its current value toward 1 or 0, and a per-style callback
 * turns each step into view alpha, a mask redraw in onDraw or a blended background color.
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
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

open class ImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.imageButtonStyle
) :
    AppCompatImageButton(context, attrs, defStyleAttr) {
    // Holds a color set before the background drawable exists (e.g. during the super constructor)
    var initBackgroundColor: Int? = null

    /**
     * The drawable that the color, stroke and corner setters write to; init installs it as the
     * background, and BACKGROUND highlighting recolors it on every animation frame.
     */
    val backgroundDrawable: GradientDrawable = GradientDrawable()

    /**
     * GradientDrawable.setStroke takes width and color together, so each of these two setters
     * passes the other property's current value.
     */
    var borderWidth: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(value, borderColor)
        }

    var borderColor: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(borderWidth, value)
        }

    /**
     * Also refreshes the outline so clipping follows the new radius; onLayout overwrites this
     * value whenever isRoundCorner is true.
     */
    var cornerRadius = 0f
        set(value) {
            field = value
            backgroundDrawable.cornerRadius = value
            updateOutline()
        }

    /**
     * Assigned in init, from the maskColor attribute or the library's default mask color; onDraw
     * paints it only for MASK style, scaled by the highlight fraction.
     */
    var maskColor: Int

    /**
     * View alpha at full highlight in ALPHA style; normalAlpha is the alpha at rest.
     */
    var highlightedAlpha: Float = 0.1f

    private val normalAlpha: Float = 1.0f

    var highlightedType: Int = ALPHA
    var highlightedBackgroundColor: Int = 0

    var isRoundCorner = false
        set(value) {
            field = value

            updateOutline()
        }

    /**
     * Milliseconds for a full 0-to-1 highlight sweep; a partial sweep gets a proportional share.
     */
    var animationDuration: Int = 300

    /**
     * The running show or hide animator, kept so the next touch can cancel it before starting a
     * new one from the current fraction.
     */
    private var highlightedAnimator: ValueAnimator? = null

    var backgroundDrawableColor: Int = -1

    // The background color currently shown when not highlighted.
    private var baseBackgroundColor: Int = Color.TRANSPARENT

    /**
     * -1 marks that no highlight value has been set, or an update whose value was not a Float; the
     * getter below reads any negative value as 0.
     */
    private var _highlightedAnimationFraction: Float = -1f

    private val highlightedAnimationFraction: Float
        get() = if (_highlightedAnimationFraction < 0) 0f else _highlightedAnimationFraction

    init {
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.setColor(Color.TRANSPARENT)
        // Needed so onDraw runs and the MASK overlay can be painted.
        setWillNotDraw(false)
        super.setBackground(backgroundDrawable)
        initBackgroundColor?.apply {
            setBackgroundColor(this)
        }

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageButton,
            defStyleAttr,
            0
        )

        if (array.hasValue(R.styleable.ImageButton_borderWidth)) {
            borderWidth =
                array.getDimension(R.styleable.ImageButton_borderWidth, borderWidth.toFloat()).roundToInt()
        }

        if (array.hasValue(R.styleable.ImageButton_borderColor)) {
            borderColor = array.getColor(R.styleable.ImageButton_borderColor, borderColor)
        }

        if (array.hasValue(R.styleable.ImageButton_cornerRadius)) {
            cornerRadius =
                array.getDimension(R.styleable.ImageButton_cornerRadius, cornerRadius)
        }

        if (array.hasValue(R.styleable.ImageButton_roundCorner)) {
            isRoundCorner = array.getBoolean(R.styleable.ImageButton_roundCorner, isRoundCorner)
        }

        // Read before the images below, because any image attribute then forces NONE.
        highlightedType = array.getInteger(R.styleable.ImageButton_highlightedType, highlightedType)

        var highlightedStateListDrawable: StateListDrawable? = null

        val normalImage = array.getDrawable(R.styleable.ImageButton_normalImage)
        if (normalImage != null) {
            if (highlightedStateListDrawable == null) {
                highlightedStateListDrawable = StateListDrawable()
            }
            // Enabled and not pressed shows normalImage; a negated state id means that state must
            // be absent.
            highlightedStateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed),
                normalImage
            )
        }

        val highlightedImage = array.getDrawable(R.styleable.ImageButton_highlightedImage)
        if (highlightedImage != null) {
            if (highlightedStateListDrawable == null) {
                highlightedStateListDrawable = StateListDrawable()
            }
            highlightedStateListDrawable.addState(
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                highlightedImage
            )
        }

        val disabledImage = array.getDrawable(R.styleable.ImageButton_disabledImage)
        if (disabledImage != null) {
            if (highlightedStateListDrawable == null) {
                highlightedStateListDrawable = StateListDrawable()
            }
            // Matches whenever enabled is absent, whether pressed or not.
            highlightedStateListDrawable.addState(
                intArrayOf(-android.R.attr.state_enabled),
                disabledImage
            )
        }

        if (highlightedStateListDrawable != null) {
            setImageDrawable(highlightedStateListDrawable)
            // The state list already reacts to pressing, so the animated highlight is turned off.
            highlightedType = NONE
        }

        highlightedAlpha =
            array.getFloat(R.styleable.ImageButton_highlightedAlpha, highlightedAlpha)

        maskColor = array.getColor(
            R.styleable.ImageButton_maskColor,
            ContextCompat.getColor(context, R.color.ui_button_mask_color)
        )

        animationDuration =
            array.getInteger(R.styleable.ImageButton_animationDuration, animationDuration)

        // Background colors are only read in BACKGROUND style; in the other styles the
        // backgroundColor and highlightedBackgroundColor attributes are ignored.
        if (highlightedType == BACKGROUND) {
            if (array.hasValue(R.styleable.ImageButton_backgroundColor)) {
                backgroundDrawableColor =
                    array.getColor(R.styleable.ImageButton_backgroundColor, backgroundDrawableColor)
                setBackgroundColor(backgroundDrawableColor)
            }

            if (array.hasValue(R.styleable.ImageButton_highlightedBackgroundColor)) {
                highlightedBackgroundColor = array.getColor(
                    R.styleable.ImageButton_highlightedBackgroundColor,
                    Color.TRANSPARENT
                )
            } else {
                // Without an explicit highlight color, one is derived from backgroundDrawableColor
                // through colorMultiply with rgb 0.9.
                highlightedBackgroundColor = backgroundDrawableColor.colorMultiply(rgb = 0.9)
            }
        }

        // The TypedArray must be recycled once every attribute has been read.
        array.recycle()
    }

    override fun setBackgroundColor(color: Int) {
        if (backgroundDrawable == null) {
            initBackgroundColor = color
        } else {
            // baseBackgroundColor is the rest color that BACKGROUND highlighting blends from and
            // returns to.
            baseBackgroundColor = color
            backgroundDrawable.setColor(color)
        }
    }

    override fun setBackground(background: Drawable) {
        // A plain color stays on the GradientDrawable so the border and corners survive; any other
        // drawable replaces the GradientDrawable as the view background.
        if (background is ColorDrawable) {
            setBackgroundColor(background.color)
        } else {
            super.setBackground(background)
        }
    }

    private fun updateOutline() {
        if (isRoundCorner || cornerRadius > 0) {
            clipToOutline = true
            // The provider reads isRoundCorner and cornerRadius each time the outline is
            // requested, so it follows the current size and values. Round-corner mode gives a pill
            // whose radius is half the height, e.g. 24 for a view 48 px tall.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    if (isRoundCorner) {
                        outline.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            view.height / 2f
                        )
                    } else {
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
        } else {
            // Clipping is switched off; the provider from an earlier call stays assigned.
            clipToOutline = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isRoundCorner) {
            // Keeps the background drawable's radius matched to the pill outline, and through the
            // setter refreshes the outline. Integer division drops the half pixel on odd heights,
            // so 49 px gives 24.
            cornerRadius = ((bottom - top) / 2).toFloat()
        }
    }

    private fun doShowAnimation(onAnimationUpdate: ((Float) -> Unit)? = null) {
        highlightedAnimator?.cancel()
        highlightedAnimator = null

        // Starts from wherever the previous animation stopped, so a quick re-press continues from
        // the partial highlight.
        val oldValue = highlightedAnimationFraction
        val newValue = 1f
        val animator = ValueAnimator.ofFloat(oldValue, newValue)

        // Duration scales with the remaining distance: with 300 ms and fraction 0.4 the show takes
        // 180 ms.
        animator.duration = (animationDuration * (newValue - oldValue)).roundToLong()
        animator.addUpdateListener { valueAnimator ->
            _highlightedAnimationFraction = valueAnimator?.animatedValue as? Float ?: -1f
            onAnimationUpdate?.invoke(highlightedAnimationFraction)
        }
        animator.start()
        highlightedAnimator = animator
    }

    private fun doHideAnimation(onAnimationUpdate: ((Float) -> Unit)? = null) {
        highlightedAnimator?.cancel()
        highlightedAnimator = null

        val oldValue = highlightedAnimationFraction
        val newValue = 0f

        // Duration is proportional to the distance back to 0: fraction 0.4 with 300 ms gives 120
        // ms, and from 0 it is 0 ms.
        val duration = (animationDuration * oldValue).roundToLong()
        val animator = ValueAnimator.ofFloat(oldValue, newValue)
        animator.duration = duration
        // On a normal end the fraction is pinned to exactly 0 and reported once more; a cancel by
        // the next touch skips this, so the newer animation keeps control of the fraction.
        animator.addListener(object : AnimatorListenerAdapter() {

            private var isCancelled = false

            override fun onAnimationStart(animation: Animator) {
                isCancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isCancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isCancelled) {
                    _highlightedAnimationFraction = newValue
                    onAnimationUpdate?.invoke(highlightedAnimationFraction)
                }
            }
        })
        animator.addUpdateListener { valueAnimator ->
            _highlightedAnimationFraction = valueAnimator?.animatedValue as? Float ?: -1f
            onAnimationUpdate?.invoke(highlightedAnimationFraction)
        }
        animator.start()
        highlightedAnimator = animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (highlightedType == MASK) {
            if (highlightedAnimationFraction > 0) {
                // Drawn after the image so it overlays it; at fraction 0 nothing is drawn.
                canvas.drawColor(maskColor.colorMultiply(highlightedAnimationFraction.toDouble()))
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // super handles press state and click dispatch; its result is ignored and true is always
        // returned, so this view keeps receiving the whole gesture.
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A disabled button gets no highlight on press, but the up and cancel branch still
                // runs the hide for the configured style, animating from the current fraction back
                // to rest.
                when (if (isEnabled) highlightedType else NONE) {
                    ALPHA -> {
                        doShowAnimation {
                            // Interpolates from normalAlpha to highlightedAlpha: with
                            // highlightedAlpha 0.1, fraction 0.5 gives alpha 0.55.
                            alpha = normalAlpha + (highlightedAlpha - normalAlpha) * it
                        }
                    }
                    MASK -> {
                        doShowAnimation {
                            // Only requests a redraw; onDraw reads the current fraction.
                            invalidate()
                        }
                    }
                    BACKGROUND -> {
                        doShowAnimation {
                            // getAnimatedColor receives the rest color, the highlight color and
                            // the fraction on every frame.
                            backgroundDrawable.setColor(
                                getAnimatedColor(
                                    baseBackgroundColor,
                                    highlightedBackgroundColor,
                                    it
                                )
                            )
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (highlightedType) {
                    ALPHA -> {
                        doHideAnimation {
                            alpha = normalAlpha + (highlightedAlpha - normalAlpha) * it
                        }
                    }
                    MASK -> {
                        doHideAnimation {
                            invalidate()
                        }
                    }
                    BACKGROUND -> {
                        doHideAnimation {
                            backgroundDrawable.setColor(
                                getAnimatedColor(
                                    baseBackgroundColor,
                                    highlightedBackgroundColor,
                                    it
                                )
                            )
                        }
                    }
                }
            }
        }

        return true
    }

    companion object {
        /**
         * Values compared against highlightedType; NONE turns the animated feedback off.
         */
        const val NONE = -1
        const val ALPHA = 0
        const val MASK = 1
        const val BACKGROUND = 2
    }
}
