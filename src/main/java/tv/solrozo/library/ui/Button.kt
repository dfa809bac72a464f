/*
 * Draws a button whose background is a GradientDrawable it owns and whose text and background
 * colors fade between per-state values. Colors come from XML attributes or from the public
 * properties. Per-state colors left unset fall back to values derived from the normal title or
 * background color. Each color setter rebuilds the StateListAnimator, which holds one
 * ButtonColorAnimator per state. That animator fades from the colors currently shown to that
 * state's targets. Border and corner setters change the drawable directly and leave the animator
 * alone.
 */
package tv.solrozo.library.ui

import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kotlin.math.roundToInt

class Button : AppCompatButton {

    /**
     * Normal text color; the highlighted, disabled and selected fallbacks are derived from it.
     */
    private var _titleColor: Int = 0
    /**
     * The nullable fields hold explicit per-state overrides; null means the matching getter
     * derives a color instead.
     */
    private var _highlightedTitleColor: Int? = null
    private var _disabledTitleColor: Int? = null
    private var _selectedTitleColor: Int? = null

    /**
     * Installed as the view background in the constructor, so changing its color, stroke or radius
     * changes what is drawn.
     */
    var backgroundDrawable: GradientDrawable
    private var _highlightedBackgroundColor: Int? = null
    private var _disabledBackgroundColor: Int? = null
    private var _selectedBackgroundColor: Int? = null

    var titleColor: Int
        get() = _titleColor
        set(value) {
            _titleColor = value
            // Shows the new color at once; the rebuilt animator only uses it as a target for later
            // state changes.
            setTextColor(value)
            updateColorStateListAnimator()
        }

    /**
     * Without an override, keeps the title's RGB and scales its alpha to 20%, e.g. an opaque alpha
     * of 255 becomes 51.
     */
    var highlightedTitleColor: Int
        get() = _highlightedTitleColor ?: titleColor.colorMultiply(0.2)
        set(value) {
            _highlightedTitleColor = value
            updateColorStateListAnimator()
        }

    var disabledTitleColor: Int
        get() = _disabledTitleColor ?: titleColor.colorMultiply(0.2)
        set(value) {
            _disabledTitleColor = value
            updateColorStateListAnimator()
        }

    /**
     * Defaults to the normal title color, so selection changes no text color unless an override is
     * set.
     */
    var selectedTitleColor: Int
        get() = _selectedTitleColor ?: titleColor
        set(value) {
            _selectedTitleColor = value
            updateColorStateListAnimator()
        }

    /**
     * Pushed straight into the drawable as well as into the animator targets; the default 0 is
     * fully transparent.
     */
    var backgroundDrawableColor: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setColor(value)
            updateColorStateListAnimator()
        }

    /**
     * Without an override, keeps alpha and scales each RGB channel by 0.8, e.g. a red channel of
     * 255 becomes 204.
     */
    var highlightedBackgroundColor: Int
        get() = _highlightedBackgroundColor ?: backgroundDrawableColor.colorMultiply(rgb = 0.8)
        set(value) {
            _highlightedBackgroundColor = value
            updateColorStateListAnimator()
        }

    var disabledBackgroundColor: Int
        get() = _disabledBackgroundColor ?: backgroundDrawableColor.colorMultiply(0.2)
        set(value) {
            _disabledBackgroundColor = value
            updateColorStateListAnimator()
        }

    var selectedBackgroundColor: Int
        get() = _selectedBackgroundColor ?: backgroundDrawableColor
        set(value) {
            _selectedBackgroundColor = value
            updateColorStateListAnimator()
        }

    /**
     * GradientDrawable.setStroke takes width and color together, so each border setter passes the
     * other property's current value; neither rebuilds the animator.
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

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            backgroundDrawable.cornerRadius = value
        }

    /**
     * When true, onLayout overwrites cornerRadius with half the view height on every layout pass.
     */
    var isRoundCorner: Boolean = false

    /**
     * Reads the drawable's live fill, which the animators change, so it can differ from
     * backgroundDrawableColor; 0 if the drawable reports no color.
     */
    val currentBackgroundColor: Int
        get() = backgroundDrawable.color?.defaultColor ?: 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle) : super(context, attrs, defStyleAttr) {
        // Created before any attribute is read because the property setters used below write into
        // it.
        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }
        context.obtainStyledAttributes(attrs, R.styleable.Button).apply {
            // Writes the backing field and calls super.setTextColor, bypassing the titleColor
            // setter that would rebuild the animator; it is built once at the end.
            _titleColor = getColor(R.styleable.Button_textColor, getContext().getColor(R.color.ui_default_button_text))
            super.setTextColor(_titleColor)
            // Overrides are stored only when the attribute is present, so absent ones keep
            // deriving from the normal colors.
            if (hasValue(R.styleable.Button_highlightedTextColor)) {
                _highlightedTitleColor = getColor(R.styleable.Button_highlightedTextColor, Color.TRANSPARENT)
            }
            if (hasValue(R.styleable.Button_disabledTextColor)) {
                _disabledTitleColor = getColor(R.styleable.Button_disabledTextColor, Color.TRANSPARENT)
            }
            if (hasValue(R.styleable.Button_selectedTextColor)) {
                _selectedTitleColor = getColor(R.styleable.Button_selectedTextColor, Color.TRANSPARENT)
            }

            super.setBackground(backgroundDrawable)
            if (hasValue(R.styleable.Button_backgroundColor)) {
                // Goes through the setter, which already calls setColor and rebuilds the animator.
                backgroundDrawableColor = getColor(R.styleable.Button_backgroundColor, Color.TRANSPARENT)
            }
            // Covers the case with no background attribute, so the drawable still gets the default
            // 0.
            backgroundDrawable.setColor(backgroundDrawableColor)
            if (hasValue(R.styleable.Button_highlightedBackgroundColor)) {
                _highlightedBackgroundColor = getColor(R.styleable.Button_highlightedBackgroundColor, Color.TRANSPARENT)
            }
            if (hasValue(R.styleable.Button_disabledBackgroundColor)) {
                _disabledBackgroundColor = getColor(R.styleable.Button_disabledBackgroundColor, Color.TRANSPARENT)
            }
            if (hasValue(R.styleable.Button_selectedBackgroundColor)) {
                _selectedBackgroundColor = getColor(R.styleable.Button_selectedBackgroundColor, Color.TRANSPARENT)
            }

            if (hasValue(R.styleable.Button_borderWidth)) {
                // The dimension is in pixels and rounded, e.g. 1.5 becomes 2, because setStroke
                // takes an int width.
                borderWidth = getDimension(R.styleable.Button_borderWidth, 0f).roundToInt()
            }
            if (hasValue(R.styleable.Button_borderColor)) {
                borderColor = getColor(R.styleable.Button_borderColor, Color.TRANSPARENT)
            }
            if (hasValue(R.styleable.Button_cornerRadius)) {
                cornerRadius = getDimension(R.styleable.Button_cornerRadius, 0f)
            }
            isRoundCorner = getBoolean(R.styleable.Button_roundCorner, false)
        }.recycle()
        // Built after all attributes, including overrides written to fields directly, are in
        // place.
        updateColorStateListAnimator()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isRoundCorner) {
            // Half the height gives a pill shape; integer division drops the odd pixel, e.g. a
            // height of 49 gives a radius of 24.
            cornerRadius = ((bottom - top) / 2).toFloat()
        }
    }

    /**
     * Entry order matters: a StateListAnimator plays the first entry whose state spec matches.
     * Pressed is checked before selected, and both come before plain enabled. Pressed only matches
     * unselected buttons, so a pressed selected button keeps its selected colors.
     */
    private fun updateColorStateListAnimator() {
        stateListAnimator = StateListAnimator().apply {
            addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled, -android.R.attr.state_selected), ButtonColorAnimator(this@Button, highlightedTitleColor, highlightedBackgroundColor).valueAnimator)
            addState(intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), ButtonColorAnimator(this@Button, selectedTitleColor, selectedBackgroundColor).valueAnimator)
            addState(intArrayOf(android.R.attr.state_enabled), ButtonColorAnimator(this@Button, titleColor, backgroundDrawableColor).valueAnimator)
            addState(intArrayOf(-android.R.attr.state_enabled), ButtonColorAnimator(this@Button, disabledTitleColor, disabledBackgroundColor).valueAnimator)
        }
    }
}
