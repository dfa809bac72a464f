/*
 * A button that draws its own rectangular GradientDrawable background and animates text and
 * background colors across the pressed, selected, enabled and disabled states. Colors, border and
 * corner radius come from styled attributes in init or from the setters. Every color change
 * rebuilds the StateListAnimator, because each ButtonColorAnimator in it keeps the targets it was
 * built with. State colors that are not given fall back to values derived from the base title or
 * background color.
 */
package tv.solrozo.libraries.ui.view

import android.animation.StateListAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import kotlin.math.roundToInt
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.scaleColor

class Button
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    // Writes to the drawable and rebuilds the state animator. Like the other drawable-backed
    // setters, it needs backgroundDrawable to be assigned, and init assigns it before calling any
    // of them.
    var backgroundDrawableColor: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setColor(field)
            updateStateAnimator()
        }
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            backgroundDrawable.cornerRadius = field
        }
    // The border width and color setters each pass the other's current value to setStroke, so they
    // can be set in either order.
    var borderWidth: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(field, borderColor)
        }
    var borderColor: Int = 0
        set(value) {
            field = value
            backgroundDrawable.setStroke(borderWidth, field)
        }

    // When true, onLayout overrides cornerRadius with half the view height on every layout.
    var isRoundCorner: Boolean = false

    var backgroundDrawable: GradientDrawable

    // Null means no explicit state color; the matching getters below then derive one from
    // titleColor or backgroundDrawableColor.
    private var highlightedTextColor: Int? = null
    private var disabledTextColor: Int? = null
    private var selectedTextColor: Int? = null

    private var highlightedBackgroundDrawableColor: Int? = null
    private var disabledBackgroundDrawableColor: Int? = null
    private var selectedBackgroundDrawableColor: Int? = null

    var titleColor: Int = 0
        // The JVM setter name is changed so it does not clash with setTitleColor below, which has
        // the same signature.
        @JvmName("assignTitleColor") set(value) {
            field = value
            setTextColor(value)
            updateStateAnimator()
        }

    /** Setter form of titleColor, as the callers write it. */
    fun setTitleColor(color: Int) {
        titleColor = color
    }

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.Button)

        // Goes through the setter, so it also sets the text color and builds a first state
        // animator. This runs before backgroundDrawable exists, which works because that path only
        // reads color ints.
        titleColor = array.getColor(
            R.styleable.Button_textColor, this.context.getColor(R.color.ui_default_button_text)
        )

        if (array.hasValue(R.styleable.Button_highlightedTextColor)) {
            highlightedTextColor = array.getColor(R.styleable.Button_highlightedTextColor, 0)
        }

        if (array.hasValue(R.styleable.Button_disabledTextColor)) {
            disabledTextColor = array.getColor(R.styleable.Button_disabledTextColor, 0)
        }

        if (array.hasValue(R.styleable.Button_selectedTextColor)) {
            selectedTextColor = array.getColor(R.styleable.Button_selectedTextColor, 0)
        }

        backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
        }
        super.setBackground(backgroundDrawable)
        if (array.hasValue(R.styleable.Button_backgroundColor)) {
            backgroundDrawableColor = array.getColor(R.styleable.Button_backgroundColor, 0)
        }
        // Applied explicitly because the setter above runs only when the attribute is present;
        // otherwise the color stays 0, which is fully transparent.
        backgroundDrawable.setColor(backgroundDrawableColor)

        if (array.hasValue(R.styleable.Button_highlightedBackgroundColor)) {
            highlightedBackgroundDrawableColor =
                array.getColor(R.styleable.Button_highlightedBackgroundColor, 0)
        }

        if (array.hasValue(R.styleable.Button_disabledBackgroundColor)) {
            disabledBackgroundDrawableColor =
                array.getColor(R.styleable.Button_disabledBackgroundColor, 0)
        }

        if (array.hasValue(R.styleable.Button_selectedBackgroundColor)) {
            selectedBackgroundDrawableColor =
                array.getColor(R.styleable.Button_selectedBackgroundColor, 0)
        }

        if (array.hasValue(R.styleable.Button_borderWidth)) {
            // Rounded to whole pixels because setStroke takes an integer width.
            borderWidth =
                array.getDimension(R.styleable.Button_borderWidth, 0f).roundToInt()
        }

        if (array.hasValue(R.styleable.Button_borderColor)) {
            borderColor = array.getColor(R.styleable.Button_borderColor, 0)
        }

        if (array.hasValue(R.styleable.Button_cornerRadius)) {
            cornerRadius =
                array.getDimension(R.styleable.Button_cornerRadius, 0f)
        }

        isRoundCorner = array.getBoolean(R.styleable.Button_roundCorner, false)

        array.recycle()

        // Rebuilt once more so the animator uses the final state colors read above.
        updateStateAnimator()
    }

    fun updateStateAnimator() {
        // StateListAnimator plays the animator of the first listed state set that matches, so
        // order matters. Pressed and not selected gets the highlighted colors, selected and
        // enabled gets the selected colors, any other enabled state gets the base colors, and
        // disabled gets the disabled colors.
        stateListAnimator = StateListAnimator().apply {
            addState(
                intArrayOf(
                    android.R.attr.state_pressed,
                    android.R.attr.state_enabled,
                    -android.R.attr.state_selected
                ), ButtonColorAnimator(
                    this@Button,
                    highlightedTitleColor,
                    highlightedBackgroundColor
                ).animator
            )
            addState(
                intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled),
                ButtonColorAnimator(
                    this@Button,
                    selectedTitleColor,
                    selectedBackgroundColor
                ).animator
            )
            addState(
                intArrayOf(android.R.attr.state_enabled),
                ButtonColorAnimator(this@Button, titleColor, backgroundDrawableColor).animator
            )
            addState(
                intArrayOf(-android.R.attr.state_enabled),
                ButtonColorAnimator(this@Button, disabledTitleColor, disabledBackgroundColor).animator
            )
        }
    }

    // Each state setter stores its color and rebuilds the animator, since the existing animators
    // keep the old targets.
    fun setHighlightedTitleColor(color: Int) {
        highlightedTextColor = color
        updateStateAnimator()
    }

    fun setDisabledTitleColor(color: Int) {
        disabledTextColor = color
        updateStateAnimator()
    }

    fun setSelectedTitleColor(color: Int) {
        selectedTextColor = color
        updateStateAnimator()
    }

    fun setHighlightedBackgroundColor(color: Int) {
        highlightedBackgroundDrawableColor = color
        updateStateAnimator()
    }

    fun setDisabledBackgroundColor(color: Int) {
        disabledBackgroundDrawableColor = color
        updateStateAnimator()
    }

    fun setSelectedBackgroundColor(color: Int) {
        selectedBackgroundDrawableColor = color
        updateStateAnimator()
    }

    // The color the drawable shows now, which ButtonColorAnimator reads as its starting point;
    // transparent when the drawable has no color.
    val currentBackgroundColor
        get() = backgroundDrawable.color?.defaultColor ?: Color.TRANSPARENT

    // Without an explicit color, uses backgroundDrawableColor passed through scaleColor with 0.8.
    // The disabled background and the derived title colors use 0.2.
    val highlightedBackgroundColor
        get() = highlightedBackgroundDrawableColor
            ?: backgroundDrawableColor.scaleColor(colorScale = 0.8)

    val disabledBackgroundColor
        get() =
            disabledBackgroundDrawableColor
                ?: backgroundDrawableColor.scaleColor(0.2)

    val selectedBackgroundColor get() = selectedBackgroundDrawableColor ?: backgroundDrawableColor

    val highlightedTitleColor get() = highlightedTextColor ?: titleColor.scaleColor(0.2)

    val disabledTitleColor
        get() = disabledTextColor ?: titleColor.scaleColor(0.2)

    val selectedTitleColor
        get() = selectedTextColor ?: titleColor

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isRoundCorner) {
            // Integer division of the height: 48 px gives 24, and 49 px also gives 24.
            cornerRadius = ((bottom - top) / 2).toFloat()
        }
    }
}
